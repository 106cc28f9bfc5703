package com.mimedex.commonlib.model.params;

/**
 * Request body of listUnderwayPurchases (POST app/{city}/yiyuangou/list).
 */
public class UnderwayPurchaseParams extends PageParamsBase {
}
