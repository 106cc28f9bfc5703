package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the Baidu map SDK texture-backed map view (the one that can sit in scrolling
 * lists): the same plain drawn map as MapView.
 */
public class TextureMapView extends MapView {

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showZoomControls(boolean show) {
        // The stand-in map draws no zoom buttons, so there is nothing to show or hide.
    }
}
