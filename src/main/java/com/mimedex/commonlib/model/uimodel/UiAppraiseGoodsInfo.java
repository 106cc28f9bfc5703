/*
 * Carries one ordered goods item while the user reviews it. Fields mapped by Gson identify the
 * order, goods and shop, while grade, commentContent and imageList hold the review being written.
 */
package com.mimedex.commonlib.model.uimodel;

import com.google.gson.annotations.SerializedName;
import com.mimedex.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class UiAppraiseGoodsInfo {
    @SerializedName("mainPhoto")    public  String mainPhoto;            //：                  商品图片
    @SerializedName("goodsName")    public  String goodsName;      //：                 商品名称
    @SerializedName("goodsAttribute")public  String goodsAttribute;   //：                商品属性名称
    @SerializedName("orderNum")    public String orderNum;      //：                       订单编号
    public int grade;  //                             商品评分，默认5（1：很差，2：好评，3：一般，4：满意，5：非常满意）
    @SerializedName("goodsNum")    public String goodsNum;      //：                                商品编号
    @SerializedName("orderGoodsNum")    public String orderGoodsNum;      //：                       订单商品编号
    @SerializedName("shopNum")    public String shopNum;        //：                               店铺编号
    public String commentContent;  //                             评论内容

    /**
     * Starts as an empty ArrayList, so callers can add picked ImageItem objects without a null
     * check.
     */
    public List<ImageItem> imageList = new ArrayList<>();  //              		评论图片
}
