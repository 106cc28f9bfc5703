/*
 * Gson-mapped promotion entry whose Java names differ from the JSON keys (title to titles,
 * goodsCityDiscountslist to photoLists, shopNum to shopNums, shopInfo to shopInfos, linkUrl to
 * urls), so code must use the field names.
 */
package com.mimedex.commonlib.model.uimodel;

import com.google.gson.annotations.SerializedName;
import com.mimedex.commonlib.model.GoodsCityDiscountslist;
import com.mimedex.commonlib.model.TShopInf;

import java.util.List;

public class UiDiscountModel {
    @SerializedName("title")public String titles; //标题
    @SerializedName("goodsCityDiscountslist")public List<GoodsCityDiscountslist> photoLists; //图片集
    @SerializedName("shopNum")public String shopNums; //店铺code
    @SerializedName("shopInfo")public TShopInf shopInfos; //店铺信息
    @SerializedName("goodsNum")public String goodsNum;//商品code
    @SerializedName("linkUrl")public String urls;//链接
}
