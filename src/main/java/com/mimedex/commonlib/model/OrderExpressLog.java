package com.mimedex.commonlib.model;

public class OrderExpressLog {
    /**
     * Same values as the OrderExpress logisticsStatus constants; keep the two sets identical.
     */
    public static final int FETCH_GOODS =1;//取货
    public static final int DISTRIBUTION =2;//配送
    public static final int ARRIVE =3;//到达
    public static final int AFFIRM =4;//确认
    public int   logisticsId	;   //:物流ID
    public String logisticsNum	;   //:物流编号
    public  String orderExpressNum	;   //:物流单编号
    public String orderNum	;   //:原订单号
    public int logisticsStatus	;   // :物流状态(1:取货，2：配送,3:到达，4：确认)
    public String description	;   //:描述
    public String shopAddress	;   //:商家地址
    public String userPhoneLogistics	;   //:物流人员电话
    public String createTime	;   //:创建时间
    public String userNum	;   // //:用户编号
    public  String orderDescription	;   //:原订单描述
}
