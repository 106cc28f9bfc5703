/*
 * Holds one goods line of an order, with prices, counts, status flags and detail text, and moves
 * it across a Parcel. Prices are doubles, written with writeDouble and read with readDouble; flags
 * such as isArrive and isReturn are plain ints. writeToParcel and the Parcel constructor follow
 * one fixed order, so a new field has to go into both at the same position.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderGoodsInfo implements Parcelable {
    public int orderGoodsId;//:订单商品ID
    public String orderGoodsNum;//:订单商品编号
    public String orderNum;//:子订单编号
    public String shopNum;//:商家编号
    public String goodsNum;//:商品编号
    public String goodsName;//:商品名称
    public String mainPhoto;//:产品主图
    /**
     * Prices are binary doubles, so sums can carry rounding error; for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public double marketPrice;//:市场价格
    public double salePrice;//:销售价格
    public int goodsCount;//:数量
    public double totalPrice;//:商品总价
    public double singleActualPrice;//:会员立省
    public double actualPrice;//:实际支付
    public int goodsStatus;//:商品状态
    /**
     * Flag fields are ints, not booleans, so they cross the Parcel with writeInt and readInt.
     */
    public int isArrive;//:是否到货
    public int isReturn;//:是否可退换货
    public int isHome;//:是否上架
    public int monthSaleCount;//:月销售量
    public int commentCount;//:评论数
    public String productDetail;//:产品详情
    public String graphicDetail;//:图文详情
    public String createTime;//:创建时间
    public String userNum;//:用户编号
    public String goodsAttribute;//:商品属性

    public OrderGoodsInfo() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled data holds no file descriptors.
        return 0;
    }

    /**
     * Writes the int id, six strings, two doubles, the int count, three doubles, six ints, then
     * five strings; the constructor must read the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderGoodsId);
        dest.writeString(this.orderGoodsNum);
        dest.writeString(this.orderNum);
        dest.writeString(this.shopNum);
        dest.writeString(this.goodsNum);
        dest.writeString(this.goodsName);
        dest.writeString(this.mainPhoto);
        dest.writeDouble(this.marketPrice);
        dest.writeDouble(this.salePrice);
        dest.writeInt(this.goodsCount);
        dest.writeDouble(this.totalPrice);
        dest.writeDouble(this.singleActualPrice);
        dest.writeDouble(this.actualPrice);
        dest.writeInt(this.goodsStatus);
        dest.writeInt(this.isArrive);
        dest.writeInt(this.isReturn);
        dest.writeInt(this.isHome);
        dest.writeInt(this.monthSaleCount);
        dest.writeInt(this.commentCount);
        dest.writeString(this.productDetail);
        dest.writeString(this.graphicDetail);
        dest.writeString(this.createTime);
        dest.writeString(this.userNum);
        dest.writeString(this.goodsAttribute);
    }

    /**
     * Reads by position in writeToParcel's sequence; reading a double where an int was written
     * misaligns every later field.
     */
    protected OrderGoodsInfo(Parcel in) {
        this.orderGoodsId = in.readInt();
        this.orderGoodsNum = in.readString();
        this.orderNum = in.readString();
        this.shopNum = in.readString();
        this.goodsNum = in.readString();
        this.goodsName = in.readString();
        this.mainPhoto = in.readString();
        this.marketPrice = in.readDouble();
        this.salePrice = in.readDouble();
        this.goodsCount = in.readInt();
        this.totalPrice = in.readDouble();
        this.singleActualPrice = in.readDouble();
        this.actualPrice = in.readDouble();
        this.goodsStatus = in.readInt();
        this.isArrive = in.readInt();
        this.isReturn = in.readInt();
        this.isHome = in.readInt();
        this.monthSaleCount = in.readInt();
        this.commentCount = in.readInt();
        this.productDetail = in.readString();
        this.graphicDetail = in.readString();
        this.createTime = in.readString();
        this.userNum = in.readString();
        this.goodsAttribute = in.readString();
    }

    /**
     * Static CREATOR that Android looks up to rebuild this type and arrays of it.
     */
    public static final Creator<OrderGoodsInfo> CREATOR = new Creator<OrderGoodsInfo>() {
        @Override
        public OrderGoodsInfo createFromParcel(Parcel source) {
            return new OrderGoodsInfo(source);
        }

        @Override
        public OrderGoodsInfo[] newArray(int size) {
            return new OrderGoodsInfo[size];
        }
    };
}
