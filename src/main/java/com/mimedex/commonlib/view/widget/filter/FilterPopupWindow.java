/*
 * A full-screen, half-transparent drop-down that shows a filter tree as side-by-side ListViews,
 * one per level. The constructor builds columnCount columns, three by default. setGroup clones a
 * group and fills the first column. Taps arrive as "filter_list_click" EventBus events from
 * FilterAdapter: a node with deeper children fills the column at index filterType, and any other
 * node is passed to onResult and the popup closes. showBelow registers with EventBus and onDismiss
 * unregisters, so events are handled only while the popup is showing.
 */
package com.mimedex.commonlib.view.widget.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.model.Event;
import com.mimedex.commonlib.util.Utils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * Parallel to adapters: index i in both lists is the same column.
     */
    private List<ListView> columns = new ArrayList<>();
    private List<FilterAdapter> adapters = new ArrayList<>();
    private Context context; //上下文对象
    /**
     * Decides how many columns buildLayout creates; setGroup later overwrites it with the group's
     * levelCount.
     */
    private int columnCount;
    private FilterGroup group;
    private List<FilterInfo> currentItems;
    private FilterClickListener listener;
    /**
     * Passed back unchanged to onResult and onDismissed, so the listener can tell which filter
     * this popup was showing.
     */
    private int filterType;

    public FilterPopupWindow(Context context, int levels) {
        this.context = context;
        this.columnCount = levels;
        buildLayout(); //创建layout
    }

    public void setListener(FilterClickListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public FilterPopupWindow(Context context) {
        this(context, 3);
    }

    @SuppressWarnings("deprecation")
    private void buildLayout() {
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.half_transparent_black))); //设置背景
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // Neither focusable nor closed by outside touches; it closes through the tap on the dimmed
        // area below the panel or after a result.
        this.setOutsideTouchable(false);
        this.setFocusable(false);
        this.setOnDismissListener(this); /*设置监听对象为本身自已，FilterPopupWindow,所以这个类必须实现onDismiss方法*/

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(context.getResources().getColor(R.color.half_transparent_black));
        // The outer layout fills the screen, so a tap anywhere outside the list panel closes the
        // popup.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { /*点击这里隐藏弹窗*/
                FilterPopupWindow.this.dismiss();
            }
        });

        LinearLayout linearLayout = new LinearLayout(context); //分层的过滤器的条目项
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
        // The list panel takes one third of the screen height, and each column shares its width
        // equally through weight 1.
        LinearLayout.LayoutParams paramsLinear = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.getScreenSize(context).height / 3);
        LinearLayout.LayoutParams paramsItems = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        LinearLayout.LayoutParams paramsDivider = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < columnCount; i++) {
            ListView lv = new ListView(context);
            lv.setBackgroundColor(context.getResources().getColor(R.color.white));
            lv.setVerticalScrollBarEnabled(false);
            lv.setVisibility(View.GONE);
            lv.setDivider(new ColorDrawable(context.getResources().getColor(R.color.divider)));
            lv.setDividerHeight(1);
            // Each adapter starts with no data, and its level is the initial column count.
            FilterAdapter adapter = new FilterAdapter(context, null, R.layout.list_item_filter_item, columnCount);
            lv.setAdapter(adapter);
            columns.add(lv);
            adapters.add(adapter);
            linearLayout.addView(lv, paramsItems);
            // Dividers go only between columns, so n columns get n - 1 dividers.
            if (i < columnCount - 1) {
                View divider = new View(context);
                divider.setLayoutParams(paramsDivider);
                divider.setBackgroundColor(context.getResources().getColor(R.color.divider));
                linearLayout.addView(divider);
            }
        }
        layout.addView(linearLayout, paramsLinear);
        this.setContentView(layout);
    }

    public void setGroup(FilterGroup group, int filterType) { //设置组
        this.filterType = filterType;
        // An empty group returns early: filterType is already updated, but the previous group and
        // columns stay as they were.
        if (null == group || null == group.getItems() || group.getItems().size() == 0) {
            return;
        }
        // Works on a copy, so selection flags set by taps never reach the caller's group; onResult
        // receives this copy.
        this.group = (FilterGroup) group.clone();
        this.currentItems = this.group.getItems();
        this.columnCount = this.group.getLevelCount();
        for (ListView lv : columns) {
            lv.setVisibility(View.GONE);
        }
        // The first column is VISIBLE and the others are INVISIBLE rather than GONE, so they keep
        // their equal-width slots and column widths don't shift as levels open.
        for (int i = 0; i < columnCount; i++) {
            if (i == 0) {
                columns.get(i).setVisibility(View.VISIBLE);//第一个view设置为显示状态
            } else {
                columns.get(i).setVisibility(View.INVISIBLE); //隐藏其他层的view
            }
        }
        if (columnCount > 0) {
            if (currentItems.size() > 0) {
                populateColumn(currentItems, 0);  //填充第一列
            }
        }
    }

    /**
     * Restores a previously chosen path: after filling a column, it recurses into the children of
     * each selected item in the next column. It stops once column reaches columnCount.
     */
    private void populateColumn(List<FilterInfo> items, int column) {
        if (column >= columnCount) {
            return;
        }
        adapters.get(column).setLevel(columnCount); //设置窗口的层级
        adapters.get(column).setData(items);  //设置显示的数据
        columns.get(column).setVisibility(View.VISIBLE); //设置显示状态
        adapters.get(column).notifyDataSetChanged();
        // If several items in one list are selected, the last one's children are the ones left in
        // the next column.
        for (FilterInfo item : items) {  //展开选中项的下一级
            if (item.isSelected()) {
                populateColumn(item.getChildren(), column + 1);
            }
        }
    }

    @Subscribe
    public void handleClickEvent(final Event<FilterInfo> event) {
        switch (event.key) {
            case "filter_list_click":
                FilterInfo item = event.value;
                // Uses the same leaf test as FilterAdapter. With 3 columns, a node with filterType
                // 3, or any node without children, ends the selection. A node with filterType 1
                // and children fills column index 1.
                if (columnCount <= item.getFilterType() || item.getChildren() == null || item.getChildren().size() <= 0) {
                    if (listener != null) {
                        listener.onResult(item, group, filterType);
                    }
                    // dismiss() also triggers onDismiss, so the listener gets onResult followed by
                    // onDismissed.
                    dismiss();
                    return;
                }
                //不是最后一列,并且还有下级需要显示
                columns.get(item.getFilterType()).setVisibility(View.VISIBLE); //显示view
                adapters.get(item.getFilterType()).setData(item.getChildren()); //添加数据
                adapters.get(item.getFilterType()).notifyDataSetChanged(); // notify
                // Runs after the new column is filled, so the children just shown appear with
                // nothing selected.
                clearChildrenSelection(item);
                break;
        }
    }

    /**
     * Unselects every descendant of item. While the index exists, it also hides the column right
     * after the one item's children fill, so a stale deeper level disappears.
     */
    private void clearChildrenSelection(FilterInfo item) {
        int newColumn = item.getFilterType() + 1;
        for (FilterInfo subItem : item.getChildren()) {
            subItem.setSelected(false);
            if (columnCount > newColumn) {
                columns.get(newColumn).setVisibility(View.INVISIBLE);
            }
            clearChildrenSelection(subItem);
        }
    }

    public int getColumnCount() {
        return columnCount;
    }

    /**
     * Changes only the count used by setGroup and populateColumn; no ListViews are added or
     * removed.
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    // --------------------------------- EventBus Registry ---------------------------------------
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this); //取消注册EventBus
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this); //注册EventBus
    }

    /**
     * Without a context nothing is shown and nothing is registered.
     */
    public void showBelow(View anchor) {
        if (context != null) {
            // Dismissing first runs onDismiss, which unregisters, so the registerEventBus call
            // below doesn't register this popup a second time.
            if (this.isShowing()) {
                this.dismiss();
            }
            registerEventBus();
            showAsDropDown(anchor);
        }
    }

    /**
     * Called on every dismissal, whether from the backdrop tap, a result or showBelow re-showing
     * the popup.
     */
    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onDismissed(filterType);
        }
        unregisterEventBus(); /*弹窗消失的时候注销EventBus，显示的时候已经注册了*/
    }
}
