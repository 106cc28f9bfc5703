package com.mimedex.commonlib.model.params;

/**
 * Request body of listShops (POST app/{city}/shop/list).
 */
public class ShopListParams extends PageParamsBase {
}
