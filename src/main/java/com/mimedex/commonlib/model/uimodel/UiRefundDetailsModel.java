/*
 * Plain Gson-mapped holder for one row of a refund details view, grouping shop, goods, account and
 * refund-status fields. It has no methods and does not implement Parcelable.
 */
package com.mimedex.commonlib.model.uimodel;

import com.google.gson.annotations.SerializedName;

public class UiRefundDetailsModel {
    public static final int SHOP_ITEM = 1;
    public static final int GOODS_ITEM = 2;

    /**
     * Refund status codes: FAIL is -1 and the rest run from 1 to 5. The status field is 0 when
     * JSON has no status key, and 0 matches none of these constants.
     */
    public static final int FAIL = -1;
    public static final int SUCCEED = 1;
    public static final int PROCESSED = 2;
    public static final int LAUNCH_GOODS = 3;
    public static final int DELIVERY_GOODS = 4;
    public static final int ANEW_ISSUE_GOODS = 5;


    /*店铺内容*/
    @SerializedName("shopNum")
    public String shopNums;           //店铺的编号
    @SerializedName("shopName")
    public String shopNames;           //店铺的名字

    /*商品内容*/
    @SerializedName("goodsNum")
    public String goodsNum;          //商品编码
    @SerializedName("goodsName")
    public String goodsNames;           //商品名字
    @SerializedName("mainPhoto")
    public String mainPhoto;           //商品图片
    @SerializedName("goodsAttribute")
    public String goodsAttributes;           //商品的属性
    @SerializedName("marketPrice")
    public double marketPrices;           //商品的市场价
    @SerializedName("salePrice")
    public double salePrice;           //商品的售价
    @SerializedName("singleActualPrice")
    public double singleActualPrice;           //商品单个实际付款
    @SerializedName("actualPrice")
    public double actualPrice;           //总实际付款
    @SerializedName("goodsCount")
    public int goodsCounts;           //商品个数
    @SerializedName("productDetail")
    public String productDetails;           //商品详情

    /*账号内容*/
    @SerializedName("nickName")
    public String nickName;           //用户名字
    @SerializedName("userPhoto")
    public String userPhoto;           //用户头像

    /*退款订单状态*/
    @SerializedName("status")
    public int status;  //退款订单状态

    /**
     * Unannotated, so Gson fills it only from a key spelled itmeType; otherwise it stays 0, which
     * equals neither SHOP_ITEM nor GOODS_ITEM.
     */
    public int itmeType;
}
