package com.mimedex.commonlib.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Device position for the screens and the trace service: fixes of Android's LocationManager (the
 * GPS provider, and the network provider where the device has one) handed to a
 * BDLocationListener as BDLocation, on the main thread.
 *
 * After start() the listener gets the first fix as soon as there is one (the last known fix
 * counts), then the newest fix once every span seconds for as long as the helper runs, whether or
 * not the device moved. A fix at 0,0 is no position and is never passed on. Each owner makes its
 * own helper; stop() ends the updates and may be called from the listener.
 */
public class LocationHelper implements LocationListener {
    private static final String TAG = "LocationHelper";
    private final LocationManager locationManager;
    private final long spanMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BDLocationListener listener;
    private boolean started;
    /**
     * Newest fix since start, and whether the listener has had one yet.
     */
    private Location latest;
    private boolean delivered;

    private final Runnable periodicFix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (latest != null) {
                deliver(latest);
            }
            if (started) {
                handler.postDelayed(this, spanMillis);
            }
        }
    };

    /**
     * @param spanSeconds how often the listener hears of the position, in seconds (at least one)
     */
    public LocationHelper(Context context, int spanSeconds) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        spanMillis = Math.max(1, spanSeconds) * 1000L;
    }

    public void setLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Starts listening; calling it again while running changes nothing. Without location
     * permission the providers answer nothing and the listener is not called.
     */
    public void start() {
        if (started || locationManager == null) {
            return;
        }
        started = true;
        delivered = false;
        latest = null;
        Location lastKnown = null;
        for (String provider : providers()) {
            try {
                // No minimum time: every change is kept as the newest fix, and the span is kept
                // by periodicFix. A provider's own minimum would count a dropped 0,0 fix and hold
                // back the first real one.
                locationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (lastKnown == null || last.getTime() > lastKnown.getTime())) {
                    lastKnown = last;
                }
            } catch (SecurityException e) {
                LogUtil.error(TAG, "no location permission for " + provider);
            }
        }
        if (lastKnown != null) {
            onLocationChanged(lastKnown);
        }
        if (started) {
            handler.postDelayed(periodicFix, spanMillis);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(periodicFix);
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * GPS first, then network; only providers the device has.
     */
    private List<String> providers() {
        List<String> all = locationManager.getAllProviders();
        List<String> used = new ArrayList<>();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (all != null && all.contains(provider)) {
                used.add(provider);
            }
        }
        return used;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (!started || location == null || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
            return;
        }
        latest = location;
        // Later fixes wait for the next span; only the first one is passed on at once.
        if (!delivered) {
            deliver(location);
        }
    }

    private void deliver(Location location) {
        if (listener == null) {
            return;
        }
        delivered = true;
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(location.getLatitude());
        bdLocation.setLongitude(location.getLongitude());
        listener.onReceiveLocation(bdLocation);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
