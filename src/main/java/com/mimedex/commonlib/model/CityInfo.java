package com.mimedex.commonlib.model;

/**
 * A city of listCities, cached by CityInfoDao (one row per cityCode).
 */
public class CityInfo {
    public String cityCode;
    public String cityName;

    public CityInfo(String cityCode, String cityName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
    }
}
