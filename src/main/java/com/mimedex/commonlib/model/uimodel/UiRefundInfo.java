/*
 * Gson-mapped record for one refund application entry, combining refund identifiers and time,
 * goods and price data, and the acting user. It has no methods. Gson reaches each field either
 * through @SerializedName, as userRefundApplicationNum fills refundNum, or through the bare field
 * name when a field has no annotation.
 */
package com.mimedex.commonlib.model.uimodel;

import com.google.gson.annotations.SerializedName;
import com.mimedex.commonlib.model.User;

public class UiRefundInfo {
    public static final int SHOP_ITEM = 1;
    public static final int GOODS_ITEM = 2;
    public static final int MONEY_ITEM = 3;

    /**
     * These repeat the UiRefundDetailsModel values, -1 and 1 to 5, so a status read into either
     * class compares the same way.
     */
    public static final int FAIL = -1;
    public static final int SUCCEED = 1;
    public static final int PROCESSED = 2;
    public static final int LAUNCH_GOODS = 3;
    public static final int DELIVERY_GOODS = 4;
    public static final int ANEW_ISSUE_GOODS = 5;

    @SerializedName("userRefundApplicationNum")
    public String refundNum;           //退款申请编号
    @SerializedName("shopNum")
    public String shopNum;           //店铺的编号
    /**
     * shopName, status, transactionMoney, refundMoney, type and itmeType have no annotation, so
     * Gson needs JSON keys spelled exactly like these fields; absent keys leave null, 0 or 0.0.
     */
    public String shopName;          //店铺名字
    @SerializedName("orderGoodsNum")
    public String orderGoodsNum;     //订单下的商品编号
    @SerializedName("orderNum")
    public String orderNum;          //订单号
    @SerializedName("refundType")
    public String refundType;        //退款类型
    @SerializedName("refundTime")
    public String refundTime;        //申请时间
    public int status;                //退款订单状态
    @SerializedName("goodsNum")
    public String goodsNum;          //商品编码
    @SerializedName("goodsName")
    public String goodsName;         //商品名字
    @SerializedName("goodsAttribute")
    public String goodsStyle;        //商品的属性
    @SerializedName("marketPrice")
    public double marketPrice;       //商品的市场价
    @SerializedName("salePrice")
    public double salesPrice;        //商品的售价
    @SerializedName("singleActualPrice")
    public double singleActualPrice; //商品单个实际付款
    @SerializedName("actualPrice")
    public double actualPrice;       //总实际付款
    @SerializedName("goodsCount")
    public int goodsCount;           //商品数量
    @SerializedName("mainPhoto")
    public String photoUrl;          //图片
    /**
     * Gson builds a whole User from the nested object under the user key, or leaves this null when
     * that key is missing.
     */
    @SerializedName("user")
    public User user;       //操作用户
    @SerializedName("nickName")
    public String nickName;  //用户昵称

    /**
     * Independent doubles; nothing here derives either one from the other or from actualPrice.
     */
    public double transactionMoney;     //交易金额
    public double refundMoney;     //退款金额
    public int type;

    public int itmeType;

}
