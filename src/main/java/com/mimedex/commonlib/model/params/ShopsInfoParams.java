package com.mimedex.commonlib.model.params;

/**
 * Request body of getShop (POST app/{city}/shop/get).
 */
public class ShopsInfoParams {
    private String shopNum;

    public void setShopNum(String shopNum) {
        this.shopNum = shopNum;
    }
}
