/*
 * Tests of the start and account flows: the splash leading to login, automatic login on the next
 * start, a wrong password, resetting the password by SMS code, registration, and input checks with
 * their toasts. restart closes every screen and clears App's in-memory user, so a new launch can
 * only log in from what was persisted. changePasswordElsewhere resets the password through the
 * service calls, using the code the backend recorded, which leaves the stored credentials out of
 * date. Codes for the screens are read from the backend in the same way.
 */
package com.mimedex.yitiantongcheng.ytlogistics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.model.params.LoginParams;
import com.mimedex.commonlib.model.params.VerifyCodyParams;
import com.mimedex.commonlib.util.EncryptUtils;
import com.mimedex.commonlib.util.PreferenceUtil;
import com.mimedex.commonlib.view.ui.common.ForgetPasswordActivity;
import com.mimedex.commonlib.view.ui.common.RegisterActivity;
import com.mimedex.commonlib.view.ui.common.VerifyCodyActivity;

import host.AppTestBase;

import org.junit.Test;

public class StartLoginTest extends AppTestBase {

    void tapAfterPause(String id) {
        // Leaves a 600 ms gap before the tap, the same gap the tests keep between two login
        // attempts on one screen.
        d.run(600);
        d.tap(id);
    }

    /** Closes every screen and starts the app again as a new process would find it. */
    void restart() {
        while (d.current() != null) {
            // Screens are finished one at a time from the top, with a short run after each so it
            // closes before the next one is checked.
            d.current().finish();
            d.run(100);
        }
        // Clears only the in-memory user, so the next launch relies on persisted login data.
        App.getInstance().setUser(null);
        d.launch();
        // 3000 ms covers the splash before the first real screen.
        d.run(3000);
    }

    /** Another device resets the password meanwhile, through the backend's own calls. */
    void changePasswordElsewhere(String phone, String password) throws Exception {
        VerifyCodyParams code = new VerifyCodyParams();
        code.setType("4");
        App.getInstance().getService().sendVerifyCode(phone, code).execute();
        LoginParams p = new LoginParams();
        p.setLoginPass(EncryptUtils.encrypt(password));
        // The backend's recorded code for the phone is what a user would have received by SMS.
        p.setVerifyCode(backend.getSmsCode(phone));
        assertEquals(1, App.getInstance().getService().forgetPassword(phone, p).execute().body().result);
    }

    @Test
    public void startShowsLoginThenNextStartLogsInByItself() {
        d.launch();
        assertEquals("SplashActivity", screen());
        d.run(3000);
        assertEquals("LoginActivity", screen());
        login("13800000001", "123456");
        restart();
        assertEquals("MainActivity", screen());
        // The second start skips the login screen and logs in as U1001.
        assertEquals("U1001", App.getInstance().getLoginUser().userNum);
    }

    @Test
    public void splashWaitsForARealFixAndALeftSplashOpensNothing() {
        // With a 0, 0 fix the splash does not move on after 3 s.
        d.setPosition(0, 0);
        d.launch();
        d.run(3000);
        assertEquals("SplashActivity", screen());
        d.back();
        d.setPosition(30.6586, 104.0647);
        d.run(3000);
        // Once the splash has been left, a real fix arriving afterwards opens no screen.
        assertEquals(null, screen());
    }

    @Test
    public void logInWithPhoneAndPassword() {
        d.launch();
        d.run(3000);
        login("13800000001", "654321");
        assertEquals("密码错误", toast());
        assertEquals("LoginActivity", screen());
        d.run(600);
        login("13800000001", "123456");
        assertEquals("MainActivity", screen());
        // A successful login stores the phone in preferences under login_name.
        assertEquals("13800000001", PreferenceUtil.getString("login_name", ""));
    }

    @Test
    public void failedAutoLoginAndEmptyFieldsLeaveTheLoginScreen() throws Exception {
        startLoggedIn("13800000001", "123456");
        changePasswordElsewhere("13800000001", "abcdef");
        restart();
        assertEquals("自动登录失败", toast());
        assertEquals("LoginActivity", screen());
        // After the failed automatic login, the login screen has the stored phone filled in.
        assertEquals("13800000001", text("edit_phone"));
        login("13800000001", "");
        assertEquals("请输入密码", toast());
        d.run(600);
        login("", "abcdef");
        assertEquals("请输入手机号码", toast());
        assertEquals("LoginActivity", screen());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        d.launch();
        d.run(3000);
        d.tap("tv_forget_password");
        assertEquals("VerifyCodyActivity", screen());
        d.type("edit_phone", "13800000001");
        d.tap("bt_get_verify_code");
        d.run(1000);
        d.type("edit_verification_code", backend.getSmsCode("13800000001"));
        d.tap("btn_next");
        assertEquals("ForgetPasswordActivity", screen());
        d.type("edit_password", "abcdef");
        d.type("edit_confirm_password", "abcdef");
        d.tap("btn_reset_pswd");
        d.run(1000);
        assertEquals("LoginActivity", screen());
        login("13800000001", "abcdef");
        assertEquals("MainActivity", screen());
    }

