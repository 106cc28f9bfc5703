/*
 * Defines an abstract bottom popup offering female, male and cancel options. A subclass implements
 * onSexSelected, which receives the tapped label's trimmed text and a code: 2 for female, 1 for
 * male. Choosing an option does not dismiss the popup, so the subclass decides when to close it;
 * cancel dismisses it directly. While the popup is shown, the host Activity window is dimmed to
 * 0.6 alpha, and onDismiss restores it to 1.
 */
package com.mimedex.commonlib.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimedex.commonlib.R;

/**
 * 选择性别弹窗
 */

public abstract class SexSelectPopup extends PopupWindow implements PopupWindow.OnDismissListener {
    private Context context;


    /**
     * Receives the on-screen label text together with the numeric code, so a subclass can both
     * display and store the choice.
     */
    protected abstract void onSexSelected(String sex, int selected);


    /**
     * No context is passed to the PopupWindow constructor; the context is kept only for inflating
     * the views and for reaching the Activity window.
     */
    public SexSelectPopup(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        setOutsideTouchable(false);
        setFocusable(true);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popupwindow_anim_style);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_select_sex, null);
        TextView tv_cancel = ButterKnife.findById(contentView, R.id.tv_cancel);
        TextView tv_female = ButterKnife.findById(contentView, R.id.tv_female);
        TextView tv_male = ButterKnife.findById(contentView, R.id.tv_male);


        tv_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read from the view at click time, so it follows whatever label the
                // layout provides.
                onSexSelected(tv_female.getText().toString().trim(), 2);
            }
        });

        tv_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSexSelected(tv_male.getText().toString().trim(), 1);
            }
        });


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through dismiss triggers onDismiss, which sets the host window's alpha
                // back to 1.
                dismiss();
            }
        });


        setContentView(contentView);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED); // 设置popWindow的软键盘获得
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setOnDismissListener(this);
    }


    /**
     * 在屏幕底部展示窗口
     */
    public void displayAt(View parentView) {

        showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // The whole host window is made translucent, which requires the context to be an Activity.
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
