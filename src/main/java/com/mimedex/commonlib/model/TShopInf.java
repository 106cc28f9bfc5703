/*
 * Plain holder for shop data with no methods. Its fields are a subset of ShopListInfo's, with the
 * same names and types, but this class is not Parcelable.
 */
package com.mimedex.commonlib.model;

public class TShopInf {

    public String shopNum;
    public String shopName;
    public String parentNum;
    public String shopTypeNum;
    public int collectionCount;
    public int shopStatus;
    public String mainPhoto;
    public String backgroudImg;
    public int isRecommend;
    public int isHot;
    public int saleCount;
    public int commentCount;
    public int isMail;
    public String province;
    public String city;
    public String areas;
    public String address;
    public String longitude;
    public String latitude;
    public String createTime;
    public String userNum;
    public String linkMan;
    public String linkTel;

}
