package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK listener: receives each position fix.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
