/*
 * A horizontal bar of equal-width TextView tabs, one per FilterItem, separated by 1px dividers.
 * populate() replaces all tabs. A click on a selected tab deselects it and fires onItemDeselected.
 * A click on any other tab first clears other tabs (same-type tabs only in single-select mode, all
 * tabs otherwise), then fires onItemSelected and marks the tab. Selection is held only as the
 * TextViews' selected state plus their text colour.
 */
package com.mimedex.commonlib.view.widget.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimedex.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条，有单选和多选之分。注意一定要注意释放listener
 */
public class RYFilterBar extends LinearLayout {

    private Context context; //上下文对象
    /**
     * With the default false, a new selection clears every other tab. With true, only tabs of the
     * same type are cleared, so a filter tab and a sort tab can be selected together.
     */
    private boolean singleSelect = false; //单一的选择
    private List<FilterItem> items; //筛选条件
    private FilterClickListener listener;
    private List<TextView> views = new ArrayList<>();
    public static final int MATCH_PARENT = LayoutParams.MATCH_PARENT;
    public static final int WRAP_CONTENT = LayoutParams.WRAP_CONTENT;

    public RYFilterBar(Context context, AttributeSet attrs) { //构造方法
        super(context, attrs);
        this.context = context;
    }

    public RYFilterBar setSingleSelect(boolean isSingleSelect) { //设置单选还是多选
        singleSelect = isSingleSelect;
        return this;
    }

    public void clearListener() {
        listener = null;
    }

    /*
     * 使用默认的筛选类型和选择器图标
     */
    public void setItems(List<String> items, FilterClickListener listener) {
        setItemsWithType(items, listener, FilterItem.TYPE_FILTER);
    }

    /**
     * Every item built here gets the same type; the type picks the filter icon or the sort icon.
     */
    public void setItemsWithType(List<String> items, FilterClickListener listener, int type) {
        this.listener = listener;
        List<FilterItem> filterItems = new ArrayList<>();
        for (String item : items) {
            filterItems.add(new FilterItem(item, type == FilterItem.TYPE_FILTER ? R.drawable.icon_filter_selecter :
                    R.drawable.icon_filter_sort_selecter, type));
        }
        populate(filterItems, listener);
    }

    public void populate(List<FilterItem> items, FilterClickListener listener) { //设置筛选的内容项
        this.items = items;
        // Null or empty input hides the bar and returns before the listener is replaced or the old
        // tabs are removed, so those tabs stay attached while hidden.
        if (items == null || items.size() == 0) {
            this.setVisibility(View.GONE);
            return;
        }
        this.listener = listener; //设置筛选条件监听器
        // Positions in views must match positions in items, because onItemClick, deselectOthers
        // and getTextView look tabs up by index; dividers go into the layout only.
        this.views.clear(); //清空已保存的过滤项视图
        this.removeAllViews();
        this.setVisibility(View.VISIBLE); //设置整个过滤栏的可见

        //动态添加child到当前布局
        LinearLayout.LayoutParams paramsItems = new LinearLayout.LayoutParams(0, MATCH_PARENT, 1); //过滤项平分宽度，高度匹配父布局
        paramsItems.gravity = Gravity.CENTER;
        LinearLayout.LayoutParams paramsDivider = new LinearLayout.LayoutParams(1, MATCH_PARENT);
        paramsDivider.setMargins(0, 20, 0, 20); //设置分隔条左、上、右、下的边距像素值

        for (int i = 0; i < items.size(); i++) {
            FilterItem item = items.get(i);
            TextView textView = new TextView(context); //创建动态控件textview
            textView.setLayoutParams(paramsItems);
            // The right padding is three times the others, leaving room for the icon drawn to the
            // right of the text.
            textView.setPadding(20, 20, 20 * 3, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setLines(1);
            textView.setText(item.getName());
            textView.setTextColor(getResources().getColor(R.color.text_default)); /*设置过滤项文字的颜色*/
            textView.setBackgroundResource(R.drawable.item_selector_default_press); /*设置过滤项的背景*/
             /*设置筛选条件的选择器图标*/
            Drawable drawable = getResources().getDrawable(item.getIconRes());  /*通过id获取资源*/
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); /*确定尺寸*/
            textView.setCompoundDrawables(null, null, drawable, null);/*设置组合的drawable，左上右下*/

            final int position = i;
            textView.setOnClickListener(new OnClickListener() { //每一个点击事件的监听
                @Override
                public void onClick(View v) {
                    onItemClick(position, item);
                }
            });

            this.addView(textView); //添加到当前布局
            views.add(textView); //集合中保存的

            if (i < items.size() - 1) { //在过滤项之间画分隔线
                View divider = new View(context);
                divider.setLayoutParams(paramsDivider);
                divider.setBackgroundColor(getResources().getColor(R.color.divider));
                this.addView(divider);
            }
        }
    }

    private void onItemClick(int position, FilterItem item) { //item 点击监听
        TextView textView = views.get(position);
        // The listener is notified before the tab's state changes, so inside the callback the tab
        // still shows its old state.
        if (textView.isSelected()) { /*如果已经是选中状态的时候*/
            notifySelection(false, position, item);
            deselectView(textView);
        } else { //是取消选中状态的时候
            if (singleSelect) { /*如果是单选的情况下*/
                deselectOthers(position, item.getType()); //取消同类型的其他选中项
            } else { //否则取消全部选中
                deselectAll();
            }

            notifySelection(true, position, item); //将监听事件传递到外面的类，就不用监听views了
            selectView(textView); //选中
        }
    }

    public void notifySelection(boolean selected, int position, FilterItem item) { //将监听事件传递到外面的类，就不用监听views了
        if (listener != null) {
            if (selected) {
                listener.onItemSelected(position, item);
            } else {
                listener.onItemDeselected(position, item);
            }
        }
    }

    /**
     * Visual only: no listener call and no clearing of other tabs.
     */
    public void selectItem(int position) {
        selectView(views.get(position));
    }

    public void selectView(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.theme_color_default));
        textView.setSelected(true); //设置过滤条件的 选择状态
    }

    public void deselectItem(int position) {
        deselectView(views.get(position));
    }

    public void deselectView(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.text_default)); /*设置过滤条件的颜色*/
        textView.setSelected(false); /*设置过滤条件的选中状态*/
    }

    public void deselectAll() {
        for (TextView textView : views) {
            deselectView(textView);
        }
    }

    /**
     * Deselect Other FilterItem setSelected(false).
     *
     * @param position selected position.
     * @param type     selected type.
     */
    public void deselectOthers(int position, int type) {
        // Walks items and indexes views at the same position, relying on both lists having the
        // same length as populate() builds them.
        for (int i = 0; i < items.size(); i++) {
            if (i != position && items.get(i).getType() == type) {
                deselectView(views.get(i));
            }
        }
    }

    public void setOnFilterClickListener(FilterClickListener listener) {
        this.listener = listener; //筛选条件监听器（事件）
    }

    public TextView getTextView(int position) {
        return views.get(position);
    }
}
