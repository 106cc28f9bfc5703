/*
 * Gson-mapped goods entry inside a home-page shop card, with its photo, goods number, sale price
 * as a double and the owning shop's number.
 */
package com.mimedex.commonlib.model.uimodel;

import com.google.gson.annotations.SerializedName;

/**首页 商铺 商品*/
public class UiHomeGoodsInfo {
    @SerializedName("mainPhoto") public String mainPhoto;  //：                 商品图片
    @SerializedName("goodsNum") public String goodsNum;   //：               商品编号
    @SerializedName("salePrice") public double salePrice;       //             商品销售价
    @SerializedName("shopNum") public String shopNum;      //：                 店铺编号
}
