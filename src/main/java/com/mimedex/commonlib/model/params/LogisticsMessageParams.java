package com.mimedex.commonlib.model.params;

/**
 * Request body of listLogisticsMessages (POST app/sms/list): smsType "YDTZ" waybill or "WLTZ"
 * logistics notices, sysType 1 messages or 2 system notices, of one user or shop.
 */
public class LogisticsMessageParams extends PageParamsBase {
    private String shopNum;
    private String smsType;
    private int sysType;
    private String userNum;

    public void setShopNum(String shopNum) {
        this.shopNum = shopNum;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public void setSysType(int sysType) {
        this.sysType = sysType;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }
}
