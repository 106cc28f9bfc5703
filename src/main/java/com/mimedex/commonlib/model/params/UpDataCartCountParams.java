/*
 * Request object carrying a shopping-cart entry number and a new item count; count is a boxed
 * Integer, so it can be left null.
 */
package com.mimedex.commonlib.model.params;

public class UpDataCartCountParams {
    private String shopCartNum;           //：          购物车编号
    private Integer count;             //：              商品数量
    public String getShopCartNum() {
        return shopCartNum;
    }

    public void setShopCartNum(String shopCartNum) {
        this.shopCartNum = shopCartNum;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
