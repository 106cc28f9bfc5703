package com.mimedex.commonlib.model.params;

/**
 * Paged account-record list for one shop. consumType "0" covers all record types.
 */
public class RecordParams extends PageParamsBase {
    /**
     * consumType : 5
     * shopNum : ab8789397e624490a15028ebe77cd79d
     */

    //消费类型(0 全部 1 外卖入账 2外卖提现 3全民推广拉新 4 消费佣金 5 连锁加盟佣金  6交易金 7 店铺扶持金 8店铺服务费 9 商城平台入账 10转账入账 11 转让入账 12 活动充值 13店铺盈利)
    private String consumType;
    private String shopNum;

    /**
     * Stored beside consumType but never derived from it here. Each must be set on its own.
     */
    private String consumTypeString;


    public String getConsumType() {
        return consumType;
    }

    public void setConsumType(String consumType) {
        this.consumType = consumType;
    }

    public String getShopNum() {
        return shopNum;
    }

    public void setShopNum(String shopNum) {
        this.shopNum = shopNum;
    }

    public String getConsumTypeString() {
        return consumTypeString;
    }

    public void setConsumTypeString(String consumTypeString) {
        this.consumTypeString = consumTypeString;
    }
}
