/*
 * Lets the logged-in user move their account to a new phone number in two steps: request an SMS
 * code for the new number, then submit the login password, that number and the code. Both requests
 * go through one StringCallPresenter, attached in onCreate and detached in onDestroy, which
 * reports back through the ErrorView callbacks. A successful code request starts the button's
 * countdown and records which number the code went to. submitChange refuses to run unless the
 * number in the field still matches it. A warning callback logs the user out of the chat client
 * and restarts at the login screen.
 */
package com.mimedex.commonlib.view.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.presenter.StringCallPresenter;

import app.view.ErrorView;

import butterknife.ButterKnife;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.model.params.ChangePhoneParams;
import com.mimedex.commonlib.model.params.VerifyCodyParams;
import com.mimedex.commonlib.util.EncryptUtils;
import com.mimedex.commonlib.util.FormatUtils;
import com.mimedex.commonlib.util.LogUtil;
import com.mimedex.commonlib.util.PreferenceUtil;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.Topbar;
import com.mimedex.commonlib.view.widget.ValidCodeButton;

/**
 * 更换手机
 */
public class ChangePhoneActivity extends AutoLayoutActivity implements View.OnClickListener,ErrorView, Topbar.OnTopbarClickListener{

    Topbar topbar;
    TextView loginPhoneText;
    EditText passwordEdit;
    EditText newPhoneEdit;
    ValidCodeButton validCodeButton;
    EditText verifyCodeEdit;
    Button changeButton;

    VerifyCodyParams verifyCodeParams = new VerifyCodyParams();
    StringCallPresenter presenter = new StringCallPresenter();

    String oldPassword = "";
    String newPhone = "";
    // the phone the last code was asked for, and the one it was sent to
    String codePhone = "";
    /**
     * Stays empty until a send succeeds, when showMessage copies codePhone here. Example: the code
     * is asked for number A and the user then edits the field to B, so on submit sentPhone A
     * differs from B and the user is asked to get a new code.
     */
    String sentPhone = "";
    String inputVerifyCode = "";
    /**
     * Set from which app build is running: "3" for the client app, "2" for the YtShop app, and
     * left empty otherwise.
     */
    String userType="";
    ChangePhoneParams changePhoneParams = new ChangePhoneParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        presenter.attachView(this);
        initViews();
    }

    private void initViews() {
        topbar = findView(R.id.topbar);
        topbar.setTitleText("更换手机").initLeftButton().setBackBtnEnable(true).setTopBarClickListener(this);
        loginPhoneText = findView(R.id.tv_login_phone);
        passwordEdit = findView(R.id.edit_password);
        newPhoneEdit = findView(R.id.edit_change_phone);
        validCodeButton = findView(R.id.bt_get_verify_code);
        verifyCodeEdit = findView(R.id.edit_verify_cody);
        changeButton = findView(R.id.bt_change);

        validCodeButton.setOnClickListener(this);
        changeButton.setOnClickListener(this);

        loginPhoneText.setText("当前登录号码：");
        // Guarded because there may be no login user, in which case the label shows only its
        // prefix.
        if(app.getLoginUser() != null)
        loginPhoneText.append(app.getLoginUser().getLoginName());
        if(isClientApp()){
            userType = "3";
        }else if(isYtShopApp()){
            userType = "2";
        }
    }

    @Override
    public void onClick(View view) {
        // All three fields are read on every click, so the helper methods work on the current
        // input rather than on values from an earlier click.
        oldPassword = passwordEdit.getText().toString();
        inputVerifyCode = verifyCodeEdit.getText().toString();
        newPhone = newPhoneEdit.getText().toString();

        int viewId = view.getId();
        if (viewId == R.id.bt_get_verify_code) {
            //发送验证码
            requestVerifyCode();
            return;
        }

        if (viewId == R.id.bt_change) {
            submitChange();
            return;
        }


    }

    /**
     * 获取验证码
     */
    private void requestVerifyCode() {
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.showToast("请输入登录密码");
            return;
        }

        if (TextUtils.isEmpty(newPhone)) {
            ToastUtil.showToast("请输入新手机号");
            return;
        }
        if (!FormatUtils.isPhoneNumber(newPhone)) {
            ToastUtil.showToast("手机格式不正确，请重新输入");
            return;
        }

        verifyCodeParams.setType("2");
        verifyCodeParams.setUserType(userType);
        codePhone = newPhone;
        // sentPhone is cleared before sending, so a failed request leaves submit blocked instead
        // of relying on an older code.
        sentPhone = "";
        //获取验证码
        presenter.requestString(app.getService().sendVerifyCode(newPhone,verifyCodeParams));
    }

    private void submitChange() {
        if (TextUtils.isEmpty(sentPhone) || !sentPhone.equals(newPhone)) {
            ToastUtil.showToast("请先获取验证码");
            return;
        }

        if (TextUtils.isEmpty(inputVerifyCode)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }

        changePhoneParams.setOldLoginName(app.getLoginUser().loginName);
        // The old password is encrypted with EncryptUtils before sending, and the new phone goes
        // as a separate argument to updateUserPhone.
        changePhoneParams.setOldLoginPass(EncryptUtils.encrypt(oldPassword));
        changePhoneParams.setUserNum(app.getUserNum());
        changePhoneParams.setVerifyCode(inputVerifyCode);
        //提交更换手机
        presenter.requestAction(app.getService().updateUserPhone(newPhone,changePhoneParams));

    }


    @Override
    public void onTobbarViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.img_btn_left) {
            finish();
            return;
        }
    }

    /**
     * 显示错误提示
     */
    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * 验证码获取成功
     */
    @Override
    public void showMessage(String msg) {
        // Called when a code request succeeds; only here does the requested number become valid
        // for submitChange.
        validCodeButton.startTimer();
        sentPhone = codePhone;
    }

    @Override
    public void showLoading() {
        showProgress("处理中");
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * 需要重新登录
     */
    @Override
    public void showWarning(String msg) {
        ToastUtil.showToast(msg);

        // Local session teardown happens in onSuccess, and onError logs the failure and then calls
        // onSuccess, so the user reaches the login screen whether or not the chat logout worked.
        EMClient.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {
                Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                loginIntent.putExtra("start_type", LoginActivity.START_TYPE_CLIENT);
                // Clears the stored login flag and user, closes every activity, then opens
                // LoginActivity in client start mode.
                PreferenceUtil.put("is_login",false);
                app.setUser(null);
                app.finishAllActivities();
                startActivity(loginIntent);
                finish();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String error) {
                LogUtil.log("retrofit","--hx---onError--" + error);
                onSuccess();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
