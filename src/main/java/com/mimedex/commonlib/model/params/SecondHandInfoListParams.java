/*
 * Second-hand goods list query that adds a user number, time-range text and a category number to
 * the fields inherited from PageParamsBase.
 */
package com.mimedex.commonlib.model.params;

public class SecondHandInfoListParams extends PageParamsBase {
    /**
     * timeRange : 2016-08-10至2016-08-11
     * shopTypeNum : 37df801ca42d406bb8ab86b9f9780945
     */

    private String userNum;
    /**
     * userNum does not appear in the sample field notes above, but like the other fields it starts
     * null and passes through unchanged.
     */
    private String timeRange;
    private String shopTypeNum;

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public String getShopTypeNum() {
        return shopTypeNum;
    }

    public void setShopTypeNum(String shopTypeNum) {
        this.shopTypeNum = shopTypeNum;
    }
}
