package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK marker: one overlay kept by BaiduMap, made from MarkerOptions.
 */
public final class Marker {
    final BitmapDescriptor icon;
    final LatLng position;
    final int zIndex;
    private final Bundle extraInfo;

    Marker(MarkerOptions options) {
        icon = options.icon;
        position = options.position;
        zIndex = options.zIndex;
        extraInfo = options.extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }
}
