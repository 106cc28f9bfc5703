package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK initialiser. The stand-in map draws locally and its searches read
 * a local POI file, so there is no engine or key to set up.
 */
public class SDKInitializer {

    public static void initialize(Context context) {
        // Nothing to initialise: no native engine, tiles or licence key behind this stand-in.
    }
}
