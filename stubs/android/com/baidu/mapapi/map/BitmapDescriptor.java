package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK marker image: it names a drawable resource, which the map view
 * loads with its own resources when it draws the marker.
 */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
