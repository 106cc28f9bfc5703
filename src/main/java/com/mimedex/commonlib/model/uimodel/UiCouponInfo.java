/*
 * Gson-mapped coupon: its number and name, a whole-number discount that applies once the threshold
 * amount is reached, start and end times as strings, and the user's own coupon number.
 */
package com.mimedex.commonlib.model.uimodel;

import com.google.gson.annotations.SerializedName;

public class UiCouponInfo {
    @SerializedName("couponNum")public String couponNum;     //优惠券编号
    @SerializedName("couponName")public String couponName;      // 优惠券名称
    @SerializedName("lessMoney")public int lessMoney;       // 可优惠金额/抵金额/减
    @SerializedName("fullMoney")public int fullMoney;       //满多少金额
    @SerializedName("startTime")public String startTime;      //启示时间
    @SerializedName("endTime")public String endTime;       //结束时间
    @SerializedName("userCouponNum")public String userCouponNum;       //用户优惠券编号
    @SerializedName("mainPhoto")public String mainPhoto;       //商品图片
}
