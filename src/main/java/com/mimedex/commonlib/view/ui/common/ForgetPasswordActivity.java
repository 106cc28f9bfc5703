/*
 * Final step of resetting either the login password or the pay password. The user enters a new
 * password twice; it is checked, encrypted and sent with the phone number and verification code
 * supplied by the launching intent. The "type" extra decides the title, the length rule and which
 * password field of LoginParams is filled. The request runs through CallPresenter, which calls
 * onFinished to show progress and onResult on success, after which the server message is shown and
 * the screen closes.
 */
package com.mimedex.commonlib.view.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.presenter.CallPresenter;

import app.view.FinishableView;

import butterknife.ButterKnife;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.params.LoginParams;
import com.mimedex.commonlib.util.EncryptUtils;
import com.mimedex.commonlib.util.LogUtil;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.Topbar;

import retrofit2.Call;

/**
 * 找回登录密码或支付密码
 */
public class ForgetPasswordActivity extends AutoLayoutActivity implements View.OnClickListener, FinishableView, Topbar.OnTopbarClickListener {

    public static final int PAY_PASSWORD_TYPE = 1;//设置支付密码
    public static final int LOGIN_PASSWORD_TYPE = 2;//设置登录密码

    Topbar topbar;
    EditText passwordEdit;
    EditText confirmPasswordEdit;
    Button resetButton;

    String newPassword;
    String confirmPassword;

    /**
     * Read from the "type" extra with -1 as the default. LOGIN_PASSWORD_TYPE gets the login title,
     * and every other value gets the pay-password title.
     */
    int passwordType;

    CallPresenter presenter = new CallPresenter();
    LoginParams loginParams = new LoginParams();
    String phone = "";
    String titleText = "";
    String userType = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        initViews();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void initViews() {
        phone = getIntent().getStringExtra("phone");
        topbar = findView(R.id.topbar);

        passwordType = getIntent().getIntExtra("type", -1);
        LogUtil.log("login", "_____________" + passwordType);
        if (passwordType == LOGIN_PASSWORD_TYPE) {
            titleText = "找回登录密码";
        } else {
            titleText = "找回支付密码";
        }
        topbar.setTitleText(titleText).setBackBtnEnable(true).initLeftButton().setTopBarClickListener(this);
        topbar.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));

        passwordEdit = findView(R.id.edit_password);
        confirmPasswordEdit = findView(R.id.edit_confirm_password);
        resetButton = findView(R.id.btn_reset_pswd);

        resetButton.setOnClickListener(this);

        // User type sent to the server: "3" for the client app, "2" for the YtShop app, and "4"
        // for any other build.
        if (isClientApp()) {
            userType = "3";
        } else if (isYtShopApp()) {
            userType = "2";
        } else {
            userType = "4";
        }

    }

    @Override
    public void onClick(View view) {
        // Both inputs are trimmed, so leading or trailing spaces never count toward the length
        // checks below.
        newPassword = passwordEdit.getText().toString().trim();
        confirmPassword = confirmPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.showToast("请输入新密码");
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showToast("请再次输入您的密码");
            return;
        }

        if (!newPassword.equals(confirmPassword)) {
            ToastUtil.showToast("两次密码不一致，请重新输入");
            return;
        }

        // Length checks run only after both fields match, and a type that is neither constant
        // skips the length rule.
        if (passwordType == LOGIN_PASSWORD_TYPE) {
            // Login passwords must be 6 to 20 characters long; for example, 5 or 21 characters are
            // rejected.
            if (newPassword.length() < 6 || newPassword.length() > 20) {
                ToastUtil.showToast("请输入6至20位密码");
                return;
            }
        } else if (passwordType == PAY_PASSWORD_TYPE) {
            // Together the two bounds require a pay password of exactly six characters.
            if (newPassword.length() < 6 || newPassword.length() > 6) {
                ToastUtil.showToast("请输入6位支付密码");
                return;
            }
        }
        resetPassword();
    }

    private void resetPassword() {

        // Only the field that matches the type is filled; this code leaves the other one unset.
        if (passwordType == PAY_PASSWORD_TYPE) {
            loginParams.setPayPassword(EncryptUtils.encrypt(newPassword));
        } else if (passwordType == LOGIN_PASSWORD_TYPE) {
            loginParams.setLoginPass(EncryptUtils.encrypt(newPassword));
        }
        loginParams.setUserType(userType);
        // The verification code is not entered on this screen; it comes from the launching
        // intent's "verify_code" extra.
        loginParams.setVerifyCode(getIntent().getStringExtra("verify_code"));
        Call<ResultBase> call = app.getService().forgetPassword(phone, loginParams);
        presenter.request(call);
    }

    @Override
    public void onResult(ResultBase result) {
        // Shows the server's msg from the result rather than a fixed text.
        ToastUtil.showToast(result.msg);
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onFinished() {
        showProgress("处理中");
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onTobbarViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.img_btn_left) {
            finish();
            return;
        }
    }
}
