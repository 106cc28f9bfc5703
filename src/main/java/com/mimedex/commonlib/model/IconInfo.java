/*
 * Pairs an icon id with a title and, through the three-argument constructor, a rule; the
 * two-argument constructor leaves rule null.
 */
package com.mimedex.commonlib.model;

/**
 * 将功能模块的标题与服务规则整合到此类中
 */

public class IconInfo {
    public int icon;
    public String title;
    public String rule;

    public IconInfo(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public IconInfo(String title, String rule, int icon) {
        this.title = title;
        this.rule = rule;
        this.icon = icon;
    }
}
