/*
 * Gson-mapped goods category node that nests its subcategories as a recursive childList of the
 * same type, with goodsLevel and the parent number and name tying each node to its parent.
 */
package com.mimedex.commonlib.model.uimodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UiShopGoodsTypeInfo {

    @SerializedName("goodsTypeNum")
    public String goodsTypeNum;

    @SerializedName("parentName")
    public String parentName;

    @SerializedName("parentNum")
    public String parentNum;

    @SerializedName("goodsTypeName")
    public String goodsTypeName;

    @SerializedName("goodsLevel")
    public int goodsLevel;

    @SerializedName("childList")
    public List<UiShopGoodsTypeInfo> childList;

}
