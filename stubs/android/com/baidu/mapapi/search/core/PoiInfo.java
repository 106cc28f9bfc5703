package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu search SDK place: one line of the POI data file.
 */
public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
