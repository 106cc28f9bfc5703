/*
 * Lets the user change either the login password or the payment password, chosen by the integer
 * "modify_password" intent extra read in initViews. onClick checks the three fields in a fixed
 * order and only then calls submitPassword, which encrypts the old and new passwords into the
 * shared params and hands the Retrofit call to the presenter. The activity is attached to that
 * presenter as its ResetView. Its callbacks show a progress dialog in resetState and toast errors
 * in showError. In showMessage they either log out of the chat client and restart at the login
 * screen (login password) or simply close the screen (payment password). Any type other than 1
 * takes the payment-password path.
 */
package com.mimedex.commonlib.view.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.presenter.OrderSubmitPresenter;
import app.view.ResetView;

import butterknife.ButterKnife;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.params.ModifyPasswordParams;
import com.mimedex.commonlib.util.EncryptUtils;
import com.mimedex.commonlib.util.LogUtil;
import com.mimedex.commonlib.util.PreferenceUtil;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.Topbar;

import retrofit2.Call;

public class ModifyPasswordActivity extends AutoLayoutActivity implements View.OnClickListener, ResetView, Topbar.OnTopbarClickListener {
    /**
     * Compared against the "modify_password" extra; only LOGIN_PASSWORD_TYPE is tested explicitly,
     * so every other value behaves as the payment type.
     */
    public static final int LOGIN_PASSWORD_TYPE = 1;
    public static final int PAY_PASSWORD_TYPE = 2;
    /**
     * Refreshed from the input fields on each confirm click and read afterwards by submitPassword.
     */
    String oldPassword = "";
    String newPassword = "";
    String confirmPassword;
    /**
     * One params object is reused for every submission; each call fills only the old/new pair that
     * belongs to the current type.
     */
    ModifyPasswordParams params = new ModifyPasswordParams();
    OrderSubmitPresenter presenter = new OrderSubmitPresenter();

    Topbar topbar;
    EditText oldPasswordEdit;
    EditText newPasswordEdit;
    EditText confirmPasswordEdit;
    Button confirmButton;
    TextView forgetPasswordView;
    String title = "";
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        initViews();
        presenter.attachView(this);
    }

    private void initViews() {
        topbar = findView(R.id.topbar);
        oldPasswordEdit = findView(R.id.edit_old_password);
        confirmPasswordEdit = findView(R.id.edit_confirm_password);
        newPasswordEdit = findView(R.id.edit_new_password);
        confirmButton = findView(R.id.bt_confirm);
        forgetPasswordView = findView(R.id.tv_forget_password);
        topbar.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        // A missing extra yields -1, which is not LOGIN_PASSWORD_TYPE, so the screen opens in
        // payment-password mode.
        type = getIntent().getIntExtra("modify_password", -1);
        confirmButton.setOnClickListener(this);
        // In login mode the forgot-password link is hidden and never gets a click listener, so the
        // tv_forget_password branch of onClick is reachable only in payment mode.
        if (type == LOGIN_PASSWORD_TYPE) {
            title = "修改登录密码";
            forgetPasswordView.setVisibility(View.GONE);
        } else {
            title = "修改支付密码";
            forgetPasswordView.setOnClickListener(this);
        }
        topbar.setTitleText(title).setBackBtnEnable(true).setDividerVisible(true).setTopBarClickListener(this);
    }

    /**
     * Both passwords pass through EncryptUtils.encrypt before they are stored in params; plain
     * text is never put into the request.
     */
    private void submitPassword() {
        if (type == LOGIN_PASSWORD_TYPE) {
            params.setOldLoginPass(EncryptUtils.encrypt(oldPassword));
            params.setLoginPass(EncryptUtils.encrypt(newPassword));
        } else {
            params.setOldPayPassword(EncryptUtils.encrypt(oldPassword));
            params.setPayPassword(EncryptUtils.encrypt(newPassword));
        }
        // The same endpoint serves both password kinds; the current user number plus whichever
        // fields were filled above make up the request.
        Call<ResultBase> call = app.getService().updateLoginPayStatus(app.getUserNum(), params);
        presenter.submit(call);
    }

    @Override
    public void onTobbarViewClick(View view) {
        if (view.getId() == R.id.img_btn_left) {
            finish();
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void showMessage(String message) {
        // The toast text is fixed as a success message, and the message argument is ignored.
        ToastUtil.showToast("修改成功");
        // The session is cleared and the login screen opened inside onSuccess, which a failed
        // chat logout also runs after logging the error.
        if (type == LOGIN_PASSWORD_TYPE) {
            //登录密码修改后退出聊天账号并回到登录页
            EMClient.getInstance().logout(false, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    intent.putExtra("start_type", LoginActivity.START_TYPE_CLIENT);
                    // The login flag and the current user are cleared before all activities are
                    // finished, so the login screen starts with no session.
                    PreferenceUtil.put("is_login", false);
                    app.setUser(null);
                    app.finishAllActivities();
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(int code, final String error) {
                    LogUtil.log("retrofit", "--hx---onError--" + error);
                    onSuccess();
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        } else {
            // A payment-password change needs no re-login, so the screen just closes.
            finish();
        }
    }

    @Override
    public void resetState() {
        // Shows a progress dialog with the text meaning "processing".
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
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_confirm) {
            // Values are trimmed, so surrounding spaces are neither counted in the length checks
            // nor sent.
            oldPassword = oldPasswordEdit.getText().toString().trim();
            newPassword = newPasswordEdit.getText().toString().trim();
            confirmPassword = confirmPasswordEdit.getText().toString().trim();
            // The first failing rule shows its toast and nothing is sent. Order: old empty, new
            // empty, confirm empty, mismatch, then length.
            if (TextUtils.isEmpty(oldPassword)) {
                ToastUtil.showToast("请输入旧密码");
            } else if (TextUtils.isEmpty(newPassword)) {
                ToastUtil.showToast("请输入新密码");
            } else if (TextUtils.isEmpty(confirmPassword)) {
                ToastUtil.showToast("请输入确认新密码");
            } else if (!newPassword.equals(confirmPassword)) {
                ToastUtil.showToast("两次密码不一致，请重新输入");
            } else if (type == LOGIN_PASSWORD_TYPE && (newPassword.length() < 6 || newPassword.length() > 20)) {
                ToastUtil.showToast("请输入6至20位密码");
            } else if (type != LOGIN_PASSWORD_TYPE && (newPassword.length() < 6 || newPassword.length() > 6)) {
                ToastUtil.showToast("请输入6位支付密码");
            } else {
                submitPassword();
            }
        } else if (id == R.id.tv_forget_password) {
            // Forgot-password opens VerifyPayActivity in TYPE_FORGET_PASSWORD mode and closes this
            // screen.
            Intent intent = new Intent(context, VerifyPayActivity.class);
            intent.putExtra("type",VerifyPayActivity.TYPE_FORGET_PASSWORD);
            startActivity(intent);
            finish();
        }
    }
}
