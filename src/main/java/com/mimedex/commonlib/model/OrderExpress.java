package com.mimedex.commonlib.model;

import java.util.List;

public class OrderExpress {
    /**
     * These are the values of logisticsStatus, from pickup to confirmation. OrderExpressLog
     * repeats the same four values, so change both together.
     */
    public static final int FETCH_GOODS =1;//取货
    public static final int DISTRIBUTION =2;//配送
    public static final int ARRIVE =3;//到达
    public static final int AFFIRM =4;//确认

    public int orderExpressId;// :物流ID
    public String orderExpressNum;//    :物流编号
    public String orderNum;//    :子订单编号
    public String shopNum;////:商家编号
    public String userNum;////:用户编号
    public String orderLinkMan;//: 订单联系人
    public String orderAddress;////:详细区域地址
    public double freight;////: 运费
    public int goodsCount;//    :数量
    public int logisticsStatus; // :物流状态(1:取货，2：配送,3:到达，4：确认)
    public String mainPhoto;//   :产品主图
    public String shopName; // //:店名
    public String shopAddress;//   :店铺地址:
    public String logisticsName;//:物流人员名称
    public String userPhoneLogistics;////:物流人员电话
    public String orderLinkTel;//:订单联系人电话
    /**
     * All coordinates are kept as text and need parsing into numbers before any map use.
     */
    public String shopLongitude;//  :商家经度
    public  String shopLatitude;//   :商家纬度
    public String logisticsLongitude;//   :物流经度
    public String logisticsLatitude;//   :物流纬度
    public String longitude;//     :用户经度
    public String latitude;//     :用户纬度
    public List<OrderExpressLog> orderExpressLogList;
}
