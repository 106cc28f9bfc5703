/*
 * Centred list of refund reasons. initView reads the REFUND_REASON codes from the app's bean cache
 * once and shows each item name. A tap records the row, passes its name and code to the subclass's
 * onReasonSelected and dismisses. The recorded row is highlighted again the next time the same
 * instance is shown. show dims the host Activity and onDismiss restores it, so the context must be
 * an Activity.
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
import com.mimedex.commonlib.model.ParentCodeInfo;

import java.util.List;

public abstract class RefundReasonPopup extends PopupWindow implements PopupWindow.OnDismissListener {
    private Context context;

    private String title;

    /**
     * Fetched once in initView; later cache changes are not picked up.
     */
    List<ParentCodeInfo> reasons;

    /**
     * −1 means nothing has been picked yet; the value persists across shows of the same instance.
     */
    private int selectedPosition = -1;

    private ReasonAdapter adapter;

    public RefundReasonPopup(Context context, String title) {
        super(context);
        this.context = context;
        this.title = title;
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {

        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        setOutsideTouchable(false);

        setFocusable(true);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popupwindow_anim_style);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_refund_application, null);
        ListView listView = ButterKnife.findById(view, R.id.list);
        TextView titleView = ButterKnife.findById(view, R.id.tv_title);
        titleView.setText(title);

        reasons = App.getInstance().beanCacheHelper.getParentCodes("REFUND_REASON");

        adapter = new ReasonAdapter(reasons);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from reasons rather than from the adapter; both hold the same list.
                String reason = reasons.get(position).getItemName();
                String reasonCode = reasons.get(position).getItemCode();
                selectedPosition = position;
                onReasonSelected(reason, reasonCode);
                // Dismiss follows the callback, so onReasonSelected runs while the popup is still
                // showing.
                dismiss();
            }
        });

        setContentView(view);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(this);
    }

    protected abstract void onReasonSelected(String string, String reasonCode);

    /**
     * 在窗口中央展示
     *
     * @param anchorView 用于定位所在窗口的视图
     */
    public void show(View anchorView) {
        showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.6f);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 设置界面背景透明度
     *
     * @param bgAlpha (0.0-1.0)
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    /**
     * Filled for each row but never stored on the view, so it is not reused.
     */
    class ViewHolder {
        TextView reasonView;
    }

    private class ReasonAdapter extends BaseAdapter {
        private List<ParentCodeInfo> items;

        public ReasonAdapter(List<ParentCodeInfo> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call and ignores convertView, so no row carries over a
            // selected state; only the true case needs setting.
            ViewHolder viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_refund_application, null);
            viewHolder.reasonView = (TextView) convertView.findViewById(R.id.tv_reasons);
            if (selectedPosition == position) {
                viewHolder.reasonView.setSelected(true);
            }
            viewHolder.reasonView.setText(items.get(position).getItemName());
            return convertView;
        }
    }
}
