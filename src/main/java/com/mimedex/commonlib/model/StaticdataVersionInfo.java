/*
 * Plain bean holding an id and four strings, with getters, setters, an empty constructor and an
 * all-fields constructor; nothing checks or parses the strings.
 */
package com.mimedex.commonlib.model;

public class StaticdataVersionInfo {
    public long id;
    public String shopType;
    public String dictionaryVersion;
    public String areasList;
    public String cityList;

    public String getCityList() {
        return this.cityList;
    }

    public void setCityList(String cityList) {
        this.cityList = cityList;
    }

    public String getAreasList() {
        return this.areasList;
    }

    public void setAreasList(String areasList) {
        this.areasList = areasList;
    }

    public String getDictionaryVersion() {
        return this.dictionaryVersion;
    }

    public void setDictionaryVersion(String dictionaryVersion) {
        this.dictionaryVersion = dictionaryVersion;
    }

    public String getShopType() {
        return this.shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Copies each argument into the field of the same name. The order is id, shopType,
     * dictionaryVersion, areasList, cityList, and since four of these are Strings, the compiler
     * cannot catch two of them swapped.
     */
    public StaticdataVersionInfo(long id, String shopType, String dictionaryVersion,
            String areasList, String cityList) {
        this.id = id;
        this.shopType = shopType;
        this.dictionaryVersion = dictionaryVersion;
        this.areasList = areasList;
        this.cityList = cityList;
    }

    public StaticdataVersionInfo() {
    }

}
