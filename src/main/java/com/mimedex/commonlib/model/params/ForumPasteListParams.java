/*
 * List query for forum posts that adds user, board, city, search text and a public-board flag to
 * the fields inherited from PageParamsBase. Each of these is a plain string that the accessors
 * pass through unchanged.
 */
package com.mimedex.commonlib.model.params;

public class ForumPasteListParams extends PageParamsBase {

    /**
     * The sort choices are kept as the strings "1", "2" and "3" rather than as ints.
     */
    public static final String NEWEST = "1";//最新
    public static final String HOTTEST = "2";//最热
    public static final String ESSENCE = "3";//精华

    /**
     * shopTypeNum : 分类编号（板块编号 例如八卦）
     * userNum : 用户编号
     * common : 是否公共板块（0 否 1是）
     * searchCriteria : 搜索条件
     * city : 城市
     */


    private String userNum;
    /**
     * common is a String, so the flag travels as text rather than as a boolean.
     */
    private String common;
    private String searchCriteria;
    private String city;
    private String shopTypeNum;

    public String getShopTypeNum() {
        return shopTypeNum;
    }

    public void setShopTypeNum(String shopTypeNum) {
        this.shopTypeNum = shopTypeNum;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getCommon() {
        return common;
    }

    public void setCommon(String common) {
        this.common = common;
    }

    public String getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(String searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
