/*
 * Gson-mapped row for the order submission list that reads cart-style keys such as
 * shopCarAttribute and shopCarCount. The unannotated fields, shopName, totalPrice, coupon,
 * freight, itmeType and orderRemark, are filled only from keys spelled exactly like those fields.
 */
package com.mimedex.commonlib.model.uimodel;

import com.google.gson.annotations.SerializedName;
import com.mimedex.commonlib.model.CouponInfo;

public class UiSubmitOrderGoodsInfo  {

    @SerializedName("shopNum")
    public String shopNum;           //店铺的编号
    @SerializedName("shopCartNum")
    public String shopCartNum;       //购物车的编号
    @SerializedName("goodsNum")
    public String goodsNum;          //商品编码
    @SerializedName("goodsName")
    public String goodsName;         //商品名字
    @SerializedName("shopCarAttribute")
    public String goodsStyle;        //商品的属性
    @SerializedName("marketPrice")
    public double marketPrice;       //商品的市场价
    @SerializedName("salePrice")
    public double salesPrice;        //商品的售价
    @SerializedName("shopCarCount")
    public int goodsCount;           //商品数量
    @SerializedName("mainPhoto")
    public String photoUrl;          //图片
    public String shopName;          //店铺名字
    public double totalPrice;        //店铺, 商品以及邮费合计
    public CouponInfo coupon;       //优惠券
    public double freight;           //邮费
    public int itmeType;
    public String orderRemark;

    /**
     * SHOP and GOODS equal SHOP_ITEM and GOODS_ITEM (1 and 2), and SUBTRACT_NUMBER equals
     * MONEY_ITEM (3), so a bare int cannot distinguish these two sets of codes.
     */
    public static final int SHOP = 1;
    public static final int GOODS = 2;
    public static final int SUBTRACT_NUMBER = 3;
    public static final int ADD_NUMBER = 4;
    public static final int SELECT_COUPON = 5;

    public static final int SHOP_ITEM = 1;
    public static final int GOODS_ITEM = 2;
    public static final int MONEY_ITEM = 3;
}
