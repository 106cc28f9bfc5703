/*
 * An abstract centred popup lists shop types read from LocalDataManager under a fixed parent
 * number, shown under a caller-given title. Tapping a row records its position in selectedIndex,
 * passes the type's name and number to onShopTypeSelected, and closes the popup. The adapter reads
 * selectedIndex to mark the chosen row as selected when rows are built, and hides the text of the
 * row carrying a particular label. show dims the activity window and onDismiss restores it.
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
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.model.ShopTypeInfo;
import com.mimedex.commonlib.util.LocalDataManager;

import java.util.List;

/**
 * 店铺类别选择框pop
 */
public abstract class ShopTypeSelectPopup extends PopupWindow implements PopupWindow.OnDismissListener {

    private Context context;
    private String title;
    private ShopTypeAdapter adapter;
    /**
     * Package-private; the adapter holds this same list, so click positions index the displayed
     * rows.
     */
    List<ShopTypeInfo> shopTypes;
    /**
     * -1 means nothing has been chosen; the value persists if the same popup is shown again.
     */
    private int selectedIndex = -1;

    public ShopTypeSelectPopup(Context context,String title){
        super(context);
        this.context = context;
        this.title = title;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView(){
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        this.setOutsideTouchable(false);
        this.setFocusable(true);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.popupwindow_anim_style);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_refund_application,null);
        ListView listView = ButterKnife.findById(view,R.id.list);
        TextView nameText = ButterKnife.findById(view,R.id.tv_title);
        nameText.setText(this.title);
        // The parent number is fixed here, so every instance lists the same children.
        shopTypes = LocalDataManager.getExistingInstance().getShopTypesByParentNum("STI010000000000");
        adapter = new ShopTypeAdapter(shopTypes);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String shopTypeName = shopTypes.get(position).getShopTypeName();
                String shopTypeNum = shopTypes.get(position).getShopTypeNum();
                // Recorded before the callback. Nothing here calls notifyDataSetChanged, so rows
                // show it only when the list next builds them.
                selectedIndex = position;
                // Passes the name, then the number, matching the abstract method's order.
                onShopTypeSelected(shopTypeName,shopTypeNum);
                dismiss();
            }
        });
        this.setContentView(view);
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setOnDismissListener(this);
    }

    public void show(View view){
        // Centred in the anchor view's window, like the area popup rather than the bottom sheets.
        this.showAtLocation(view, Gravity.CENTER,0,0);
        setBackgroundAlpha(0.6f);
        ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 设置pop窗口透明度
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = ((Activity)context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity)context).getWindow().setAttributes(params);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1.0f);
    }

    class ShopTypeViewHolder{
        TextView reasonText;
    }

    /**
     * Receives the tapped entry's shopTypeName and shopTypeNum.
     */
    protected abstract void onShopTypeSelected(String typeName,String typeNum);

    private class ShopTypeAdapter extends BaseAdapter {
        private List<ShopTypeInfo> shopTypes;

        public ShopTypeAdapter(List<ShopTypeInfo> _shopTypes){
            shopTypes = _shopTypes;
        }

        @Override
        public int getCount() {
            // Every entry counts, including the one whose text is hidden, so positions stay
            // aligned with shopTypes.
            return shopTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return shopTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ShopTypeViewHolder holder = new ShopTypeViewHolder();
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_refund_application,null);
            holder.reasonText = (TextView) view.findViewById(R.id.tv_reasons);
            // Only true is set; a freshly inflated row starts unselected, so no else branch is
            // needed.
            if(selectedIndex ==position){
                holder.reasonText.setSelected(true);
            }
            // Only the TextView is hidden; the row still holds its position and can still be
            // tapped.
            if ("全部分类".equals(shopTypes.get(position).getShopTypeName())) {
                holder.reasonText.setVisibility(View.GONE);
            } else {
                holder.reasonText.setText(shopTypes.get(position).getShopTypeName());
            }
            return view;
        }
    }

}
