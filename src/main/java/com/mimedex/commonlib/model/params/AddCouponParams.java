/*
 * Request body pairing a coupon number with a shop number; both fields start null, and the
 * accessors store and return them unchanged.
 */
package com.mimedex.commonlib.model.params;

public class AddCouponParams {

    /**
     * couponNum : 优惠卷发放信息编号
     * shopNum : 店铺编号
     */

    private String couponNum;
    private String shopNum;

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getShopNum() {
        return shopNum;
    }

    public void setShopNum(String shopNum) {
        this.shopNum = shopNum;
    }
}
