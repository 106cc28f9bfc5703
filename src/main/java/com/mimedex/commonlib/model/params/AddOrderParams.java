package com.mimedex.commonlib.model.params;

/**
 * Request body of addOrder (POST app/order/add).
 */
public class AddOrderParams {
}
