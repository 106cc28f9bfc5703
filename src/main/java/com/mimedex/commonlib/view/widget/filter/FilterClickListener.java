/*
 * Callbacks through which RYFilterBar and FilterPopupWindow report item selection changes, popup
 * dismissal and the final chosen FilterInfo.
 */
package com.mimedex.commonlib.view.widget.filter;

/**
 *  筛选条件的监听器，处理筛选条件Item的选中、取消选中、筛选结果和结束筛选事件
 */
public interface FilterClickListener {
    void onItemSelected(int position, FilterItem item); //筛选条件Item选中事件
    void onItemDeselected(int position, FilterItem item); //筛选条件Item取消选中事件
    void onDismissed(int filterType);//结束筛选事件
    void onResult(FilterInfo item, FilterGroup group, int filterType);//筛选结果事件
}
