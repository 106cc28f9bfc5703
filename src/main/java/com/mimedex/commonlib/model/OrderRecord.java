/*
 * Plain holder for one trade record: its record id and number, the user, the order number, the
 * creation time and a numeric order status.
 */
package com.mimedex.commonlib.model;

/**
 * 交易
 */
public class OrderRecord {

    public int goodsRecordId;
    public String goodsRecordNum;
    public String userNum;
    public String userName;
    public String orderNum;
    public String createTime;
    /**
     * 订单状态（1.待付款、2.待发货、3.待收货、4.待评价、5.已售后、6、已完成7一元购、8.申请退款中、9退货中、-2完成删除）
     */
    public int orderStatus;
}
