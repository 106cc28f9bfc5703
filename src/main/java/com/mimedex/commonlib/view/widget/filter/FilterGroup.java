/*
 * Bundles the top-level FilterInfo trees with the number of levels they span. clone() deep-copies
 * every item, so a popup can change selection flags without touching the caller's group.
 */
package com.mimedex.commonlib.view.widget.filter;

import java.util.ArrayList;
import java.util.List;

//筛选组合，用来描述一组筛选内容的bean
public class FilterGroup implements Cloneable {

    private List<FilterInfo> items; //过滤信息集合
    private Integer levelCount;

    public List<FilterInfo> getItems() {
        return items;
    }

    public void setItems(List<FilterInfo> items) {
        this.items = items;
    }

    public Integer getLevelCount() {
        return levelCount;
    }

    public void setLevelCount(Integer levelCount) {
        this.levelCount = levelCount;
    }

    @Override
    public Object clone() {
        FilterGroup filterGroup = null;
        try {
            // super.clone copies levelCount; items is then replaced by a new list of cloned
            // FilterInfo, each of which copies its own subtree.
            filterGroup = (FilterGroup) super.clone();
            filterGroup.items = new ArrayList<>();
            for (FilterInfo filterInfo : items) {
                filterGroup.items.add((FilterInfo) filterInfo.clone());
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return filterGroup;
    }
}
