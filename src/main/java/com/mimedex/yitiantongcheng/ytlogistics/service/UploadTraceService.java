/*
 * Keeps the courier's position flowing to the server while running. onCreate builds a
 * LocationHelper with a 120 s interval and takes a partial wake lock, onStartCommand starts
 * location updates, and each fix in onReceiveLocation is written to App's searchAddress and
 * location and then sent through updateTrack. onDestroy stops the helper and releases the lock;
 * MainActivity starts and stops the service with its own lifetime.
 */
package com.mimedex.yitiantongcheng.ytlogistics.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.Nullable;

import app.api.ResultCallback;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.util.LocationHelper;
import com.mimedex.commonlib.util.LogUtil;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 上传轨迹点service，上传位置给后台
 */
public class UploadTraceService extends Service implements BDLocationListener{
    /**
     * Passed to LocationHelper as the update interval.
     */
    private static final int TRACE_INTERVAL_SECONDS = 120;
    private PowerManager.WakeLock wakeLock; //锁屏唤醒
    private LocationHelper locationHelper;
    final private String tag = getClass().getName();
    private boolean started = true;
    private static final String SERVICE_NAME = "Serv08";
    /**
     * One map reused for every upload; each upload overwrites both keys before sending.
     */
    HashMap<String,Object> params= new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d(tag, "onCreate");
        initLocation();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.d(tag, "onBind");
        // Returning null means the service cannot be bound and runs only when started.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.d(tag, "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(tag, "onstartCommand");
        locationHelper.start();
        // Asks the system to restart the service if it is killed, in the compatibility form of
        // sticky start.
        return START_STICKY_COMPATIBILITY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationHelper.stop();
        releaseWakeLock();
        LogUtil.d(tag, "onDestroy");
    }

    /**
     * 定位监听，设置定位间隔
     */
    private void initLocation() {
        locationHelper = new LocationHelper(this, TRACE_INTERVAL_SECONDS);
        locationHelper.setLocationListener(this);
        acquireWakeLock();
    }

    /**
     * 锁屏唤醒
     */
    private void acquireWakeLock() {
        // The null check keeps repeated calls from taking a second lock.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running while the screen is off so location
            // updates continue.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Service");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * 释放锁屏资源
     */
    private void releaseWakeLock() {
        if (null != wakeLock) {
            wakeLock.release();
            // Clearing the field lets the lock be released only once.
            wakeLock = null;
        }
    }

    /**
     * Takes longitude first, while App.setLocation takes latitude first, which matches
     * MainActivity reading index 0 as latitude.
     */
    private void uploadLocation(double longitude,double latitude){
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        App.getInstance().setLocation(latitude,longitude);
        // The server call's outcome is not acted on in either callback.
        App.getInstance().getService().updateTrack(App.getInstance().getUserNum(),params).enqueue(new ResultCallback<ResultBase>() {

            @Override
            public void onError(Call call, ResultBase response, int resultCode) {

            }

            @Override
            public void onSuccess(Call call, ResultBase response) {

            }
        });
    }
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // These values feed MainActivity.setAdapterLocation.
        App.getInstance().searchAddress.longtitude = bdLocation.getLongitude();
        App.getInstance().searchAddress.latitude = bdLocation.getLatitude();
        uploadLocation(bdLocation.getLongitude(),bdLocation.getLatitude());
    }
}
