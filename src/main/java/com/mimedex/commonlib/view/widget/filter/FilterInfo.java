/*
 * Describes one node of a filter tree: display name, code, the level it sits on (filterType),
 * optional children and a selection flag. FilterAdapter and FilterPopupWindow compare filterType
 * with the column count to decide whether tapping the node opens its children or ends the
 * selection. They also use filterType as the index of the column that shows those children.
 * clone() copies the whole subtree, so selection changes on a copy stay off the original.
 */
package com.mimedex.commonlib.view.widget.filter;

import java.util.ArrayList;
import java.util.List;

//用来描述单项筛选内容的bean
public class FilterInfo implements Cloneable {

    private String filterName; //筛选名字
    private String filterCode; //筛选编码
    /**
     * Boxed and left null by the no-arg constructor; the popup uses it as a column index, so
     * top-level nodes open their children in the column at index filterType.
     */
    private Integer filterType; //筛选类型

    /**
     * Public, starting as an empty string; neither toString() nor anything else in this class
     * reads it.
     */
    public String label = "";
    public String hint = "";
    private List<FilterInfo> children;

    private boolean selected;

    /**
     * Prints the child list under the key mFilterInfos and leaves out filterType, label and hint.
     */
    @Override
    public String toString() {
        return "FilterInfo{" +
                "filterName='" + filterName + '\'' +
                ", filterCode='" + filterCode + '\'' +
                ", mFilterInfos=" + children +
                ", selected=" + selected +
                '}';
    }

    public FilterInfo() {
    }

    public FilterInfo(String filterName, String filterCode, int filterType) {
        this.filterName = filterName;
        this.filterCode = filterCode;
        this.filterType = filterType;
    }

    /**
     * The children list is stored as given, so later changes to that list are visible through this
     * node.
     */
    public FilterInfo(String filterName, String filterCode,  List<FilterInfo> filterInfos, boolean selected, int filterType) {
        this.filterName = filterName;
        this.filterCode = filterCode;
        this.children = filterInfos;
        this.selected = selected;
        this.filterType = filterType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<FilterInfo> getChildren() {
        return children;
    }

    public void setChildren(List<FilterInfo> children) {
        this.children = children;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterCode() {
        return filterCode;
    }

    public void setFilterCode(String filterCode) {
        this.filterCode = filterCode;
    }


    public Integer getFilterType() {
        return filterType;
    }

    public void setFilterType(Integer filterType) {
        this.filterType = filterType;
    }

    @Override
    public Object clone() {
        FilterInfo filterInfo = null;
        try {
            filterInfo = (FilterInfo) super.clone();
            // A clone always gets a non-null child list, empty when the original's was null or
            // empty, so null children never survive cloning.
            filterInfo.children = new ArrayList<>();
            if (null != children && children.size() > 0) {
                for (FilterInfo child : children) {
                    filterInfo.children.add((FilterInfo) child.clone());
                }
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return filterInfo;
    }
}