    @Test
    public void registerCreatesTheAccount() {
        d.launch();
        d.run(3000);
        // With these extras, the code step leads on to RegisterActivity, as the next assert shows.
        d.start(new Intent(d.current(), VerifyCodyActivity.class).putExtra("verify_ph_type", 2).putExtra("type", 22));
        d.type("edit_phone", "13800000009");
        d.tap("bt_get_verify_code");
        d.run(1000);
        d.type("edit_verification_code", backend.getSmsCode("13800000009"));
        d.tap("btn_next");
        assertEquals("RegisterActivity", screen());
        d.type("edit_nick_name", "新师傅");
        d.type("edit_password", "abcdef");
        d.type("edit_confirm_password", "abcdef");
        d.tap("btn_register");
        d.run(1000);
        assertEquals("LoginActivity", screen());
        d.start(new Intent(d.current(), VerifyCodyActivity.class).putExtra("verify_ph_type", 2));
        d.type("edit_phone", "13800000009");
        d.tap("bt_get_verify_code");
        d.run(1000);
        // The same phone asking for a code a second time is refused as already registered.
        assertEquals("该手机号已注册", toast());
    }

    @Test
    public void smsCodeNeedsAValidPhoneAndAFetchedCode() {
        d.launch();
        d.run(3000);
        d.tap("tv_forget_password");
        d.tap("bt_get_verify_code");
        assertEquals("请输入手机号", toast());
        d.type("edit_phone", "1380000");
        tapAfterPause("bt_get_verify_code");
        // Seven digits are rejected as an invalid phone number.
        assertEquals("请输入正确的手机号", toast());
        d.type("edit_phone", "13811112222");
        tapAfterPause("bt_get_verify_code");
        d.run(1000);
        // A well-formed number that has no account gets no code on the reset path.
        assertEquals("该手机号尚未注册", toast());
        d.type("edit_phone", "13800000001");
        tapAfterPause("btn_next");
        assertEquals("请输入验证码", toast());
        d.type("edit_verification_code", "123456");
        tapAfterPause("btn_next");
        // A typed code is refused while none has been fetched yet.
        assertEquals("请先获取验证码", toast());
        tapAfterPause("bt_get_verify_code");
        d.run(1000);
        String code = backend.getSmsCode("13800000001");
        // Picks a code certain to differ from the one sent: 000000, or 111111 when the real code
        // is 000000. The wrong code is only reported at the reset step.
        d.type("edit_verification_code", code.equals("000000") ? "111111" : "000000");
        tapAfterPause("btn_next");
        d.type("edit_password", "abcdef");
        d.type("edit_confirm_password", "abcdef");
        d.tap("btn_reset_pswd");
        d.run(1000);
        assertEquals("验证码错误", toast());
        assertEquals("ForgetPasswordActivity", screen());
        d.back();

        d.start(new Intent(d.current(), VerifyCodyActivity.class).putExtra("verify_ph_type", 2));
        d.type("edit_phone", "13800000002");
        d.tap("bt_get_verify_code");
        d.run(1000);
        assertEquals("该手机号已注册", toast());
        // A registered phone gets no code recorded in the backend.
        assertEquals(null, backend.getSmsCode("13800000002"));
    }

    @Test
    public void newPasswordsMustMatchAndBeSixToTwentyLong() {
        d.launch();
        d.run(3000);
        d.start(new Intent(d.current(), ForgetPasswordActivity.class).putExtra("phone", "13800000001")
                .putExtra("type", ForgetPasswordActivity.LOGIN_PASSWORD_TYPE));
        d.type("edit_password", "abcdef");
        d.type("edit_confirm_password", "abcdeg");
        d.tap("btn_reset_pswd");
        // Mismatched passwords are checked first.
        assertEquals("两次密码不一致，请重新输入", toast());
        d.type("edit_password", "abc");
        d.type("edit_confirm_password", "abc");
        tapAfterPause("btn_reset_pswd");
        // "abc" has 3 characters, outside the allowed 6 to 20, and the screen stays open.
        assertEquals("请输入6至20位密码", toast());
        assertEquals("ForgetPasswordActivity", screen());

        d.start(new Intent(d.current(), RegisterActivity.class).putExtra(RegisterActivity.PHONE_EXTRA, "13800000009"));
        d.type("edit_password", "abcdef");
        d.type("edit_confirm_password", "abcdef");
        d.tap("btn_register");
        // On registration the nickname is checked before the password length.
        assertEquals("请输入昵称", toast());
        d.type("edit_nick_name", "新师傅");
        d.type("edit_password", "abc");
        d.type("edit_confirm_password", "abc");
        tapAfterPause("btn_register");
        assertEquals("请输入6至20位密码", toast());
        assertEquals("RegisterActivity", screen());
    }
}
