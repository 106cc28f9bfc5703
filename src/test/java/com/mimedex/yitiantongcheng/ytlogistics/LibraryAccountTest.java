/*
 * Drives the library's account screens from a logged-in session. These cover resetting the pay
 * password after an SMS check and changing the login phone number. Each form's refusals are
 * checked in the order it raises them. SMS codes are read back from backend for the number they
 * were sent to. The new pay password is confirmed by logging in through the app's service and
 * reading the returned user.
 */
package com.mimedex.yitiantongcheng.ytlogistics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.model.params.LoginParams;
import com.mimedex.commonlib.util.EncryptUtils;
import com.mimedex.commonlib.view.ui.common.ChangePhoneActivity;
import com.mimedex.commonlib.view.ui.common.VerifyPayActivity;

import host.AppTestBase;

import org.junit.Test;

public class LibraryAccountTest extends AppTestBase {

    /**
     * Every refusal check is a tap followed by the toast it must show.
     */
    void tapExpecting(String id, String toast) {
        d.tap(id);
        d.run(1000);
        assertEquals(toast, toast());
    }

    /** VerifyPayActivity as ModifyPasswordActivity's "forgot pay password" opens it, up to the SMS code sent. */
    void openVerifyPay() {
        startLoggedIn("13800000001", "123456");
        d.start(new Intent(d.app, VerifyPayActivity.class).putExtra("type", VerifyPayActivity.TYPE_FORGET_PASSWORD));
        assertEquals("13800000001", text("tv_phone"));
        d.tap("bt_get_verify_code");
        d.run(1000);
    }

    @Test
    public void verifyPhoneBySmsThenSetPayPassword() throws Exception {
        openVerifyPay();
        // Types the code that backend holds for the number shown in tv_phone.
        d.type("edit_verification_code", backend.getSmsCode("13800000001"));
        d.tap("btn_next");
        assertEquals("ForgetPasswordActivity", screen());
        d.type("edit_password", "654321");
        d.type("edit_confirm_password", "654321");
        tapExpecting("btn_reset_pswd", "支付密码已设置");
        assertEquals("MainActivity", screen());
        LoginParams p = new LoginParams();
        // Logs in with the encrypted login password and compares the returned payPassword with the
        // encrypted new value.
        p.setLoginPass(EncryptUtils.encrypt("123456"));
        p.setUserType("4");
        assertEquals(EncryptUtils.encrypt("654321"),
                App.getInstance().getService().login("13800000001", p).execute().body().obj.payPassword);
    }

    @Test
    public void wrongSmsCodeAndBadPayPasswordAreRefused() {
        openVerifyPay();
        tapExpecting("btn_next", "请输入验证码");
        // Picks a code that cannot equal the one sent: 111111 when the real one is 000000,
        // otherwise 000000. Next still opens ForgetPasswordActivity, so the code is only refused
        // at reset.
        d.type("edit_verification_code", "000000".equals(backend.getSmsCode("13800000001")) ? "111111" : "000000");
        d.tap("btn_next");
        d.type("edit_password", "65432");
        d.type("edit_confirm_password", "65432");
        // Length is checked before the code, so five digits are refused first.
        tapExpecting("btn_reset_pswd", "请输入6位支付密码");
        d.type("edit_password", "654321");
        d.type("edit_confirm_password", "654321");
        tapExpecting("btn_reset_pswd", "验证码错误");
        assertEquals("ForgetPasswordActivity", screen());
    }

    @Test
    public void changeLoginPhoneThenLogInWithIt() {
        startLoggedIn("13800000002", "654321");
        d.start(new Intent(d.app, ChangePhoneActivity.class));
        assertEquals("当前登录号码：13800000002", text("tv_login_phone"));
        d.type("edit_password", "654321");
        d.type("edit_change_phone", "13700000009");
        d.tap("bt_get_verify_code");
        d.run(1000);
        d.type("edit_verify_cody", backend.getSmsCode("13700000009"));
        tapExpecting("bt_change", "手机号已更换，请重新登录");
        assertEquals("LoginActivity", screen());
        // After the change only the login screen is left.
        assertEquals("logged-in screens left behind", 1, d.stack.size());
        // The new number logs in with the unchanged password.
        login("13700000009", "654321");
        assertEquals("MainActivity", screen());
    }

    @Test
    public void changePhoneRefusals() {
        startLoggedIn("13800000002", "654321");
        d.start(new Intent(d.app, ChangePhoneActivity.class));
        // The refusals come in order: no password, a malformed number, a number already
        // registered, and changing before any code was sent.
        tapExpecting("bt_get_verify_code", "请输入登录密码");
        d.type("edit_password", "000000");
        d.type("edit_change_phone", "12345");
        tapExpecting("bt_get_verify_code", "手机格式不正确，请重新输入");
        d.type("edit_change_phone", "13800000001");
        tapExpecting("bt_get_verify_code", "该手机号已注册");
        tapExpecting("bt_change", "请先获取验证码");

        d.type("edit_change_phone", "13700000009");
        d.tap("bt_get_verify_code");
        d.run(1000);
        String code = backend.getSmsCode("13700000009");
        d.type("edit_verify_cody", code);
        // the code was sent to another number than the one now typed
        d.type("edit_change_phone", "13700000008");
        tapExpecting("bt_change", "请先获取验证码");
        d.type("edit_change_phone", "13700000009");
        // With the code's number typed again, the password is checked next. 000000, typed earlier,
        // is wrong for this account.
        tapExpecting("bt_change", "登录密码错误");
        d.type("edit_password", "654321");
        // Same choice of a code that differs from the real one, now with the correct password.
        d.type("edit_verify_cody", "000000".equals(code) ? "111111" : "000000");
        tapExpecting("bt_change", "验证码错误");
        assertEquals("ChangePhoneActivity", screen());
    }
}
