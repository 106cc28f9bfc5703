/*
 * An abstract bottom popup asks for a text comment under a title, with left and right labels set
 * by the caller. show dims the activity window and toggles the soft keyboard open. Tapping the
 * right label sends the trimmed, non-empty text to onSubmit and closes the popup. Tapping the left
 * label only closes it. Every close path goes through the overridden dismiss, which hides the
 * keyboard before the base dismissal triggers onDismiss to restore full opacity.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimedex.commonlib.R;

/**
 * 评论输入框pop
 */
public abstract class EvaluatePopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Context context;
    private String title;
    private String leftLabel;
    private String rightLabel;
    private TextView titleView;
    private TextView leftView;
    private TextView rightView;
    private ContainsEmojiEditText contentEdit;

    /**
     * The labels are given left, then title, then right, and are applied to the views in initView.
     */
    public EvaluatePopup(Context context,String left,String title,String right) {
        super(context);
        this.context = context;
        this.leftLabel = left;
        this.title = title;
        this.rightLabel = right;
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

        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_evaluate, null);
        titleView=ButterKnife.findById(view,R.id.tv_title);
        leftView=ButterKnife.findById(view,R.id.tv_left_title);
        rightView=ButterKnife.findById(view,R.id.tv_right_title);
        contentEdit=ButterKnife.findById(view,R.id.edit_content);
        rightView.setText(rightLabel);
        leftView.setText(leftLabel);
        titleView.setText(title);
        this.setContentView(view);
        // The popup itself handles only the right label's clicks; the left label has its own
        // listener below.
        rightView.setOnClickListener(this);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The popup needs the input method, and the window resizes around the keyboard so the text
        // box stays visible.
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setOnDismissListener(this);
    }

    public void show(View view) {
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.6f);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The keyboard is toggled after the popup is attached, so it opens together with it.
        toggleKeyboard();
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
    public void dismiss() {
        // Hides the keyboard that show() opened while the input still has its window.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
        // The base dismiss is what fires onDismiss, so the alpha reset happens after the keyboard
        // is hidden.
        super.dismiss();
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1.0f);
    }


    /**
     * 显示或者关闭键盘
     */
    private void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so calling show while the keyboard is already
        // open closes it instead.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Receives the trimmed text, which is never empty.
     */
    protected abstract void onSubmit(String content);

    @Override
    public void onClick(View view) {
        String content = contentEdit.getText().toString().trim();
        if (content != null) {
            // Empty text does nothing: the popup stays open and no message is shown.
            if (!"".equals(content)) {
                // The subclass gets the text before the popup and keyboard close.
                onSubmit(content);
                dismiss();
            }
        }
    }


}
