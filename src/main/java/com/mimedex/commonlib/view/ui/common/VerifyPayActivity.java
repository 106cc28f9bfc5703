/*
 * Verifies the logged-in user's identity with an SMS code before the pay password is changed or
 * reset. onCreate attaches the presenter and initView reads the caller's type, shows the login
 * name and wires the buttons. Tapping the code button builds the request parameters and passes the
 * call to the presenter, whose showFailure callback starts the countdown and sets codeSent.
 * Tapping next checks the typed code and codeSent, then goNext picks the next screen by type and
 * closes this one.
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

import app.presenter.UserInfoPresenter;

import app.view.AccountView;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.User;
import com.mimedex.commonlib.model.params.VerifyCodyParams;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.Topbar;
import com.mimedex.commonlib.view.widget.ValidCodeButton;

import retrofit2.Call;

/**
 * Description:修改支付密码前验证身份
 */
public class VerifyPayActivity extends AutoLayoutActivity implements View.OnClickListener, AccountView, Topbar.OnTopbarClickListener {
    UserInfoPresenter requestManager = new UserInfoPresenter();
    /**
     * Read from the "type" intent extra in initView and used only by goNext to choose the next
     * screen.
     */
    private int type;
    //1为修改密码
    public final static int TYPE_SET_PASSWORD = 1;
    //2为 忘记密码
    public final static int TYPE_FORGET_PASSWORD = 2;

    Topbar topbar;
    TextView phoneText;
    EditText codeInput;
    ValidCodeButton getCodeButton;
    Button nextButton;

    private String inputCode = "";
    /**
     * Set only in showFailure, so the next button refuses to continue until a code request has
     * called back.
     */
    private boolean codeSent;
    VerifyCodyParams verifyParams = new VerifyCodyParams();
    public static final String USER_TYPE = "3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_pay);
        // Attached before initView so presenter callbacks can reach this activity; the matching
        // detachView runs in onDestroy.
        requestManager.attachView(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestManager.detachView();
    }

    private void initView() {
        // Falls back to -1 when the caller passes no "type" extra.
        type = getIntent().getIntExtra("type", -1);

        topbar = findView(R.id.topbar);
        phoneText = findView(R.id.tv_phone);
        codeInput = findView(R.id.edit_verification_code);
        getCodeButton = findView(R.id.bt_get_verify_code);
        nextButton = findView(R.id.btn_next);

        topbar.setTitleText("手机号验证").setBackBtnEnable(true).initLeftButton().setTopBarClickListener(this);
        topbar.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));


        // The same login name is sent with the code request and forwarded as "phone" in goNext.
        phoneText.setText(app.getLoginUser().loginName);
        nextButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);

    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showFailure(String msg) {//获取验证码成功
        // Starting the timer here, rather than on click, means the countdown begins only once the
        // presenter has called back.
        getCodeButton.startTimer();
        codeSent = true;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onUserResult(ResultBase<User> resultBase) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.bt_get_verify_code) {//获取验证码
            requestVerifyCode();
        } else if (viewId == R.id.btn_next) {
            // Kept in a field so goNext can forward the code as "verify_code".
            inputCode = codeInput.getText().toString();
            if (TextUtils.isEmpty(inputCode)) {
                ToastUtil.showToast("请输入验证码");
            } else if (!codeSent) {
                ToastUtil.showToast("请重新获取验证码");
            } else {
                goNext();
            }
        }
    }

    private void goNext() {
        // Only type 1 goes to the set-password screen; any other value, including 2 and the -1
        // default, takes the forgot-password path.
        if (type == TYPE_SET_PASSWORD) {
            // The target activity is named by its full class name string.
            launchSameAppClass("com.mimedex.yitiantongcheng.client.view.ui.my.SetPasswordActivity");
        } else {
            Intent intent = new Intent(context, ForgetPasswordActivity.class);
            intent.putExtra("phone", app.getLoginUser().loginName);
            intent.putExtra("type", ForgetPasswordActivity.PAY_PASSWORD_TYPE);
            intent.putExtra("verify_code", inputCode);
            startActivity(intent);
            finish();
        }
        finish();
    }

    /**
     * 接口请求验证码
     */
    private void requestVerifyCode() {
        // The reused params object has both fields set on every request, so a repeat tap sends the
        // same values.
        verifyParams.setUserType(USER_TYPE);
        verifyParams.setType("3");
        Call<ResultBase<String>> call = app.getService().sendVerifyCode(app.getLoginUser().loginName, verifyParams);
        // The outcome comes back through the AccountView callbacks, not a return value.
        requestManager.loadStringResult(call);
    }

    @Override
    public void onTobbarViewClick(View view) {
        if (view.getId() == R.id.img_btn_left) {
            finish();
        }
    }
}
