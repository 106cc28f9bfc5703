package com.mimedex.commonlib.model;

/**
 * A district of listAreas, cached by AreasInfoDao (one row per areaid). level 1 areas stand for a
 * whole city (cityCode), level 2 areas are its districts.
 */
public class AreasInfo {
    public String areaid;
    public String area;
    public String cityCode;
    public int level;

    public AreasInfo(String areaid, String area, String cityCode, int level) {
        this.areaid = areaid;
        this.area = area;
        this.cityCode = cityCode;
        this.level = level;
    }

    public String getArea() {
        return area;
    }
}
