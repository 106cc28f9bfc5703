/*
 * Phone verification step shared by password recovery, registration and first third-party sign-in,
 * selected by the verify_ph_type extra. onClick validates the phone for both buttons, and the code
 * button sends the number with a purpose code through StringCallPresenter. Success arrives in
 * showMessage, which records the number in sentPhone and starts the countdown. Next goes on only
 * when the typed phone equals sentPhone. It then either opens the following screen with phone and
 * code or, for third-party sign-in, posts the account and code with addThirdLogin. The presenter
 * is attached in onCreate and released in onDestroy.
 */
package com.mimedex.commonlib.view.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.Event;
import com.mimedex.commonlib.model.User;
import com.mimedex.commonlib.model.params.VerifyCodyParams;
import com.mimedex.commonlib.util.FormatUtils;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.Topbar;
import com.mimedex.commonlib.view.widget.ValidCodeButton;

import java.util.HashMap;

import app.api.ResultCallback;
import app.presenter.StringCallPresenter;
import app.presenter.ThirdPartyLoginPresenter;
import app.view.ErrorView;

import de.greenrobot.event.EventBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 手机号短信验证
 * The user enters a phone number, asks for an SMS code (sendVerifyCode) and goes on with the
 * typed code, which the server checks with the next request, by "verify_ph_type":
 * 1 forgotten login password → ForgetPasswordActivity ("phone", "type" 2, "verify_code");
 * 2 register → RegisterActivity ("phone", "verify_code");
 * 4 first third-party sign-in → the third-party account (extras third_type, third_num, third_icon,
 * third_name from LoginActivity) is bound to the phone (addThirdLogin) and the user is signed in.
 */
public class VerifyCodyActivity extends AutoLayoutActivity implements View.OnClickListener, ErrorView, Topbar.OnTopbarClickListener {

    /**
     * Values of the verify_ph_type extra. A value other than 2 or 4, including a missing extra,
     * behaves as 1 for the title, the purpose code and the next screen.
     */
    public static final int TYPE_FORGET_PASSWORD = 1;
    public static final int TYPE_REGISTER = 2;
    public static final int TYPE_THIRD_PARTY = 4;

    /**
     * SMS code purpose sent as VerifyCodyParams.type: "1" register, "2" change phone
     * (ChangePhoneActivity), "3" pay password (VerifyPayActivity), "4" forgotten login password,
     * "5" binding a third-party account.
     */
    private static final String CODE_REGISTER = "1";
    private static final String CODE_FORGET_PASSWORD = "4";
    private static final String CODE_THIRD_PARTY = "5";

    Topbar topbar;
    EditText phoneInput;
    EditText codeInput;
    ValidCodeButton getCodeButton;
    Button nextButton;

