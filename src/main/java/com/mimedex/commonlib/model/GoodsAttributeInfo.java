/*
 * Goods attribute node: childList nests further nodes, while parentNum and parentName point upward
 * by value rather than by reference.
 */
package com.mimedex.commonlib.model;

import java.util.List;

/**
 * Cloneable is declared but clone is not overridden, so any copy made through Object.clone is
 * shallow and shares the same childList with the original.
 */
public class GoodsAttributeInfo implements Cloneable{
    public String goodsAttributeNum;
    public String goodsTypeNum;
    public String shopNum;
    public String userNum;
    public String goodsType;
    public String attributeName;
    public String parentNum;
    public String parentName;
    public int attributeLevel;
    public int status;
    public int sortNum;
    public int goodsAttributeId;
    public String createTime;
    public List<GoodsAttributeInfo> childList;
    /**
     * A boolean field that defaults to false and is set only from outside this class.
     */
    public boolean isTitle;

}
