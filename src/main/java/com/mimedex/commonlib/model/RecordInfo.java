/*
 * Plain holder for one transaction entry: title, order and shop numbers, time, consumption and pay
 * types, a BigDecimal balance and price, and the order's logistics info.
 */
package com.mimedex.commonlib.model;

import java.math.BigDecimal;

/**
 * 交易流水
 */

public class RecordInfo {
    public static final int SHOPPING_CONSUMPTION = 1;
    public String title;
    public String orderNum;
    public String shopNum;
    public String createTime;
    public int consumType;
    public BigDecimal accountBancle;
    public int payType;
    public BigDecimal consumPrice;
    //订单物流信息
    public OrderExpress orderExpress;

}
