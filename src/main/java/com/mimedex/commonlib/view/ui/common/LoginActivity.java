/*
 * Signs a user in, either with phone and password or through a QQ, WeChat or Weibo account
 * authorized by ShareSDK, and sends them to the right screen for the app variant it runs in.
 * Account login encrypts the password, adds a user type chosen in initViews and hands the call to
 * ThirdPartyLoginPresenter, which answers through onUserLoaded. Third-party login keeps the
 * authorized Platform and the chosen thirdPartyType, asks the server for the bound user, and gets
 * the answer in onUserUpdated, which either logs into IM or opens phone verification. Once the
 * presenter calls hideProgress, the screen opens the variant's main activity or posts a
 * login_success event, then finishes.
 */
package com.mimedex.commonlib.view.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.presenter.ThirdPartyLoginPresenter;
import app.view.UserInfoView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.Event;
import com.mimedex.commonlib.model.User;
import com.mimedex.commonlib.model.params.LoginParams;
import com.mimedex.commonlib.util.EncryptUtils;
import com.mimedex.commonlib.util.LogUtil;
import com.mimedex.commonlib.util.PreferenceUtil;
import com.mimedex.commonlib.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import retrofit2.Call;

public class LoginActivity extends AutoLayoutActivity implements View.OnClickListener,UserInfoView,PlatformActionListener {

    /**
     * Compared with the "start_type" extra in hideProgress; when they match, a client-app login
     * opens the client main screen instead of posting a login_success event. The extra defaults to
     * -1 when absent.
     */
    public static int START_TYPE_CLIENT = 1;//从客户端启动

    ImageView logoImage;
    EditText phoneInput;
    EditText passwordInput;
    Button loginButton;
    TextView forgetPasswordText;
    TextView registerText;
    ImageView qqImage;
    ImageView wxImage;
    ImageView sinaImage;
    ImageView cancelImage;

    LinearLayout accountLoginLayout;
    LinearLayout thirdLoginLayout;

    String phone;
    String password;
    /**
     * Sent as the login user type: "3" for the client app, "2" for the shop app, "4" for any other
     * variant; set once in initViews.
     */
    String userType;
    /**
     * Set in onClick to 1 for QQ, 2 for WeChat and 3 for Weibo, then read by onComplete and
     * openThirdPartyVerify; it stays 0 until a third-party icon is tapped.
     */
    int thirdPartyType;


    LoginParams loginParams = new LoginParams();

    /**
     * Platform from the last successful authorization, set in onComplete; openThirdPartyVerify
     * reads the authorized user's id, icon and name from it.
     */
    Platform platform;
    private int startType;
    ThirdPartyLoginPresenter loginPresenter = new ThirdPartyLoginPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
        // Attached after initViews so presenter callbacks find the views ready; detached again in
        // onDestroy.
        loginPresenter.attachView(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginPresenter.detachView();
        ToastUtil.dismissDialog(context);
    }

    private void initViews() {
        startType = getIntent().getIntExtra("start_type", -1);
        logoImage = findView(R.id.img_logo);
        phoneInput = findView(R.id.edit_phone);
        passwordInput = findView(R.id.edit_password);
        loginButton = findView(R.id.btn_login);
        forgetPasswordText = findView(R.id.tv_forget_password);
        registerText = findView(R.id.tv_register);

        qqImage = findView(R.id.img_qq);
        sinaImage = findView(R.id.img_sina);
        wxImage = findView(R.id.img_wx);
        cancelImage = findView(R.id.iv_cancel);

        accountLoginLayout = findView(R.id.ll_account_login);
        thirdLoginLayout = findView(R.id.ll_third_login);

        // Prefills the phone field with the saved login name, or leaves it empty if none is saved,
        // and puts the cursor at the end.
        phoneInput.setText(PreferenceUtil.getString("login_name", ""));
        phoneInput.setSelection(phoneInput.getText().length());

        // Only the client variant keeps the account and third-party login rows and shows the
        // cancel button; the shop variant hides both rows, and the default variant also hides the
        // register link.
        if (isClientApp()) {
            userType = "3";
            cancelImage.setVisibility(View.VISIBLE);
        } else if (isYtShopApp()) {
            userType = "2";
            thirdLoginLayout.setVisibility(View.GONE);
            accountLoginLayout.setVisibility(View.GONE);
        } else {
            //  默认为物流
            userType = "4";
            thirdLoginLayout.setVisibility(View.GONE);
            accountLoginLayout.setVisibility(View.GONE);
            registerText.setVisibility(View.GONE);
        }

        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);

