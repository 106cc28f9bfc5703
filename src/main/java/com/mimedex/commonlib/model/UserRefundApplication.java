package com.mimedex.commonlib.model;

import java.util.List;

public class UserRefundApplication {

    public static final int FAIL = -1;//退款失败
    public static final int SUCCEED = 1;//退款成功
    public static final int PROCESSED = 2;//处理中
    public static final int LAUNCH_GOODS = 3;//发起商品
    public static final int DELIVERY_GOODS = 4;//寄货商品
    public static final int ANEW_ISSUE_GOODS = 5;//重新发起商品

    public String userRefundApplicationNum;//退款编号
    public String orderNum;//订单编号
    public String orderGoodsNum;//商品购物表编号
    public String userNum;//用户编号
    public String shopNum;//店铺编号
    public double refundMoney;//退款金额
    public String refundTime;//申请退款时间
    public String refundType;//退款类型   1仅退款  2退货退款  3换货
    /**
     * Compare against the constants above. refundType is a String, so its codes compare as text,
     * e.g. "1", not 1.
     */
    public int status;//退款状态  0申请中   1成功  -1失败
    public String refundReason;//退款原因
    public String refundRemark;//退款说明
    public String refusalReason;//拒绝原因
    public String createTime;//创建日期
    public ShopListInfo shopInfo; //店铺信息
    public User user; //用户信息
    public List<OrderGoodsInfo> orderGoodsList;
}
