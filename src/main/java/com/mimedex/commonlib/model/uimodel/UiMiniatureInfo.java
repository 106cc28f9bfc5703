/*
 * Plain holder for one list row: itemType takes TOP, MIDDLE or BOTTOM (1 to 3), and the other
 * fields hold goods, shop, browse-count and comment data for that row.
 */
package com.mimedex.commonlib.model.uimodel;

public class UiMiniatureInfo {
    public static final int TOP = 1;
    public static final int MIDDLE = 2;
    public static final int BOTTOM = 3;
    public int itemType;
    public String goodsPhotoUrl;
    public String shopNum;  //：      args[0]
    public String miniatureDetails;   //：args[6] 微展详情
    public String goodsNum;      //：      args[4]
    public String shopName;    //：区 args[1]
    public String shopPhotoUrl;
    public int browseCount;  // args[2], 浏览量
    public String time;
    public int commentCount;
    public String microAmoyNum;
}
