/*
 * Request naming one goods item and the user asking for it; both strings start null and pass
 * through the accessors unchanged.
 */
package com.mimedex.commonlib.model.params;

public class GoodsDetailsParams {

    private String goodsNum;
    private String userNum;

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }
}
