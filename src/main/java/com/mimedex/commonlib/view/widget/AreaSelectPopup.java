/*
 * A centred popup lists the areas for the app's current district, read once from LocalDataManager
 * while it is being built. Tapping a row passes that area's name and id to the subclass's
 * onAreaSelected and then closes the popup. show dims the host window to alpha 0.6, and onDismiss
 * sets it back to 1.0, so the context must be an Activity. The popup's click handler and the
 * adapter share one list reference, so a tapped position always points to the row that was drawn.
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

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.model.AreasInfo;
import com.mimedex.commonlib.util.LocalDataManager;

import java.util.List;

/**
 * 地区选择框pop
 */
public abstract class AreaSelectPopup extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * Cast to Activity in show and setBackgroundAlpha, so passing any other Context fails there
     * with a ClassCastException.
     */
    private Context context;
    private AreaAdapter adapter;
    /**
     * Package-private and filled once in initView; AreaAdapter holds the same list object, so its
     * rows and the click positions stay aligned.
     */
    List<AreasInfo> areas;

    public AreaSelectPopup(Context context){
        super(context);
        this.context = context;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView(){
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        this.setOutsideTouchable(false);
        // Focusable so the list can take touches and key input while the popup covers the window.
        this.setFocusable(true);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.popupwindow_anim_style);

        View view = LayoutInflater.from(context).inflate(R.layout.choose_ares_application,null);
        ListView listView = ButterKnife.findById(view,R.id.list);
        // The district comes from App at build time; if the district changes later, this popup
        // keeps the old list.
        areas = LocalDataManager.getExistingInstance().getAreasByIdOrCity(App.getInstance().getDistrict());
        adapter = new AreaAdapter(areas);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The subclass callback runs before dismiss, so it executes while the popup is
                // still showing and before the alpha is restored.
                onAreaSelected(areas.get(position).area,areas.get(position).areaid);
                dismiss();
            }
        });
        this.setContentView(view);
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup listens to its own dismissal, so the dimming is undone whether a row was
        // tapped or the popup was closed another way.
        this.setOnDismissListener(this);
    }

    public void show(View view){
        // The anchor view only supplies the window to attach to; Gravity.CENTER with zero offsets
        // centres the popup in that window.
        this.showAtLocation(view, Gravity.CENTER,0,0);
        setBackgroundAlpha(0.6f);
        ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 设置pop窗口透明度
     */
    public void setBackgroundAlpha(float alpha) {
        // The attributes are read, changed and written back; alpha applies to the whole activity
        // window behind the popup.
        WindowManager.LayoutParams params = ((Activity)context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity)context).getWindow().setAttributes(params);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1.0f);
    }

    /**
     * A new holder is made for every row and is not stored on the row view.
     */
    class AreaViewHolder{
        TextView nameText;
    }

    /**
     * Receives the tapped entry's area field and its areaid, in that order.
     */
    protected abstract void onAreaSelected(String area,String areaid);

    private class AreaAdapter extends BaseAdapter {
        private List<AreasInfo> areas;

        public AreaAdapter(List<AreasInfo> _areas){
            areas = _areas;
        }

        @Override
        public int getCount() {
            return areas.size();
        }

        @Override
        public Object getItem(int position) {
            return areas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            AreaViewHolder holder = new AreaViewHolder();
            // Each call inflates a new row and ignores convertView; the inflater comes from the
            // outer popup's context.
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_choose_ares,null);
            holder.nameText = (TextView) view.findViewById(R.id.tv_ares_name);
            holder.nameText.setText(areas.get(position).getArea());
            return view;
        }
    }

}
