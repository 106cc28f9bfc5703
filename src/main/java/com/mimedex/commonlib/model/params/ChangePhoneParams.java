package com.mimedex.commonlib.model.params;

/**
 * Request body of updateUserPhone (POST app/external/{loginName}/user/updateUserPhone); the new
 * phone is the path's loginName, the old login name and encrypted password prove the owner, and
 * verifyCode, the SMS code sent to the new phone, proves the new phone.
 */
public class ChangePhoneParams {
    private String oldLoginName;
    private String oldLoginPass;
    private String userNum;
    private String verifyCode;

    public void setOldLoginName(String oldLoginName) {
        this.oldLoginName = oldLoginName;
    }

    public void setOldLoginPass(String oldLoginPass) {
        this.oldLoginPass = oldLoginPass;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
