package com.mimedex.commonlib.model.params;

/**
 * Request body of listRefunds (POST app/refund/list).
 */
public class RefundParams extends PageParamsBase {
}
