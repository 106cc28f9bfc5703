/*
 * Shows a centred popup listing SelectListImpl items. A tap marks the tapped item as selected and
 * every other item as unselected, reports the popup's callbackValue to the listener and dismisses.
 * The position is not reported, so the caller reads the result from the selection flags on its own
 * item objects. One instance can be reused for several lists through refreshItems, which swaps the
 * title, the items and the callback value. The host Activity window is dimmed to 0.6 alpha while
 * the popup is shown and restored on dismissal.
 */
package com.mimedex.commonlib.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.SelectListAdapter;

import butterknife.ButterKnife;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.util.ListViewUtil;
import com.mimedex.imagepicker.bean.SelectListImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的列表选择弹窗
 */
public class SelectListPopup extends PopupWindow implements PopupWindow.OnDismissListener {
    private TextView titleView;
    private ListView listView;
    private SelectListAdapter adapter;
    private String title = "";
    private Context context;



    /**
     * 回调的标识值
     */
    private int callbackValue;


    /**
     * The caller's own list is shared with the adapter, so the selection flags set on tap are
     * visible to the caller.
     */
    List<? extends SelectListImpl> items = new ArrayList<>();
    /**
     * Called without a null check, so it must be set before the user can tap a row.
     */
    OnItemSelectedListener listener;
    public interface  OnItemSelectedListener{
        void onSelected(int value);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Starts with an empty title and no items; refreshItems must be called to fill the list.
     */
    public SelectListPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * @param title       标题
     * @param items       列表项
     * @param callbackValue 回调标识值
     */
    public SelectListPopup(Context context, String title, List<? extends SelectListImpl> items, int callbackValue) {
        super(context);
        this.context = context;
        this.title = title;
        this.items= items;
        this.callbackValue = callbackValue;
        initView();
    }

    private void initView() {
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        setOutsideTouchable(false);
        setFocusable(true);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popupwindow_anim_style);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_select_list, null);
        titleView = ButterKnife.findById(contentView, R.id.tv_title);
        titleView.setText(title);
        listView = ButterKnife.findById(contentView, R.id.list);
        // The unchecked cast passes the same list reference to the adapter.
        adapter = new SelectListAdapter(context, R.layout.item_list_select, (List<SelectListImpl>) items);
        listView.setAdapter(adapter);
        listView.setDividerHeight(1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectListImpl select = adapter.getItem(position);
                // Rows are matched by getCode rather than by identity, so if several items share a
                // code they all end up selected.
                for (SelectListImpl i : items) {
                    if (i.getCode().equals(select.getCode()))
                        i.setSelect(true);
                    else
                        i.setSelect(false);
                }

                // Only the identifying value is passed, which lets one listener serve several
                // popups or several uses of this one.
                listener.onSelected(callbackValue);
                dismiss();
            }
        });
        setContentView(contentView);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED); // 设置popWindow的软键盘获得
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Resets the host window to full opacity when the popup is built.
        setWindowAlpha(1f);
        setOnDismissListener(this);

    }


    /**
     * 设置列表子项
     */
    public void refreshItems(String title, List<? extends SelectListImpl> items, int value) {
        titleView.setText(title);
        // Must be replaced together with the adapter's data, because the click handler loops over
        // this field, not over the adapter.
        this.items = items;
        adapter.updateItems((List<SelectListImpl>) items);
        // The height is recalculated after the new items are set, with 7 passed to ListViewUtil.
        ListViewUtil.setListViewHeight(listView, adapter, 7);
        // Set last, but before any tap can occur, so the next selection reports the new value.
        this.callbackValue = value;
    }


    /**
     * 在屏幕中间展示窗口
     */
    public void displayAt(View parentView) {

        showAtLocation(parentView, Gravity.CENTER, 0, 0);
        this.setWindowAlpha(0.6f);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 设置窗口的透明度
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }


    @Override
    public void onDismiss() {
        this.setWindowAlpha(1f);
    }
}
