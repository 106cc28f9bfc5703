package com.mimedex.commonlib.model.params;

/**
 * Request body of modifyPrice (POST app/order/updatePrice).
 */
public class ModifyPriceParams {
}
