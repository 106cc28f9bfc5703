/*
 * Gson-mapped shop card for the home list, holding distance in meters, daily sales, free-delivery
 * and coupon flags, and a nested list of UiHomeGoodsInfo entries.
 */
package com.mimedex.commonlib.model.uimodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**首页 商铺*/
public class  UiHomeShopInfo {
    @SerializedName("distance") public double distance;                     //                                 距离(米)
    @SerializedName("shopName") public String shopName;      //：                    店铺名称
    @SerializedName("mainPhoto") public String mainPhoto;             //：              店铺背景（商家图片）
    @SerializedName("goodsInfoList") public List<UiHomeGoodsInfo> goodsInfoList;    //四个商品信息集合：
    @SerializedName("isMail") public int isMail;            //：                      是否同城包邮0默认不包邮，1包邮
    @SerializedName("saleCount") public int saleCount;            //：              每天销量
    @SerializedName("shopNum") public String shopNum;           //：                   店铺编号
    @SerializedName("address") public String address;           //：                   邮寄地址
    /**
     * The JSON key goodsTotalCount is stored in ShopGoodsCount, the only field name starting with
     * a capital letter.
     */
    @SerializedName("goodsTotalCount") public int ShopGoodsCount;  //                                    商品总数量

    /**
     * These are the isCoupon values: 1 means the shop has a coupon and 2 means it does not, while
     * 0 is what an absent key leaves.
     */
    public static final int HAVE_COUPON = 1;
    public static final int NOT_COUPON = 2;
    @SerializedName("isCoupon") public int isCoupon;            //：                   是否有优惠券 1:有，2：没有
}
