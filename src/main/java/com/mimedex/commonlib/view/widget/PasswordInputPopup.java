/*
 * An abstract bottom popup hosts a PayView for password entry. When PayView reports that input is
 * finished, the password goes to onPasswordInput and the popup closes. The PayView's back icon
 * closes the popup. Its forgot-password link opens VerifyPayActivity in forgot-password mode, but
 * only when App reports a client build. show dims the activity window and onDismiss restores it.
 */
package com.mimedex.commonlib.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.view.ui.common.VerifyPayActivity;

/**
 * 输入密码框pop
 */
public abstract class PasswordInputPopup extends PopupWindow implements View.OnClickListener,PopupWindow.OnDismissListener{

    /**
     * Used for inflating, resources and starting activities; show and setBackgroundAlpha cast it
     * to Activity.
     */
    private Context context;
    private String title;

    public PasswordInputPopup(Context context,String title){
        this.context = context;
        this.title = title;
        initView();
    }

    /**
     *初始化view
     */
    private void initView(){
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        this.setOutsideTouchable(false);
        this.setFocusable(true);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.popupwindow_anim_style);

        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_input_pwd,null);
        PayView payViews = (PayView) view.findViewById(R.id.payView);
        payViews.setOnFinishInput(new PayView.OnFinishInputListener() {
            @Override
            public void onFinishInput(String pwd) {
                // The password is handed over before the popup is dismissed.
                onPasswordInput(pwd);
                dismiss();
            }
        });
        // These views come from PayView's getters; onClick tells them apart by the ids iv_pay_back
        // and tv_pay_forgetPwd, so those ids must match.
        ImageView ivBack = payViews.getCancel();
        TextView tvForgetPwd = payViews.getForgetPsw();
        TextView tvTitle = payViews.getTitle();
        tvTitle.setText(this.title);
        // The back icon and the forgot link share this popup's onClick.
        ivBack.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        this.setContentView(view);
        this.setOnDismissListener(this);
    }

    public void show(View view){
        this.showAtLocation(view, Gravity.BOTTOM,0,0);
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

    public abstract void onPasswordInput(String password);

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.iv_pay_back) {
            dismiss();
        } else if (id == R.id.tv_pay_forgetPwd && App.getInstance().isClient()) {
            Intent intent = new Intent(context,VerifyPayActivity.class);
            // The "type" extra tells VerifyPayActivity to run its forgot-password flow.
            intent.putExtra("type",VerifyPayActivity.TYPE_FORGET_PASSWORD);
            context.startActivity(intent);
        }
    }
}
