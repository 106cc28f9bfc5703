package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Baidu map SDK map view: a plain background (no tiles) on which each marker's
 * icon is drawn at a linear projection of its position around the camera centre, with the info
 * window as a child view above its position. Dragging moves the centre; a tap goes to the marker
 * under it, else to the map click listener, and then to the view's own click listener.
 */
public class MapView extends FrameLayout {
    private static final int BACKGROUND_COLOR = 0xFFEDEAE2;
    /**
     * A fitted camera leaves this share of the view around the bounds, so edge icons stay visible.
     */
    private static final double FIT_SHARE = 0.8;

    private final BaiduMap map;
    private final Map<Integer, Drawable> icons = new HashMap<>();
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        map = new BaiduMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Redraws from the kept markers and camera.
     */
    public void onResume() {
        invalidate();
    }

    public void onPause() {
        // Nothing renders in the background here, so there is nothing to pause.
    }

    public void onDestroy() {
        map.destroy();
        removeAllViews();
        icons.clear();
    }

    void attachInfoWindow(View window) {
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Pixels per degree of latitude: 256 px for the world at zoom 0, doubling with each level,
     * times the screen density.
     */
    private double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360 * getResources().getDisplayMetrics().density;
    }

    private PointF toScreen(LatLng point) {
        MapStatus status = map.status;
        double k = pixelsPerDegree(status.zoom);
        double x = getWidth() / 2.0 + (point.longitude - status.target.longitude) * k * Math.cos(Math.toRadians(status.target.latitude));
        double y = getHeight() / 2.0 - (point.latitude - status.target.latitude) * k;
        return new PointF((float) x, (float) y);
    }

    private LatLng fromScreen(float x, float y) {
        MapStatus status = map.status;
        double k = pixelsPerDegree(status.zoom);
        double latitude = status.target.latitude - (y - getHeight() / 2.0) / k;
        double longitude = status.target.longitude + (x - getWidth() / 2.0) / (k * Math.cos(Math.toRadians(status.target.latitude)));
        return new LatLng(latitude, longitude);
    }

    /**
     * Largest zoom at which the bounds fit the view, or the given zoom while the view has no size.
     */
    float zoomToFit(LatLngBounds bounds, float current) {
        if (getWidth() == 0 || getHeight() == 0) {
            return current;
        }
        double base = pixelsPerDegree(0);
        double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
        double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude) * Math.cos(Math.toRadians(bounds.getCenter().latitude));
        double scale = Math.min(getWidth() * FIT_SHARE / (lngSpan * base), getHeight() * FIT_SHARE / (latSpan * base));
        return BaiduMap.clampZoom((float) (Math.log(scale) / Math.log(2)));
    }

    /**
     * Screen box of a marker's icon, its bottom centre on the marker position; null when it has no
     * icon or position, or the camera has no centre yet.
     */
    private Rect iconBox(Marker marker) {
        if (marker.icon == null || marker.position == null || map.status.target == null) {
            return null;
        }
        Drawable icon = icon(marker.icon.resourceId);
        PointF p = toScreen(marker.position);
        int left = Math.round(p.x - icon.getIntrinsicWidth() / 2f);
        int bottom = Math.round(p.y);
        return new Rect(left, bottom - icon.getIntrinsicHeight(), left + icon.getIntrinsicWidth(), bottom);
    }

    private Drawable icon(int resourceId) {
        Drawable icon = icons.get(resourceId);
        if (icon == null) {
            icon = getContext().getDrawable(resourceId);
            icons.put(resourceId, icon);
        }
        return icon;
    }

    /**
     * Markers from the lowest zIndex to the highest (drawing order); equal ones keep adding order.
     */
    private List<Marker> markersByZIndex() {
        List<Marker> sorted = new ArrayList<>(map.markers);
        Collections.sort(sorted, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Integer.compare(a.zIndex, b.zIndex);
            }
        });
        return sorted;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.refit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND_COLOR);
        for (Marker marker : markersByZIndex()) {
            Rect box = iconBox(marker);
            if (box != null) {
                Drawable icon = icon(marker.icon.resourceId);
                icon.setBounds(box);
                icon.draw(canvas);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.infoWindow;
        if (window != null && window.view.getParent() == this && map.status.target != null) {
            PointF p = toScreen(window.position);
            int width = window.view.getMeasuredWidth();
            int height = window.view.getMeasuredHeight();
            int windowLeft = Math.round(p.x - width / 2f);
            int windowBottom = Math.round(p.y) + window.yOffset;
            window.view.layout(windowLeft, windowBottom - height, windowLeft + width, windowBottom);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && map.status.target != null
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    map.startGesture();
                }
                if (dragging) {
                    // The point under the finger stays under it, so the centre moves the other way.
                    map.moveGesture(fromScreen(getWidth() / 2f - (event.getX() - lastX), getHeight() / 2f - (event.getY() - lastY)));
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    map.finishGesture();
                } else {
                    tap(event.getX(), event.getY());
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.finishGesture();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The topmost marker whose icon holds the point gets the tap; with none, the map click
     * listener gets the position under the finger.
     */
    private void tap(float x, float y) {
        Marker hit = null;
        for (Marker marker : markersByZIndex()) {
            Rect box = iconBox(marker);
            if (box != null && box.contains(Math.round(x), Math.round(y))) {
                hit = marker;
            }
        }
        if (hit != null) {
            if (map.markerClickListener != null) {
                map.markerClickListener.onMarkerClick(hit);
            }
        } else if (map.mapClickListener != null && map.status.target != null) {
            map.mapClickListener.onMapClick(fromScreen(x, y));
        }
    }
}
