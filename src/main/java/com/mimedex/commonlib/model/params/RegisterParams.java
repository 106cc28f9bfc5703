package com.mimedex.commonlib.model.params;

/**
 * Request body of register (POST app/external/{loginName}/user/add); the phone is the path's
 * loginName; verifyCode is the SMS code, which the server checks.
 */
public class RegisterParams {
    private String loginPass;
    private String nickName;
    private String userType;
    private String verifyCode;

    public void setLoginPass(String loginPass) {
        this.loginPass = loginPass;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
