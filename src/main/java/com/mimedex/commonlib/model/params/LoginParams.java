package com.mimedex.commonlib.model.params;

/**
 * Request body of login and forgetPassword (POST app/external/{loginName}/user/login,
 * /forgetPassword). Passwords are sent as EncryptUtils.encrypt gives them; forgetPassword also
 * carries the SMS code (verifyCode), which the server checks.
 */
public class LoginParams {
    private String loginPass;
    private String payPassword;
    private String userType;
    private String verifyCode;

    public void setLoginPass(String loginPass) {
        this.loginPass = loginPass;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
