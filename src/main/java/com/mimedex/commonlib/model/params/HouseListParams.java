/*
 * Rental listing query that adds user number, room count, rent and identity filters to the fields
 * inherited from PageParamsBase.
 */
package com.mimedex.commonlib.model.params;

public class HouseListParams extends PageParamsBase {

    /**
     * userNum : dasd
     * apartmentRoom : 3
     * rentString : 100
     * identity : 1
     */

    private String userNum;
    /**
     * Every filter is a string, even numeric ones such as room count and rent, so numbers are
     * passed in their text form.
     */
    private String apartmentRoom;
    private String rentString;
    private String identity;

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getApartmentRoom() {
        return apartmentRoom;
    }

    public void setApartmentRoom(String apartmentRoom) {
        this.apartmentRoom = apartmentRoom;
    }

    public String getRentString() {
        return rentString;
    }

    public void setRentString(String rentString) {
        this.rentString = rentString;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