        qqImage.setOnClickListener(this);
        wxImage.setOnClickListener(this);
        sinaImage.setOnClickListener(this);
        cancelImage.setOnClickListener(this);
    }

    /**
     * Opens the verification screen for registration or password recovery; type selects which, and
     * the fixed "type" extra 22 is passed along unchanged.
     */
    private void openVerifyCode(int type) {
        Intent intent = new Intent(context, VerifyCodyActivity.class);
        intent.putExtra("verify_ph_type", type);
        intent.putExtra("type", 22);
        startActivity(intent);
    }

    /**
     * Uses the phone and password captured in onClick after both were checked as non-empty; the
     * password is encrypted before it goes into loginParams, and the phone is sent as a separate
     * argument.
     */
    private void login() {
        loginParams.setLoginPass(EncryptUtils.encrypt(password));
        loginParams.setUserType(userType);
        Call<ResultBase<User>> call = app.getService().login(phone, loginParams);

        loginPresenter.loadUser(call);
    }

    /**
     * Client app: always goes on to IM login. Shop app: goes on only when auditShopStatus is 1;
     * otherwise it hides the indicator and opens the shop info screen without finishing, so the
     * user can return here. Any other variant opens the logistics main screen and finishes, with
     * no IM login.
     */
    @Override
    public void onUserLoaded(User user) {
        if (this.isClientApp()) {
            loginPresenter.loginIm(user.userNum);
        } else if (this.isYtShopApp()) {
            if (user.auditShopStatus == 1) {
                loginPresenter.loginIm(user.userNum);
            } else {
                super.hideLoading();
                launchSameAppClass("com.mimedex.yitiantongcheng.ytshop.ui.account.ShopInfoActivity");
            }
        } else {
            launchSameAppClass("com.mimedex.yitiantongcheng.ytlogistics.MainActivity");
            finish();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
        super.hideLoading();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    /**
     * Does nothing in the client and shop variants, so the indicator stays up across the login and
     * IM steps; this class calls super.hideLoading() directly wherever it must hide the indicator
     * in every variant.
     */
    @Override
    public void hideLoading() {
        if (!this.isClientApp() && !this.isYtShopApp()) {
            super.hideLoading();
        }
    }

    /**
     * End of a successful flow: hides the indicator and opens the client or shop main screen. The
     * client screen opens only when started with START_TYPE_CLIENT; otherwise listeners are told
     * through EventBus. Every variant then finishes.
     */
    @Override
    public void hideProgress() {
        super.hideLoading();

        if (this.isClientApp()) {
            if(startType == START_TYPE_CLIENT){
                launchSameAppClass("com.mimedex.yitiantongcheng.client.MainActivity");
            }else{
                EventBus.getDefault().post(new Event<String>("login_success", ""));
            }

        } else if (this.isYtShopApp()) {
            launchSameAppClass("com.mimedex.yitiantongcheng.ytshop.MainActivity");
        }

        finish();
    }

    /**
     * Expects a non-null message, since indexOf is called on it. The toast goes through
     * runOnUiThread, so this method can be called off the main thread.
     */
    @Override
    public void showMessage(String message) {
        if (message.indexOf("already login") != -1) {
            message = "用户已登陆";
        }
        super.hideLoading();

        final String msg = message;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    ToastUtil.showToast(msg);
            }
        });
    }



    /**
     * A user with a non-empty userNum means the third-party account is already bound, so it is
     * saved and logged into IM. A null user or an empty userNum opens phone verification with the
     * platform's user data so the account can be linked.
     */
    @Override
    public void onUserUpdated(User user) {
        if(user!=null && ToastUtil.isNotEmpty(user.userNum)){
            loginPresenter.saveUserInfo(user);

            loginPresenter.loginIm(user.userNum);
        }else {
            openThirdPartyVerify();
        }

        super.hideLoading();
    }

    @Override
    public void showWarning(String warning) {
        ToastUtil.showToast(warning);

        super.hideLoading();
    }

    /**
     * Depends on the platform field set in onComplete; VerifyCodyActivity receives the third-party
     * type, user id, avatar and display name.
     */
    private void openThirdPartyVerify() {
        Intent intent = new Intent(context, VerifyCodyActivity.class);
        intent.putExtra("third_type", thirdPartyType);
        intent.putExtra("third_num", platform.getDb().getUserId());
        intent.putExtra("third_icon", platform.getDb().getUserIcon());
        intent.putExtra("third_name", platform.getDb().getUserName());
        intent.putExtra("verify_ph_type", VerifyCodyActivity.TYPE_THIRD_PARTY);

        launchIntent(intent);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_register) {
            //   跳转到注册页面
            openVerifyCode(VerifyCodyActivity.TYPE_REGISTER);
        } else if (id == R.id.tv_forget_password) {
            //   跳转到修改密码页面 找回密码页面
            openVerifyCode(VerifyCodyActivity.TYPE_FORGET_PASSWORD);
        } else if (id == R.id.btn_login) {
            //  用户登录
            phone = phoneInput.getText().toString().trim();
            // Both inputs are trimmed, so input made only of whitespace counts as empty and is
            // rejected below.
            password = passwordInput.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入手机号码");
            } else if (TextUtils.isEmpty(password)) {
                ToastUtil.showToast("请输入密码");
            } else {
                login();
            }
        } else if (id == R.id.iv_cancel) {
            finish();
        } else if (id == R.id.img_qq) {
            //  QQ登陆
            authorizeThirdParty(ThirdPartyLoginPresenter.QQ_PLATFORM);
            // Set after authorize() is called; onComplete reads this value when it builds the
            // loginThird request.
            thirdPartyType = 1;
        } else if (id == R.id.img_wx) {
            //  微信登陆
            authorizeThirdParty(ThirdPartyLoginPresenter.WECHAT_PLATFORM);
            thirdPartyType = 2;
        } else if (id == R.id.img_sina) {
            //  微博登陆
            authorizeThirdParty(ThirdPartyLoginPresenter.WEIBO_PLATFORM);
            thirdPartyType = 3;
        }
    }

    /**
     * Makes this activity the listener, so onComplete, onError or onCancel report the result of
     * the authorization.
     */
    public void authorizeThirdParty(String name) {
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(this);
        platform.authorize();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Kept for openThirdPartyVerify, which needs the authorized user's details if the server
        // finds no bound account.
        this.platform = platform;
        LogUtil.log("测试", "============  onComplete  ===========");
        // Looks up the server account by the platform user id and thirdPartyType; the result
        // arrives in onUserUpdated.
        Call<ResultBase<User>> call = app.getService().loginThird(platform.getDb().getUserId(), thirdPartyType);
        loginPresenter.refreshUser(call);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Failures and cancellations are only logged; the screen stays as it is.
        LogUtil.log("测试", "============  onError  ===========" + throwable.getMessage());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtil.log("测试", "============  onCancel  ==========");
    }
}