    private int verifyType;
    /**
     * codePhone holds the number of the latest send request; it becomes sentPhone only when a send
     * succeeds.
     */
    private String codePhone = "";
    /** The phone a code was sent to (set when sendVerifyCode succeeds). */
    private String sentPhone = "";
    private VerifyCodyParams verifyParams = new VerifyCodyParams();
    private StringCallPresenter presenter = new StringCallPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_cody);
        presenter.attachView(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        presenter.cancelRequests();
    }

    private void initViews() {
        verifyType = getIntent().getIntExtra("verify_ph_type", TYPE_FORGET_PASSWORD);
        topbar = findView(R.id.topbar);
        phoneInput = findView(R.id.edit_phone);
        codeInput = findView(R.id.edit_verification_code);
        getCodeButton = findView(R.id.bt_get_verify_code);
        nextButton = findView(R.id.btn_next);

        String title = verifyType == TYPE_REGISTER ? "注册" : verifyType == TYPE_THIRD_PARTY ? "绑定手机号" : "找回密码";
        topbar.setTitleText(title).setBackBtnEnable(true).setTopBarClickListener(this);
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The phone is checked before the button is identified, so both buttons need a valid
        // number. An empty field and a malformed one get different toasts.
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
        } else if (!FormatUtils.isPhoneNumber(phone)) {
            ToastUtil.showToast("请输入正确的手机号");
        } else if (view.getId() == R.id.bt_get_verify_code) {
            requestVerifyCode(phone);
        } else if (view.getId() == R.id.btn_next) {
            String code = codeInput.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast("请输入验证码");
            } else if (!phone.equals(sentPhone)) {
                ToastUtil.showToast("请先获取验证码");
            } else {
                goNext(phone, code);
            }
        }
    }

    private void requestVerifyCode(String phone) {
        codePhone = phone;
        // Cleared until this send succeeds, so Next stays refused while the request is pending and
        // after a failed send, since showError leaves sentPhone unchanged.
        sentPhone = "";
        verifyParams.setUserType(getAppType());
        // Maps the screen type to the server's purpose code: type 2 gives "1", type 4 gives "5",
        // and any other type gives "4".
        verifyParams.setType(verifyType == TYPE_REGISTER ? CODE_REGISTER
                : verifyType == TYPE_THIRD_PARTY ? CODE_THIRD_PARTY : CODE_FORGET_PASSWORD);
        presenter.requestString(app.getService().sendVerifyCode(phone, verifyParams));
    }

    private void goNext(String phone, String code) {
        if (verifyType == TYPE_REGISTER) {
            Intent intent = new Intent(context, RegisterActivity.class);
            intent.putExtra(RegisterActivity.PHONE_EXTRA, phone);
            intent.putExtra("verify_code", code);
            startActivity(intent);
            // finish removes this step from the back stack, so pressing back on the next screen
            // does not return here.
            finish();
        } else if (verifyType == TYPE_THIRD_PARTY) {
            bindThirdParty(phone, code);
        } else {
            Intent intent = new Intent(context, ForgetPasswordActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("type", ForgetPasswordActivity.LOGIN_PASSWORD_TYPE);
            intent.putExtra("verify_code", code);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Binds the third-party account LoginActivity signed in with to this phone; the answer is the
     * user, who is then signed in.
     */
    private void bindThirdParty(String phone, String code) {
        // The third-party details are read from the intent that launched this activity.
        Intent data = getIntent();
        HashMap<String, RequestBody> parts = new HashMap<>();
        // A missing third_type is sent as "0", and missing strings become empty parts through
        // textPart.
        parts.put("thirdType", textPart(String.valueOf(data.getIntExtra("third_type", 0))));
        parts.put("thirdNum", textPart(data.getStringExtra("third_num")));
        parts.put("thirdIcon", textPart(data.getStringExtra("third_icon")));
        parts.put("thirdName", textPart(data.getStringExtra("third_name")));
        parts.put("userType", textPart(getAppType()));
        parts.put("verifyCode", textPart(code));
        // The loading indicator shown here is hidden in onFinish.
        showLoading();
        Call<ResultBase<User>> call = app.getService().addThirdLogin(phone, parts);
        call.enqueue(new ResultCallback<ResultBase<User>>() {
            @Override
            public void onSuccess(Call call, ResultBase<User> result) {
                // Stores the returned user as the signed-in user, then posts a login_success event
                // on the default EventBus before this screen closes.
                new ThirdPartyLoginPresenter().saveUserInfo(result.obj);
                EventBus.getDefault().post(new Event<String>("login_success", ""));
                finish();
            }

            @Override
            public void onError(Call<ResultBase<User>> call, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private static RequestBody textPart(String value) {
        // Null becomes an empty text/plain part, so every key in the map is always sent with a
        // body.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /**
     * The code was sent (StringCallPresenter.requestString success).
     */
    @Override
    public void showMessage(String code) {
        // The countdown starts only after the server has accepted the send, and only then can the
        // number be used with Next.
        sentPhone = codePhone;
        getCodeButton.startTimer();
        ToastUtil.showToast("验证码已发送");
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showWarning(String msg) {
        ToastUtil.showToast(msg);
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
    public void onTobbarViewClick(View view) {
        if (view.getId() == R.id.img_btn_left) {
            finish();
        }
    }
}
