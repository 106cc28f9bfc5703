/*
 * Drop-down list menu that wraps a PopupWindow instead of extending it. The constructor inflates
 * and measures the content, and showAtAnchor places it above or below a given screen point and
 * dims the Activity. A row tap reports the key from the latest showAtAnchor, plus the row index,
 * to OnItemSelectListener and then closes the menu. setItems swaps the list, and notifyDataChanged
 * must follow it to redraw.
 */
package com.mimedex.commonlib.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mimedex.commonlib.R;

import java.util.List;

import adapter.CommonListAdapter;
import adapter.ListViewHolder;

/**
 * 自定义更多菜单popupWindow
 */

public class MoreMenuPopup {
    protected PopupWindow popupWindow;
    protected ListView listView;
    protected Context context;
    protected FrameLayout listContainer;
    protected View anchorView;
    private MoreMenuAdapter adapter;
    private List<String> items;
    OnItemSelectListener callback;
    /**
     * Key from the most recent showAtAnchor; null until that has run.
     */
    private String selectedKey;

    public MoreMenuPopup(Context context, View anchorView,List<String> items) {
        this.context = context;
        this.anchorView= anchorView;
        this.items=items;
        // initPopup must come first because initAdapter needs listView.
        initPopup(context);
        initAdapter();
    }

    protected void initPopup(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_order_more, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A zero color is fully transparent, so only the layout's own backgrounds show.
        ColorDrawable dw = new ColorDrawable(0x0000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming from showAtAnchor on any dismissal.
                setBackgroundAlpha(1f);
            }
        });
        listView = (ListView) contentView.findViewById(R.id.lv_order_more);
        listContainer = (FrameLayout) contentView.findViewById(R.id.fl_order_more);
    }

    protected void initAdapter(){
        adapter=new MoreMenuAdapter(context, R.layout.item_list_order_more, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemSelected(position);
            }
        });
        // Measured once here so showAtAnchor can read a measured height; later setItems calls do
        // not remeasure.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

    }


    private void onItemSelected(int position) {
        // The callback is optional; the menu closes either way.
        if (callback != null)callback.onSelect(selectedKey, position);
        popupWindow.dismiss();
    }

    public void setItems(List<String> items){
        this.items=items;
        // Only replaces the adapter's list; call notifyDataChanged after it.
        adapter.setData(items);
    }

    public void notifyDataChanged(){
        adapter.notifyDataSetChanged();
    }

    /**
     * 在对应的view附近展示
     * @param location 坐标
     * @param key 用于回调区分点击的那个view
     * @param xOffPx x轴偏移量（未使用）
     * @param yOffpx 相对所在  y轴偏移量
     */
    public void showAtAnchor(int[] location, String key,int xOffPx, int yOffpx){
        selectedKey=key;
        // Height estimate: start from the measured content height, then add (count − 1) row
        // heights when the content is less than twice that sum. Example: content 100, row 40
        // including the divider and 4 items give 120; since 100 − 120 < 120, popupHeight becomes
        // 220.
        int popupHeight =popupWindow.getContentView().getMeasuredHeight();
        // Measures the row at position 0, so the list needs an item there.
        View listItem= adapter.getView(0,null,listView);
        listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int  itemHeight=listItem.getMeasuredHeight()+listView.getDividerHeight();
        int popWindowHegiht=(adapter.getCount()-1)*itemHeight;
        if (popupHeight-popWindowHegiht<popWindowHegiht){
            popupHeight=(popupHeight+popWindowHegiht);
        }

        // location[1] is the anchor's y. Near the top (y at most 3 rows plus popupHeight, 340 in
        // the example) the menu opens below at y + yOffpx; otherwise it opens above at y −
        // popupHeight. Each case uses its own box background.
        if (location[1]<=itemHeight*3+popupHeight){
            popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, location[1] + yOffpx);
            listContainer.setBackgroundResource(R.drawable.more_box_bottom);
        }else {
            popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, location[1]-popupHeight);
            listContainer.setBackgroundResource(R.drawable.more_box);
        }
        setBackgroundAlpha(0.8f);
    }

    public void setBackgroundAlpha(float f){
        // Also adds FLAG_DIM_BEHIND on every call, including the restore call from the dismiss
        // listener.
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = f;
        ((Activity)context).getWindow().setAttributes(lp);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setOnItemSelectListener(OnItemSelectListener callback){
        this.callback=callback;
    }


    /**
     * 显示项目与string的数据绑定适配器
     */
    class MoreMenuAdapter extends CommonListAdapter<String> {
        public MoreMenuAdapter(Context context, int layoutId, List<String> items) {
            super(context, layoutId, items);
        }

        public void setData(List<String> sts){
            // Replaces dataList, the inherited list the adapter draws from, without notifying the
            // list.
            this.dataList=sts;
        }

        @Override
        protected void convert(ListViewHolder holder, String item, int position) {
            holder.setText(R.id.tv_more_function, item);
        }
    }

    public interface OnItemSelectListener{
        /**
         * 项目选中
         * @param key 用于区分触发的view，之前传入的key
         * @param pos 项目的索引
         */
        void onSelect(String key,int pos);
    }
}
