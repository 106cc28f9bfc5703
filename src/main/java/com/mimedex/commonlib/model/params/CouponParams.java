package com.mimedex.commonlib.model.params;

/**
 * Request body of listUserCoupons (POST app/{userNum}/coupon/user/list): coupons of one shop in
 * one status.
 */
public class CouponParams {
    private String shopNum;
    private int status;

    public void setShopNum(String shopNum) {
        this.shopNum = shopNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
