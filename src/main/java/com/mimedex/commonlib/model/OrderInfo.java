/*
 * Holds one order as received for the order list and moves it between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed sequence, and the Parcel constructor
 * reads them back in that same sequence. CREATOR calls that constructor, so these three must
 * change together. Nested goods, shop and user objects travel as their own parcelables.
 * PartakeInfo extends this class and appends its own fields after these, so the layout here is the
 * prefix of its parcel.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 订单列表
 */
public class OrderInfo implements Parcelable {
    /**
     * 全部
     */
    public static final String ORDER_STATUS_ALL = "";
    /**
     * 代付款
     */
    public static final String ORDER_STATUS_AWAIT_PAYMENT = "1";
    /**
     * 待发货
     */
    public static final String ORDER_STATUS_LAUNCH_GOODS = "2";
    /**
     * 待收货
     */
    public static final String ORDER_STATUS_DELIVERY_GOODS = "3";
    /**
     * 待评价
     */
    public static final String ORDER_STATUS_APPRAISE = "4";
    /**
     * 已售后
     */
    public static final String ORDER_STATUS_ALREADY_APPRAISE = "5";
    /**
     * 已完成
     */
    public static final String ORDER_STATUS_FINISHED = "6";

    /**
     * 一元购
     */
    public static final String ORDER_STATUS_YI_YUAN_GOU = "7";



    /**
     * 申请退款中
     */
    public static final String ORDER_STATUS_REFUND_UNDERWAY = "8";
    /**
     * 申请退货中
     */
    public static final String ORDER_STATUS_RETREAT_EXCHANGE_UNDERWAY = "9";

    /**
     * 删除订单
     **/
    public static final String DELETE = "-1";
    /**
     * 完成删除订单
     **/
    public static final String ORDER_STATUS_FINISHED_DELETE = "-2";

    /**
     * Order fields are public and filled directly. orderStatus holds the status as an int, while
     * the ORDER_STATUS_ constants above are strings, so comparing the two needs a conversion on
     * one side.
     */
    public int orderId;
    public String orderNum;
    public int orderStatus;
    public String userNum;
    public String orderLoginName;
    public String orderUserName;
    public String orderRemark;
    public String orderCreateTime;
    public String shopNum;
    public int totalCount;
    public double totalPrice;
    public double singlePrice;
    public double couponPrice;
    public String couponNum;
    public double actualPrice;
    public int payMethod;
    public String payTime;
    public String payThirtAccount;
    public String consumeTime;
    public List<OrderGoodsInfo> orderGoodsList;
    public ShopListInfo shopInfo;
    public String orderLinkTel;
    public String orderLinkMan;
    public String orderAddress;
    public User user;
    /**
     * 派件时间
     */
    public String deliveryTime;
    /**
     * 运费
     */
    public double freight;
    /**
     * 正常订单
     */
    public static final int ORDER_TYPE_NORMAL = 1;
    /**
     * 一元购订单
     */
    public static final int ORDER_TYPE_UNITARY_SHOPPING = 2;
    /**
     * 跑腿订单
     */
    public static final int ORDER_TYPE_ERRAND = 3;

    /**
     * The no-argument constructor leaves every field at its Java default (0, 0.0 or null), ready
     * to be filled field by field.
     */
    public OrderInfo() {
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. Each value must be read back by the same type
        // of call at the same position in OrderInfo(Parcel), or every later field is misread.
        dest.writeInt(this.orderId);
        dest.writeString(this.orderNum);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.userNum);
        dest.writeString(this.orderLoginName);
        dest.writeString(this.orderUserName);
        dest.writeString(this.orderRemark);
        dest.writeString(this.orderCreateTime);
        dest.writeString(this.shopNum);
        dest.writeInt(this.totalCount);
        dest.writeDouble(this.totalPrice);
        dest.writeDouble(this.singlePrice);
        dest.writeDouble(this.couponPrice);
        dest.writeString(this.couponNum);
        dest.writeDouble(this.actualPrice);
        dest.writeInt(this.payMethod);
        dest.writeString(this.payTime);
        dest.writeString(this.payThirtAccount);
        dest.writeString(this.consumeTime);
        // writeTypedList also records a null list, which createTypedArrayList turns back into
        // null. Each element is written through its own writeToParcel.
        dest.writeTypedList(this.orderGoodsList);
        // flags are passed on so the nested shop and user objects see the same write context as
        // this order.
        dest.writeParcelable(this.shopInfo, flags);
        dest.writeString(this.orderLinkTel);
        dest.writeString(this.orderLinkMan);
        dest.writeString(this.orderAddress);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.deliveryTime);
        dest.writeDouble(this.freight);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. It is protected so that
     * PartakeInfo can read this prefix before its own fields.
     */
    protected OrderInfo(Parcel in) {
        this.orderId = in.readInt();
        this.orderNum = in.readString();
        this.orderStatus = in.readInt();
        this.userNum = in.readString();
        this.orderLoginName = in.readString();
        this.orderUserName = in.readString();
        this.orderRemark = in.readString();
        this.orderCreateTime = in.readString();
        this.shopNum = in.readString();
        this.totalCount = in.readInt();
        this.totalPrice = in.readDouble();
        this.singlePrice = in.readDouble();
        this.couponPrice = in.readDouble();
        this.couponNum = in.readString();
        this.actualPrice = in.readDouble();
        this.payMethod = in.readInt();
        this.payTime = in.readString();
        this.payThirtAccount = in.readString();
        this.consumeTime = in.readString();
        this.orderGoodsList = in.createTypedArrayList(OrderGoodsInfo.CREATOR);
        // The class loader given lets the parcel rebuild the nested object's class, and a null
        // written by writeParcelable comes back as null.
        this.shopInfo = in.readParcelable(ShopListInfo.class.getClassLoader());
        this.orderLinkTel = in.readString();
        this.orderLinkMan = in.readString();
        this.orderAddress = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.deliveryTime = in.readString();
        this.freight = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR to rebuild OrderInfo from a parcel and to allocate
     * arrays of it.
     */
    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
