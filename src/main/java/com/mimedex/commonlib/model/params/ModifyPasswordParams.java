/*
 * Holds new and old values for both the login password and the payment password. The strings are
 * stored as given, with no hashing, comparison or validation in this class.
 */
package com.mimedex.commonlib.model.params;

public class ModifyPasswordParams {

    /**
     * loginPass : 登录密码
     * payPassword : 支付密码
     * oldLoginPass : 旧登录密码
     * oldPayPassword : 旧支付密码
     */

    private String loginPass;
    private String payPassword;
    /**
     * Each new value has a matching old-value field: loginPass pairs with oldLoginPass, and
     * payPassword pairs with oldPayPassword.
     */
    private String oldLoginPass;
    private String oldPayPassword;

    public String getLoginPass() {
        return loginPass;
    }

    public void setLoginPass(String loginPass) {
        this.loginPass = loginPass;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getOldLoginPass() {
        return oldLoginPass;
    }

    public void setOldLoginPass(String oldLoginPass) {
        this.oldLoginPass = oldLoginPass;
    }

    public String getOldPayPassword() {
        return oldPayPassword;
    }

    public void setOldPayPassword(String oldPayPassword) {
        this.oldPayPassword = oldPayPassword;
    }
}
