/*
 * Gson-mapped shop category node that forms a tree through childShopTypeList, carrying its icon,
 * link, jump settings, level and sort order.
 */
package com.mimedex.commonlib.model.uimodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UiShopTypeInfo {
    public static final int HOME_ICON = 1;
    public static final int CITY_SERVICE_TEXT = 2;
    public static final int SERVICE_ICON = 3;

    @SerializedName("shopTypeNum")
    public String shopTypeNum;
    @SerializedName("parentNum")
    public String parentNum;
    @SerializedName("shopTypeName")
    public String shopTypeName;
    @SerializedName("shopTypeIcon")
    public String shopTypeIcon;
    @SerializedName("jumpMode")
    public int jumpMode;
    @SerializedName("jumpModule")
    public String jumpModule;
    @SerializedName("shopLevel")
    public int shopLevel;
    @SerializedName("linkUrl")
    public String linkUrl;
    @SerializedName("sortNum")
    public int sortNum;
    @SerializedName("homePosition")
    public int homePosition;   //首页常显位置
    @SerializedName("childShopTypeList")
    public List<UiShopTypeInfo> childShopTypeList;

    /**
     * Starts at HOME_ICON (1); Gson keeps this initializer because it uses the implicit no-arg
     * constructor, so the value changes only if JSON has an itemType key or code sets it to
     * CITY_SERVICE_TEXT or SERVICE_ICON.
     */
    public int itemType = HOME_ICON;

}
