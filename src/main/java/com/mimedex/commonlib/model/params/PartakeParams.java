/*
 * Request to join the entry identified by infoYiyuangouNum, carrying a city, a user number, an
 * order type and a passenger count.
 */
package com.mimedex.commonlib.model.params;

public class PartakeParams {

    /**
     * city : 怀远城市
     * orderType : 3
     * userNum : 用户编号
     * infoYiyuangouNum : 463c7d2cd03546fa9c5d86fde0ab7b7c
     * passengersCount : 1
     */

    private String city;
    /**
     * orderType and passengersCount are primitive ints, so unset values are 0 rather than null,
     * unlike the Integer fields in the other params classes.
     */
    private int orderType;
    private String userNum;
    private String infoYiyuangouNum;
    /**
     * No bound is enforced, so a zero or negative count is stored as given.
     */
    private int passengersCount;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getInfoYiyuangouNum() {
        return infoYiyuangouNum;
    }

    public void setInfoYiyuangouNum(String infoYiyuangouNum) {
        this.infoYiyuangouNum = infoYiyuangouNum;
    }

    public int getPassengersCount() {
        return passengersCount;
    }

    public void setPassengersCount(int passengersCount) {
        this.passengersCount = passengersCount;
    }
}
