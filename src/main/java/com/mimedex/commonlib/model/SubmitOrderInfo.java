/*
 * Models an order submission as a three-level structure: the order holds per-shop OrderShopInfo
 * entries, and each of those holds JsonOrderGoodsInfo lines with cart number, goods number,
 * attribute and count. Both lists start empty, so entries can be added without null checks.
 */
package com.mimedex.commonlib.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SubmitOrderInfo {
    public List<OrderShopInfo> orderInfoList = new ArrayList<>();
    public String goodsNumAll;
    public BigDecimal totalPrice;
    public String userAddressNum;

    public static class OrderShopInfo {
        public String shopNum;
        public String userCouponNum;
        public BigDecimal shopTotalPrice;
        public BigDecimal freight;
        public String orderRemark;
        public List<JsonOrderGoodsInfo> goodsInfoList = new ArrayList<>();
    }

    public static class JsonOrderGoodsInfo {
        public String shopCartNum;
        public String goodsNum;
        public String goodsAttribute;
        public int goodsCount;
    }
}
