/*
 * Collects a nickname and a password typed twice, validates them when the register button is
 * tapped, and sends a register request for the phone number passed in the starting intent.
 * initViews reads that phone extra, binds the views and picks the user type from which app is
 * running. onClick trims the three fields and checks them in a fixed order, stopping at the first
 * failed rule with a toast. submitRegister fills the shared RegisterParams and hands the call to
 * the presenter. A result closes the screen, and an error is shown as a toast.
 */
package com.mimedex.commonlib.view.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.presenter.SimplePresenter;

import app.view.FinishView;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.params.RegisterParams;
import com.mimedex.commonlib.util.EncryptUtils;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.ContainsEmojiEditText;
import com.mimedex.commonlib.view.widget.Topbar;

import retrofit2.Call;

public class RegisterActivity extends AutoLayoutActivity implements View.OnClickListener,FinishView,Topbar.OnTopbarClickListener {

    public static final String PHONE_EXTRA = "phone";

    Topbar topbar;
    ContainsEmojiEditText nickNameEdit;
    EditText passwordEdit;
    EditText confirmPasswordEdit;
    Button registerButton;
    /**
     * One params object is reused for every submit, and each submit overwrites all four fields it
     * sets.
     */
    RegisterParams registerParams = new RegisterParams();
    TextView agreementText;

    SimplePresenter presenter = new SimplePresenter();
    String nickName;
    String password;
    String confirmPassword;
    private String userType="";
    private String phone="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initViews();
        // Attached after the views exist, so presenter callbacks such as onResult and showError
        // can act on them.
        presenter.attachView(this);

    }

    private void initViews(){

        // getStringExtra returns null when the extra is absent, and that value is later sent
        // unchanged as the phone argument.
        phone=getIntent().getStringExtra(PHONE_EXTRA);
        topbar=findView(R.id.topbar);
        nickNameEdit=findView(R.id.edit_nick_name);
        passwordEdit=findView(R.id.edit_password);
        confirmPasswordEdit=findView(R.id.edit_confirm_password);
        agreementText=findView(R.id.tv_user_agreement);
        registerButton=findView(R.id.btn_register);

        topbar.setTitleText("注册").setBackBtnEnable(true).initLeftButton().setTopBarClickListener(this);
        topbar.setBackgroundColor(ContextCompat.getColor(context, com.mimedex.commonlib.R.color.transparent));

        SpannableString spannable=new SpannableString(getString(R.string.user_agreement));
        // Colours characters 7 through 15 of the agreement string white, because the end index is
        // exclusive; if the string resource becomes shorter than 16 characters, setSpan throws an
        // IndexOutOfBoundsException.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 7, 16, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(spannable);

        registerButton.setOnClickListener(this);

        // If neither app check matches, userType keeps its field initializer value.
        if(isClientApp()){
            userType="3";
        }else if(isYtShopApp()){
            userType="2";
        }
    }

    @Override
    public void onTobbarViewClick(View view) {
        if (view.getId()== R.id.img_btn_left){
            finish();
        }
    }

    private void submitRegister(){
        registerParams.setNickName(nickName);
        // Only the password goes through EncryptUtils; the nickname is sent as entered after
        // trimming.
        registerParams.setLoginPass(EncryptUtils.encrypt(password));
        registerParams.setUserType(userType);
        // The verify code is read from the intent on each submit and is null if the starter did
        // not supply it.
        registerParams.setVerifyCode(getIntent().getStringExtra("verify_code"));
        Call<ResultBase> call=app.getService().register(phone,registerParams);
        presenter.requestSimple(call);
    }

    @Override
    public void onResult(ResultBase resultBase) {
        // Any delivered result closes the screen; this method does not inspect resultBase.
        finish();
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void onFinish() {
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
    public void onClick(View view) {
        // Trimming comes before every check, so a password of only spaces counts as empty and "
        // abcde " becomes 5 characters and fails the length rule.
        nickName=nickNameEdit.getText().toString().trim();
        password=passwordEdit.getText().toString().trim();
        confirmPassword=confirmPasswordEdit.getText().toString().trim();

        if (TextUtils.isEmpty(nickName)){
            ToastUtil.showToast("请输入昵称");
        }else if (TextUtils.isEmpty(password)){
            ToastUtil.showToast("请输入密码");
        }else if (TextUtils.isEmpty(confirmPassword)){
            ToastUtil.showToast("请再次输入密码");
        }else if (!password.equals(confirmPassword)){
            ToastUtil.showToast("两次密码不一致，请重新输入");
        }else if(password.length()<6||password.length()>20){
            ToastUtil.showToast("请输入6至20位密码");
        }else {
            submitRegister();
        }

    }
}
