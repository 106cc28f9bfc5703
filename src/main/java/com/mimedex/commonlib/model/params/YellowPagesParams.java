/*
 * Adds a shop type number and an area filter to the paging fields inherited from PageParamsBase,
 * forming a paged query object.
 */
package com.mimedex.commonlib.model.params;

public class YellowPagesParams extends PageParamsBase {
    private String shopTypeNum;
    private String area;

    public String getShopTypeNum() {
        return shopTypeNum;
    }

    public void setShopTypeNum(String shopTypeNum) {
        this.shopTypeNum = shopTypeNum;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
