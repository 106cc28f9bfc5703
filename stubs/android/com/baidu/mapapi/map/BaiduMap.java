package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK map controller: keeps the markers, the info window and the camera
 * state (centre and zoom) that its MapView draws, and tells the app's listeners about marker taps,
 * map taps and camera moves. There are no tiles.
 */
public class BaiduMap {
    private static final float MIN_ZOOM = 3f, MAX_ZOOM = 21f;
    private static final int CHANGE_START = 0, CHANGE = 1, CHANGE_FINISH = 2;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    final List<Marker> markers = new ArrayList<>();
    InfoWindow infoWindow;
    /**
     * No centre until the app moves the camera; the view draws no marker before that.
     */
    MapStatus status = new MapStatus(null, 12f);
    /**
     * Bounds of the last fit request, fitted again when the view gets its size.
     */
    private LatLngBounds fitBounds;
    OnMarkerClickListener markerClickListener;
    OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /**
     * Removes every marker and the info window.
     */
    public void clear() {
        markers.clear();
        hideInfoWindow();
        view.invalidate();
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        view.attachInfoWindow(window.view);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    /**
     * Moves the camera at once; the status listener hears start, change and finish afterwards on
     * the main thread, as when an animation ends. Bounds built from no point leave the camera alone.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update.bounds != null) {
            if (update.bounds.northeast == null) {
                return;
            }
            fitBounds = update.bounds;
            status = new MapStatus(update.bounds.getCenter(), view.zoomToFit(update.bounds, status.zoom));
        } else {
            fitBounds = null;
            status = new MapStatus(update.target, clampZoom(update.zoom));
        }
        view.invalidate();
        view.requestLayout();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The status as it stands then: a fit waiting for the view's size has been made.
                notifyStatus(CHANGE_START, status);
                notifyStatus(CHANGE, status);
                notifyStatus(CHANGE_FINISH, status);
            }
        });
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /**
     * The view got a size: a fit requested before that is worked out again.
     */
    void refit() {
        if (fitBounds != null) {
            status = new MapStatus(status.target, view.zoomToFit(fitBounds, status.zoom));
        }
    }

    void startGesture() {
        fitBounds = null;
        notifyStatus(CHANGE_START, status);
    }

    void moveGesture(LatLng target) {
        status = new MapStatus(target, status.zoom);
        view.invalidate();
        view.requestLayout();
        notifyStatus(CHANGE, status);
    }

    void finishGesture() {
        notifyStatus(CHANGE_FINISH, status);
    }

    /**
     * The view is destroyed: pending notifications are dropped and nothing is kept.
     */
    void destroy() {
        handler.removeCallbacksAndMessages(null);
        markers.clear();
        infoWindow = null;
        markerClickListener = null;
        mapClickListener = null;
        statusChangeListener = null;
    }

    private void notifyStatus(int phase, MapStatus moved) {
        OnMapStatusChangeListener listener = statusChangeListener;
        if (listener == null) {
            return;
        }
        if (phase == CHANGE_START) {
            listener.onMapStatusChangeStart(moved);
        } else if (phase == CHANGE) {
            listener.onMapStatusChange(moved);
        } else {
            listener.onMapStatusChangeFinish(moved);
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
