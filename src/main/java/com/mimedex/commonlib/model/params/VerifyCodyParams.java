package com.mimedex.commonlib.model.params;

/**
 * Request body of sendVerifyCode (POST app/external/{loginName}/user/send_msg): the purpose of the
 * SMS code (type) and the app's user type.
 */
public class VerifyCodyParams {
    private String type;
    private String userType;

    public void setType(String type) {
        this.type = type;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
