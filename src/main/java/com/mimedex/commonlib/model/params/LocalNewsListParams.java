/*
 * Query for local news by a category number and a time-range string. Unlike the list queries
 * beside it, it does not extend PageParamsBase and so has no inherited fields.
 */
package com.mimedex.commonlib.model.params;

public class LocalNewsListParams {
    /**
     * shopTypeNum : 12a0380f7d5b4043af66ac90bd05a5a0
     * timeRange : 2016-08-10至2016-08-11
     */

    private String shopTypeNum;
    private String timeRange;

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
