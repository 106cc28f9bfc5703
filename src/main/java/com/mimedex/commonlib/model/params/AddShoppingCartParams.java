package com.mimedex.commonlib.model.params;

/**
 * Request body of addToCart (POST app/{userNum}/cart/add).
 */
public class AddShoppingCartParams {
}
