/*
 * Centred input popup with a title, a hint, a remaining-character counter and a submit button.
 * Typing updates the counter. Submit rejects blank text with a toast; otherwise it passes the
 * trimmed text to the subclass's onSubmit and dismisses. show dims the host Activity and onDismiss
 * restores the alpha, so the context must be an Activity.
 */
package com.mimedex.commonlib.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.util.FormatUtils;
import com.mimedex.commonlib.util.ToastUtil;

public abstract class ReplyPopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Context context;

    private String title;

    private String hint;

    private EditText contentEdit;

    private TextView titleView;

    /**
     * Shows 40 minus the text length; keeps the layout's own text until the first edit.
     */
    private TextView countView;

    public ReplyPopup(Context context, String title, String hint) {
        super(context);
        this.context = context;
        this.title = title;
        this.hint = hint;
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

        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_reply, null);

        countView = ButterKnife.findById(view, R.id.tv_count);
        Button button = ButterKnife.findById(view, R.id.bt_submit);
        button.setOnClickListener(this);

        titleView = ButterKnife.findById(view, R.id.tv_title);
        contentEdit = ButterKnife.findById(view, R.id.edit_content);
        contentEdit.setHint(hint);
        contentEdit.addTextChangedListener(new EditTextWatcher(contentEdit) {
            @Override
            public void onAfterTextChanged(Editable s) {
                super.onAfterTextChanged(s);
                // Past 40 characters the counter keeps its last value. Example: 15 characters show
                // 剩余25字, and 40 show 剩余0字.
                if (s.length() > 40 || s.length() < 0) return;
                int count = 40 - s.length();
                countView.setText("剩余" + count + "字");
            }
        });

        titleView.setText(title);

        setContentView(view);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(this);
    }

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

    @Override
    public void onClick(View v) {
        // Trimmed before both the check and onSubmit, so leading and trailing spaces are never
        // sent.
        String str = contentEdit.getText().toString().trim();
        if (!FormatUtils.isValidString(str)) {
            ToastUtil.showToast("请输入拒绝理由");
            return;
        }
        // The subclass handles the text before the popup closes.
        onSubmit(str);
        dismiss();
    }

    protected abstract void onSubmit(String msg);
}
