/*
 * Holds one row of order-details data that Gson fills from JSON and that Android passes between
 * components as a Parcelable. On the JSON side, @SerializedName maps keys to fields, for example
 * shopNum to shopNums. On the parcel side, writeToParcel writes the fields in a fixed sequence and
 * the Parcel constructor, reached through CREATOR, reads them back in that same sequence. That
 * sequence differs from the field declaration order, so the two methods, not the field list,
 * define the parcel format.
 */
package com.mimedex.commonlib.model.uimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mimedex.commonlib.model.OrderGoodsInfo;

import java.util.List;

public class UiOrderDetailsModel implements Parcelable {
    /**
     * Row-kind codes 3, 1 and 2; UiOrderListGoodsInfo and UiSubmitOrderGoodsInfo give the same
     * names the same values, so a comparison against any of these copies gives the same result.
     */
    public static final int MONEY_ITEM = 3;
    public static final int SHOP_ITEM = 1;
    public static final int GOODS_ITEM = 2;
    @SerializedName("shopNum")
    public String shopNums;           //店铺的编号
    public int payMethod;      //支付方式
    @SerializedName("orderStatus")
    public int orderStatus;   //订单状态
    @SerializedName("productDetail")
    public String productDetails;
    @SerializedName("goodsAttribute")
    public String goodsAttributes;    //商品的属性
    @SerializedName("goodsCount")
    public int goodsCounts;       //商品个数
    @SerializedName("nickName")
    public String nickName;       //昵称
    @SerializedName("userPhoto")
    public String userPhoto;      //头像

    @SerializedName("orderGoodsList")
    public List<OrderGoodsInfo> orderGoodsList;
    @SerializedName("shopName")
    public String shopNames;

    public double actualOrderPrice;
    @SerializedName("orderNum")
    public String orderNum;
    @SerializedName("orderGoodsNum")
    public String orderGoodsNum;
    @SerializedName("goodsNum")
    public String goodsNum;          //商品编码
    @SerializedName("marketPrice")
    public double marketPrices;       //商品的市场价
    @SerializedName("salePrice")
    public double salePrice;         //商品的售价
    @SerializedName("singleActualPrice")
    public double singleActualPrice; //商品单个实际付款
    @SerializedName("actualPrice")
    public double actualPrice;       //总实际付款
    @SerializedName("goodsName")
    public String goodsNames;         //商品名字
    @SerializedName("mainPhoto")
    public String mainPhoto;         //商品的主图

    public UiOrderDetailsModel() {
    }


    /**
     * Unannotated, so Gson only reads it from a key spelled exactly itmeType; it is the last int
     * written, just before actualOrderPrice.
     */
    public int itmeType;

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a matching read at the same position in the Parcel constructor.
        // Adding, removing or reordering a field on one side shifts every later read; for example,
        // moving payMethod ahead of orderGoodsNum would make the constructor read an int where a
        // string was written.
        dest.writeTypedList(this.orderGoodsList);
        dest.writeString(this.shopNames);
        dest.writeString(this.orderNum);
        dest.writeString(this.orderGoodsNum);
        dest.writeInt(this.payMethod);
        dest.writeString(this.shopNums);
        dest.writeString(this.goodsNum);
        dest.writeDouble(this.marketPrices);
        dest.writeDouble(this.salePrice);
        dest.writeDouble(this.singleActualPrice);
        dest.writeDouble(this.actualPrice);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.productDetails);
        dest.writeString(this.goodsAttributes);
        dest.writeInt(this.goodsCounts);
        dest.writeString(this.nickName);
        dest.writeString(this.userPhoto);
        dest.writeString(this.goodsNames);
        dest.writeString(this.mainPhoto);
        dest.writeInt(this.itmeType);
        dest.writeDouble(this.actualOrderPrice);
    }

    protected UiOrderDetailsModel(Parcel in) {
        // Rebuilds the list elements through OrderGoodsInfo.CREATOR, mirroring writeTypedList, so
        // the list must hold OrderGoodsInfo Parcelables.
        this.orderGoodsList = in.createTypedArrayList(OrderGoodsInfo.CREATOR);
        this.shopNames = in.readString();
        this.orderNum = in.readString();
        this.orderGoodsNum = in.readString();
        this.payMethod = in.readInt();
        this.shopNums = in.readString();
        this.goodsNum = in.readString();
        this.marketPrices = in.readDouble();
        this.salePrice = in.readDouble();
        this.singleActualPrice = in.readDouble();
        this.actualPrice = in.readDouble();
        this.orderStatus = in.readInt();
        this.productDetails = in.readString();
        this.goodsAttributes = in.readString();
        this.goodsCounts = in.readInt();
        this.nickName = in.readString();
        this.userPhoto = in.readString();
        this.goodsNames = in.readString();
        this.mainPhoto = in.readString();
        this.itmeType = in.readInt();
        this.actualOrderPrice = in.readDouble();
    }

    /**
     * The Android framework calls this to rebuild instances from a Parcel; newArray only allocates
     * an empty array of the requested size.
     */
    public static final Parcelable.Creator<UiOrderDetailsModel> CREATOR = new Parcelable
            .Creator<UiOrderDetailsModel>() {
        @Override
        public UiOrderDetailsModel createFromParcel(Parcel source) {
            return new UiOrderDetailsModel(source);
        }

        @Override
        public UiOrderDetailsModel[] newArray(int size) {
            return new UiOrderDetailsModel[size];
        }
    };
}
