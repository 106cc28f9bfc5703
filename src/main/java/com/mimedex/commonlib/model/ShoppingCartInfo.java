/*
 * Plain holder for one shopping-cart entry, with counts, status, attribute strings and the related
 * GoodsInfo list; it has no methods and no parcelling.
 */
package com.mimedex.commonlib.model;

import java.util.List;

public class ShoppingCartInfo {

    public int shopCartId;
    public String shopCartNum;
    public String goodsNum;
    public String userNum;
    public String goodsAttribute;
    public String shopCartAttribute;
    public int shopCartCount;
    public String createTime;
    public int count;
    public int status;
    public List<GoodsInfo> goodsInfoList;
}
