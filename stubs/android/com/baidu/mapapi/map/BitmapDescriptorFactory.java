package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK image factory: marker images from drawable resources.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
