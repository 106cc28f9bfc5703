package com.mimedex.commonlib.model.params;

/**
 * Request body of addAccountMoney (POST app/{userNum}/account/add); the caller also takes the
 * path's userNum from it.
 */
public class UpMoneyParams {
    private String userNum;

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }
}
