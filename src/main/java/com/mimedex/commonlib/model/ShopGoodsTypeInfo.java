/*
 * Plain holder for one goods category; childList nests further ShopGoodsTypeInfo objects, so a
 * whole category tree can hang under one root.
 */
package com.mimedex.commonlib.model;

import java.util.List;

public class ShopGoodsTypeInfo {
    public int goodsTypeId;
    public String goodsTypeNum;
    public String goodsTypeName;
    public String shopNum;
    public String parentNum;
    public String userNum;
    public int goodsLevel;
    public String parentName;
    public String createTime;
    public int sortNum;
    public int status;
    public List<ShopGoodsTypeInfo> childList;
}
