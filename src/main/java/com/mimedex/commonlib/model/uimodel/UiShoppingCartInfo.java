/*
 * Gson-mapped shopping cart row. The cart JSON uses the keys shopCarAttribute and shopCarCount,
 * which land in goodsStyle and goodsCount. isParent, isChecked and ChildCount have no annotation
 * and start as false, false and 0 unless code sets them or JSON supplies keys with exactly those
 * names.
 */
package com.mimedex.commonlib.model.uimodel;

import com.google.gson.annotations.SerializedName;

public class UiShoppingCartInfo  {

    @SerializedName("shopNum")
    public String shopNum;           //店铺的编号
    @SerializedName("shopCartNum")
    public String shopCartNum;       //购物车的编号
    @SerializedName("goodsNum")
    public String goodsNum;          //商品编码
    public String shopName;          //店铺名字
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
    public boolean isParent = false; //是否是父节点
    public boolean isChecked = false;//是否选中
    public int ChildCount;            //商品数量

    /**
     * Codes 1 to 5 are pairwise distinct, so any one value maps to a single name in this class.
     */
    public static final int CHECKED_STATE = 1;
    public static final int SHOP = 2;
    public static final int SUBTRACT_NUMBER = 3;
    public static final int ADD_NUMBER = 4;
    public static final int ATTRIBUTE_ALTER = 5;

}
