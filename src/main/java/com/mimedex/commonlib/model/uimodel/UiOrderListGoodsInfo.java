/*
 * Describes one goods entry in an order list, filled by Gson from JSON and sent between Android
 * components as a Parcelable. Several fields take a JSON key that differs from the field name, for
 * example goodsAttribute fills goodsStyle and mainPhoto fills photoUrl. writeToParcel and the
 * Parcel constructor must list the fields in the same order. The nested coupon and user objects
 * are written as Parcelables and rebuilt with their own class loaders, and isSelect travels as a
 * single byte.
 */
package com.mimedex.commonlib.model.uimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mimedex.commonlib.model.CouponInfo;
import com.mimedex.commonlib.model.User;

public class UiOrderListGoodsInfo implements Parcelable {

    @SerializedName("shopNum")
    public String shopNum;           //店铺的编号
    @SerializedName("orderGoodsNum")
    public String orderGoodsNum;     //订单下的商品编号
    @SerializedName("orderNum")
    public String orderNum;          //订单号
    @SerializedName("orderStatus")
    public int orderStatus;        //订单状态
    @SerializedName("goodsNum")
    public String goodsNum;          //商品编码
    @SerializedName("shopCartNum")
    public String shopCartNum;       //购物车的编号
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
    @SerializedName("totalPrice")
    public double totalPrice;        //店铺, 商品以及邮费合计
    /**
     * freight, shopName, isSelect, coupon and user carry no annotation, so Gson matches them only
     * by their exact field names and leaves them 0.0, null or false when those keys are absent.
     */
    public double freight;           //邮费

    public String shopName;          //店铺名字
    public boolean isSelect;         //是否选中
    public CouponInfo coupon;       //优惠券
    public User user;               //用户信息

    public static final int SELECT_STATE_ALTER = 1;


    public static final int SHOP = 2;

    public static final int DELETE_ORDER = 3;
    public static final int CANCEL_ORDER = 4;
    public static final int PAYMENT = 5;
    public static final int APPLY_REFUND= 6;
    public static final int LOGISTICS = 7;
    public static final int AFFIRM_GOODS = 8;
    public static final int EVALUATE = 9;
    public static final int COMPLAIN = 10;
    public static final int APPLY_RETREAT_EXCHANGE_GOODS = 11;
    public static final int ORDER_DETAILS = 12;


    /**
     * SHOP_ITEM, GOODS_ITEM and MONEY_ITEM reuse the values 1 to 3 already taken by
     * SELECT_STATE_ALTER, SHOP and DELETE_ORDER, so an int such as 2 cannot tell the two groups
     * apart on its own; compare it only against the group it belongs to.
     */
    public static final int SHOP_ITEM = 1;

    public static final int GOODS_ITEM = 2;

    public static final int MONEY_ITEM = 3;
    /**
     * Unannotated, so Gson maps it only from the key itmeType; it is the last field in the parcel.
     */
    public int itmeType;


    public UiOrderListGoodsInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in exactly this order and the Parcel constructor reads them back in the
        // same order; shopName is declared later but written first, so the constructor also reads
        // it first.
        dest.writeString(this.shopName);
        dest.writeString(this.shopNum);
        dest.writeString(this.orderGoodsNum);
        dest.writeString(this.orderNum);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.goodsNum);
        dest.writeString(this.shopCartNum);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsStyle);
        dest.writeDouble(this.marketPrice);
        dest.writeDouble(this.salesPrice);
        dest.writeDouble(this.singleActualPrice);
        dest.writeDouble(this.actualPrice);
        dest.writeInt(this.goodsCount);
        dest.writeString(this.photoUrl);
        dest.writeDouble(this.totalPrice);
        // writeParcelable records the object's class name before its data, which is why the reads
        // below pass a class loader that can find CouponInfo and User; a null coupon or user is
        // written as null and read back as null.
        dest.writeParcelable(this.coupon, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeDouble(this.freight);
        // The boolean is stored as byte 1 for true and 0 for false, and the constructor turns any
        // non-zero byte back into true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.itmeType);
    }

    protected UiOrderListGoodsInfo(Parcel in) {
        this.shopName = in.readString();
        this.shopNum = in.readString();
        this.orderGoodsNum = in.readString();
        this.orderNum = in.readString();
        this.orderStatus = in.readInt();
        this.goodsNum = in.readString();
        this.shopCartNum = in.readString();
        this.goodsName = in.readString();
        this.goodsStyle = in.readString();
        this.marketPrice = in.readDouble();
        this.salesPrice = in.readDouble();
        this.singleActualPrice = in.readDouble();
        this.actualPrice = in.readDouble();
        this.goodsCount = in.readInt();
        this.photoUrl = in.readString();
        this.totalPrice = in.readDouble();
        // The class loader of CouponInfo lets the parcel resolve the recorded class name when it
        // creates the coupon.
        this.coupon = in.readParcelable(CouponInfo.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
        this.freight = in.readDouble();
        this.isSelect = in.readByte() != 0;
        this.itmeType = in.readInt();
    }

    /**
     * The Android framework calls this to recreate entries from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<UiOrderListGoodsInfo> CREATOR = new Creator<UiOrderListGoodsInfo>() {
        @Override
        public UiOrderListGoodsInfo createFromParcel(Parcel source) {
            return new UiOrderListGoodsInfo(source);
        }

        @Override
        public UiOrderListGoodsInfo[] newArray(int size) {
            return new UiOrderListGoodsInfo[size];
        }
    };
}
