/*
 * One tab of RYFilterBar: its text, the drawable resource shown to the right of the text, and
 * whether it is a filter or a sort entry.
 */
package com.mimedex.commonlib.view.widget.filter;

/**
 * 用来描述筛选Item的实现类，即表示用于筛选过滤的过滤项
 */
public class FilterItem {

    public static final int TYPE_FILTER = 0x01; //筛选条件
    public static final int TYPE_SORT = 0x02; //排序条件
    private String name; //过滤器的名称
    private int iconRes; /*过滤器的图标id*/
    /**
     * In single-select mode, RYFilterBar.deselectOthers clears only the tabs whose type equals the
     * tapped tab's type.
     */
    private int type;

    public FilterItem(String name, int iconRes, int type) { //过滤项的构造方法
        this.name = name;
        this.iconRes = iconRes;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int icon) {
        this.iconRes = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
