package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK fix: a plain data holder. The app's LocationHelper fills its
 * position from the device's LocationManager fix and hands it to the BDLocationListener; a device
 * fix names no city or district, so those stay null.
 */
public class BDLocation {
    private double latitude;
    private double longitude;
    private String city;
    private String district;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
