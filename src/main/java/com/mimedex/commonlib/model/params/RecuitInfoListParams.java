/*
 * Recruitment list query that adds a category number, time-range text and a user number to the
 * fields inherited from PageParamsBase.
 */
package com.mimedex.commonlib.model.params;

public class RecuitInfoListParams extends PageParamsBase {

    /**
     * shopTypeNum : 02775d3534d948208978031e701945d6
     * timeRange : 2016-08-01至2016-08-11
     * userNum : 用户编号
     */
    private String shopTypeNum;
    /**
     * timeRange is a single string that holds both ends of the range; nothing here splits or
     * checks it.
     */
    private String timeRange;
    private String userNum;

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getShopTypeNum() {
        return shopTypeNum;
    }

    public void setShopTypeNum(String shopTypeNum) {
        this.shopTypeNum = shopTypeNum;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }
}
