package com.mimedex.commonlib.model.params;

/**
 * Request body of addRefundApplication (POST app/refund/add).
 */
public class RefundApplicationParams {
}
