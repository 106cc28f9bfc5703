package com.mimedex.commonlib.model.params;

/**
 * Second-hand listing. secondIdentity defaults to individual (1). Every other field starts null.
 */
public class ReleaseSecondHandParams {
    //个人,中介
    public static final int IDENTITY_INDIVIDUAL = 1;
    public static final int IDENTITY_INTERMEDIARY = 2;

    /**
     * secondIdentity : 1
     * address : 辣家
     * userNum : 用户编号
     * linkTel : 11111111111
     * description : 噢哦哦
     * title : 噢哦哦
     * linkMan : 噢哦哦
     * shopTypeNum : 37df801ca42d406bb8ab86b9f9780945
     * oldAndNew : 普通的
     * area : 济南
     * originalPrice : 101
     * price : 101
     * longitude : 经度
     * latitude : 纬度
     */

    public String address;
    public String userNum;
    public String linkTel;
    public String description;
    public String title;
    public String linkMan;
    public String shopTypeNum;
    public String oldAndNew;
    public String area;
    /**
     * Prices are strings, e.g. "101", so nothing here checks them as numbers.
     */
    public String originalPrice;
    public String price;
    public String longitude;
    public String latitude;
    public int secondIdentity = IDENTITY_INDIVIDUAL;
}
