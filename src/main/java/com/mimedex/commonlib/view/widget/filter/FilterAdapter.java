/*
 * Binds FilterInfo rows into the R.id.tv_select TextView for one column of the filter popup and
 * turns a tap into a single selection. level holds the popup's column count. With one column, rows
 * get a left check icon and a white highlight when selected. With more columns, a row that still
 * has children below that level shows its selection as pressed instead of selected. A tap clears
 * this list's selection, marks the row, posts a "filter_list_click" Event on the default EventBus
 * for FilterPopupWindow to handle, and redraws the list.
 */
package com.mimedex.commonlib.view.widget.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.model.Event;
import com.mimedex.commonlib.util.ClickListener;
import com.mimedex.imagepicker.base.CommonAdapter;
import com.mimedex.imagepicker.base.CommonViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FilterAdapter extends CommonAdapter<FilterInfo> {
    /**
     * Shared across every bindItem call; it holds whichever icon was last assigned to a row.
     */
    private Drawable drawable;
    /**
     * FilterPopupWindow sets this to its column count, not to this column's index.
     */
    private int level;

    @Override
    public void convert(CommonViewHolder holder, FilterInfo filterInfo) {
        bindItem(holder, filterInfo);
    }

    public FilterAdapter(Context context, List<FilterInfo> items, int layoutId, int level) {
        super(context, items, layoutId);
        this.level = level;
    }

    public void bindItem(CommonViewHolder holder, final FilterInfo filterInfo) {
        AutoUtils.auto(holder.getConvertView());
        TextView tvSelect = holder.getView(R.id.tv_select);
        tvSelect.setText(filterInfo.getFilterName());//绑定名字
        tvSelect.setSelected(filterInfo.isSelected());//绑定选中状态
        // Single-column mode: the selected row gets the focus icon on a white background, and the
        // others get the unchecked icon on the selector background.
        if (level == 1) {//只有一级时修改状态
            if (filterInfo.isSelected()) {
                drawable = mContext.getResources().getDrawable(R.drawable.shop_focus);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelect.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                drawable = mContext.getResources().getDrawable(R.drawable.shop_focus_unchecked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelect.setBackgroundResource(R.drawable.filter_selector_bg);
            }
            tvSelect.setCompoundDrawables(drawable, null, null, null);
            tvSelect.setCompoundDrawablePadding(30);
            tvSelect.setPadding(30, 40, 30, 40);
        } else {
            // A branch row is one with level > filterType and a non-empty child list, for example
            // level 3, filterType 1, with children. Its selection shows as pressed, so it stays
            // marked while its children are shown in the next column.
            if (level > filterInfo.getFilterType() && filterInfo.getChildren() != null && filterInfo.getChildren().size() > 0) {
                tvSelect.setSelected(false);
                tvSelect.setPressed(filterInfo.isSelected());
            } else {
                tvSelect.setPressed(false);
                tvSelect.setSelected(filterInfo.isSelected());
            }
            tvSelect.setCompoundDrawables(null, null, null, null);
            tvSelect.setBackgroundResource(R.drawable.filter_selector_bg);
            tvSelect.setPadding(30, 40, 30, 40);
        }

        // This test is the exact complement of the one above, so the state set here is the final
        // one. Leaf or deepest-level rows end selected, with the icon when level is 1. Branch rows
        // end pressed, with no icon.
        if (level <= filterInfo.getFilterType() || filterInfo.getChildren() == null || filterInfo.getChildren().size() <= 0) {
            tvSelect.setPressed(false);
            tvSelect.setSelected(filterInfo.isSelected());

            if (level == 1) {
                if (filterInfo.isSelected()) {
                    drawable = mContext.getResources().getDrawable(R.drawable.shop_focus);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSelect.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                } else {
                    drawable = mContext.getResources().getDrawable(R.drawable.shop_focus_unchecked);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSelect.setBackgroundResource(R.drawable.filter_selector_bg);
                }
                tvSelect.setCompoundDrawables(drawable, null, null, null);
                tvSelect.setCompoundDrawablePadding(30);
                tvSelect.setPadding(30, 40, 30, 40);
            }
        } else {
            tvSelect.setSelected(false);
            tvSelect.setPressed(filterInfo.isSelected());
            tvSelect.setCompoundDrawables(null, null, null, null);
            tvSelect.setBackgroundResource(R.drawable.filter_selector_bg);
            tvSelect.setPadding(30, 40, 30, 40);
        }


        //绑定点击事件
        tvSelect.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Clearing first keeps at most one selected row in this list; lists in other
                // columns are not touched here.
                clearSelection();
                filterInfo.setSelected(true);
                // The key must match the "filter_list_click" case in
                // FilterPopupWindow.handleClickEvent, and only a registered popup receives it.
                EventBus.getDefault().post(new Event("filter_list_click", filterInfo));
                FilterAdapter.this.notifyDataSetChanged();
            }
        });
    }


    //清空所有选择
    public void clearSelection() {
        // Covers only mDatas, the list this adapter shows, not the children of those items.
        for (FilterInfo filterInfo : mDatas) {
            filterInfo.setSelected(false);
        }
    }


    /**
     * Takes effect at the next bind; FilterPopupWindow.populateColumn calls it just before
     * notifyDataSetChanged.
     */
    public void setLevel(int level) { //设置层级
        this.level = level;
    }
}
