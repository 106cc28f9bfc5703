/*
 * An abstract bottom popup offers a choice between two labelled actions under a title, all texts
 * set by the caller. The cancel label calls onCancelFlow and then closes the popup. The wait label
 * only closes it. show dims the host activity window to alpha 0.6, and onDismiss restores 1.0
 * whichever way the popup was closed.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimedex.commonlib.R;

/**
 * 选择取消排号店铺
 */
public abstract class SelectFlowShopPopup extends PopupWindow implements PopupWindow.OnDismissListener {

    private Context context;
    private String title;
    private String cancelText;
    private String waitText;

    /**
     * Texts are given as title, cancel label, then wait label; the context must be an Activity
     * because show casts it.
     */
    public SelectFlowShopPopup( Context context,String title,String cancelText,String waitText) {
        super(context);
        this.context = context;
        this.title = title;
        this.cancelText = cancelText;
        this.waitText = waitText;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        this.setOutsideTouchable(false);
        this.setFocusable(true);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.popupwindow_anim_style);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_flow_shops, null);
        TextView tvWaitOrder = ButterKnife.findById(view, R.id.tv_wait);
        TextView tvCancel = ButterKnife.findById(view, R.id.tv_cancel_flow);
        TextView titleView = ButterKnife.findById(view, R.id.tv_title);
        // The three caller texts are applied once here; changing the fields later does not update
        // the views.
        titleView.setText(title);
        tvWaitOrder.setText(waitText);
        tvCancel.setText(cancelText);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The subclass action runs before the popup closes.
                onCancelFlow();
                dismiss();
            }
        });

        tvWaitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing to wait only closes the popup and calls no subclass method.
                dismiss();
            }
        });
        this.setContentView(view);
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setOnDismissListener(this);
    }

    public void show(View view) {
        // Attached at the bottom of the anchor view's window with no offsets.
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.6f);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 设置pop窗口透明度
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1.0f);
    }

    /**
     * Called only from the cancel label's click.
     */
    protected abstract void onCancelFlow();
}
