/*
 * Holds a tab number and a type, both set by the constructor and changeable through setters; type
 * keeps its codes as a string rather than an int.
 */
package com.mimedex.commonlib.model;

//首页标签
public class Tab {

    private String tabNum;//标签编码（id）参数
    private String type;//1首页跳转2同城服务3论坛

    public Tab(String tabNum, String type) {
        this.tabNum = tabNum;
        this.type = type;
    }

    public String getTabNum() {
        return tabNum;
    }

    public void setTabNum(String tabNum) {
        this.tabNum = tabNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
