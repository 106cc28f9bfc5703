package com.mimedex.commonlib.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Sizes a ListView that sits inside a popup with wrap_content height.
 */
public class ListViewUtil {

    /**
     * Sets the list's height to that of its first maxCount rows (all rows when there are fewer)
     * plus the dividers between them, so a short list shrinks to its rows and a long one scrolls
     * inside maxCount rows. Call it after the adapter holds the new rows.
     */
    public static void setListViewHeight(ListView listView, ListAdapter adapter, int maxCount) {
        if (adapter == null) {
            return;
        }
        int count = Math.min(adapter.getCount(), maxCount);
        int height = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < count; i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, heightSpec);
            height += item.getMeasuredHeight();
        }
        if (count > 1) {
            height += listView.getDividerHeight() * (count - 1);
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        listView.setLayoutParams(params);
    }
}
