/*
 * Gson-mapped courier order for the delivery UI, combining the shop's pickup location with the
 * recipient's delivery address. Coordinates are kept as strings. Each of the three distance
 * methods passes two latitude/longitude pairs, latitude first, to
 * FormatUtils.formatDistanceBetween and returns its formatted string.
 */
package com.mimedex.commonlib.model.uimodel;

import com.google.gson.annotations.SerializedName;
import com.mimedex.commonlib.util.FormatUtils;

/**
 * 物流订单
 */
public class OrderExpressUimodel {
    /**
     * These constants match logisticsStatus values 1 to 4; the value 0 has no constant.
     */
    public static final int STATUS_TOPICK_UP = 1;           //去取货
    public static final int STATUS_DISTRIBUTION_IN = 2;     //配送中
    public static final int STATUS_DELIVERED = 3;           //已送达
    public static final int STATUS_SIGNED = 4;              //已签收


    public String shopName;                         //店铺名称
    public String shopAddress;                      //店铺地址
    public String shopLongitude;                    //店铺经度
    public String shopLatitude;                     //店铺维度
    public String userPhoneLogistics;                   //配送员手机号

    //物流订单信息
    public String orderExpressNum;             //：               快递订单编号
    public String orderExpressType;             //：快递订单类型
    public String orderStatus;             //：订单状态
    public double freight; //：配送费用

    public int isDirection;//：默认0（加入更改请输入PickUp，Delivery，取货和配送是否反转，1为反转 否则为0）
    @SerializedName("logisticsStatus")
    public int logisticsStatus;//：快递状态  0：未配送， 1：已配送待取货， 2：已取货配送中， 3：已送达， 4：已签收
    public String longitude;//：             送货地址经度
    public String latitude;//：               送货地址维度

    @SerializedName("orderLinkTel") public String orderLinkTel;                  //：          收货人电话

    @SerializedName("orderLinkMan") public String orderLinkMan;              //：            收货人

    /**
     * The JSON key orderAddress lands in receivedAddress, so code must use the Java name;
     * unannotated fields use their own names as keys.
     */
    @SerializedName("orderAddress") public String receivedAddress;                   //：        送货地址

    public String calDistanceFromFetchAddress(String fetchLatitude, String fetchLongitude) {
        return FormatUtils.formatDistanceBetween(fetchLatitude,fetchLongitude, shopLatitude, shopLongitude);
    }

    /**
     * Here the parameters arrive longitude first, unlike calDistanceFromFetchAddress, and are
     * reordered latitude first for the formatter. The delivery address coordinates form the second
     * point.
     */
    public String calDistancedistanceFromReciveAddress(String receivedLongitude, String receivedLatitude) {
        return FormatUtils.formatDistanceBetween(receivedLatitude, receivedLongitude, latitude, longitude);
    }

    /*计算距离*/
    public String shopDistanceDistanceFromReciveAddress() {
        return FormatUtils.formatDistanceBetween(shopLatitude, shopLongitude, latitude, longitude);
    }
}
