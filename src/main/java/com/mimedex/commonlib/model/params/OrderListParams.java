package com.mimedex.commonlib.model.params;

/**
 * Request body of listOrders (POST app/order/list).
 */
public class OrderListParams extends PageParamsBase {
}
