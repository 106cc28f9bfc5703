package com.mimedex.commonlib.model;

import java.util.List;

public class DiscountListInfo {
    public String cityDiscountNum;
    public String shopNum;
    public TShopInf shopInfo;
    public String title;
    public String city;
    public String linkUrl;
    public String mainPhoto;
    public int isHome;
    public String createTime;
    public List<AttachInfo> photoList;
    /**
     * Compare isHome to this; any other value, including an unset 0, means not home.
     */
    public static final int SHOP_HOME=1;
}
