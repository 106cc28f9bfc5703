/*
 * Shows a Baidu map whose markers come from a parcelable list of MapViewDetailModel in the intent,
 * with behaviour chosen by a page type extra. The multi-marker type draws the list at once. The
 * nearby and shop types first run LocationHelper, and the first fix appends the device position to
 * markerList, stops locating and draws the markers. The shop type also inflates an info window
 * with the first model's address and phone, opened by tapping a marker that carries its model as
 * extra info. Its navigation link hands the current position and the shop to the Baidu Maps app as
 * a driving route.
 */
package com.mimedex.commonlib.common;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.model.uimodel.MapViewDetailModel;
import com.mimedex.commonlib.util.ClickListener;
import com.mimedex.commonlib.util.LocationHelper;
import com.mimedex.commonlib.util.ToastUtil;
import com.zhy.autolayout.AutoFrameLayout;

import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * 此页面用于展示地图,可以使用位置信息展示点,可以自动定位到当前位置,也可以定位到某个地方
 */
public class MapViewDetailActivity extends AutoLayoutActivity implements View.OnClickListener, BDLocationListener {
    private static final String EXTRA_INFO_KEY = "extra_info";
    /**
     * Values of the mapview_page_type extra; any other value matches no case in initViews, so no
     * markers are drawn and no location is requested.
     */
    public static final int TYPE_MULTI_MARKERS = 12, TYPE_NEARBY_LOCATION = 13, TYPE_SHOP_DETAIL = 15;
    MapView mapView;
    ImageButton backButton;
    private BaiduMap baiduMap;
    TextView addressText;
    TextView phoneText;
    TextView navigationText;
    private LocationHelper locationHelper;
    private int pageType;
    /**
     * Read from the mapview_maker_list extra; on the shop page index 0 is the shop, and the
     * location fix is appended after the given entries.
     */
    private ArrayList<MapViewDetailModel> markerList;
    private AutoFrameLayout infoWindowView;
    private InfoWindow infoWindow;
    /**
     * Camera move built by showMarkers: bounds fitting the shown markers, or a fixed zoom on the
     * first entry.
     */
    private MapStatusUpdate mapStatusUpdate = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapview_detail);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationHelper is only created by startLocation on the two location page types, hence
        // the null check.
        if (locationHelper != null) {
            locationHelper.stop();
        }
        mapView.onDestroy();
    }

    private void initViews() {
        // Defaults to the multi-marker page when the caller sets no type.
        pageType = getIntent().getIntExtra("mapview_page_type", TYPE_MULTI_MARKERS);
        markerList = getIntent().getParcelableArrayListExtra("mapview_maker_list");
        mapView = findView(R.id.mapview);
        backButton = findView(R.id.img_btn_back);
        backButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        baiduMap = mapView.getMap();
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                MapViewDetailModel mapViewDetailModel = null;
                // Markers added by addMarker carry no bundle, so the null check skips them and the
                // tap shows nothing.
                if (marker.getExtraInfo() != null) {
                    mapViewDetailModel = marker.getExtraInfo().getParcelable(EXTRA_INFO_KEY);
                }
                if (mapViewDetailModel != null && mapViewDetailModel.isShowInfoWindow) {
                    LatLng ll = marker.getPosition();
                    // Anchors the shared infoWindowView from initInfoWindow at the tapped marker,
                    // with -30 as the vertical offset.
                    infoWindow = new InfoWindow(infoWindowView, ll, -30);
                    baiduMap.showInfoWindow(infoWindow);
                }
                // Returning true consumes every marker tap, whether or not a window was shown.
                return true;
            }
        });
        switch (pageType) {
            case TYPE_MULTI_MARKERS:
                showMarkers();
                break;
            case TYPE_NEARBY_LOCATION:
                startLocation();
                break;
            case TYPE_SHOP_DETAIL:
                // The info window views must exist before markerList.get(0) fills their texts; the
                // map itself is drawn later, from onReceiveLocation.
                initInfoWindow();
                MapViewDetailModel pointModel = markerList.get(0);
                addressText.setText(pointModel.address);
                phoneText.setText(pointModel.phoneNumber);
                startLocation();
                break;
        }
    }

    private void bindClickListeners() {
        phoneText.setOnClickListener(this);
        navigationText.setOnClickListener(this);
    }

    private void startLocation() {
        // Results arrive in onReceiveLocation on this activity, which also hides the progress
        // shown here.
        locationHelper = new LocationHelper(this, 15);
        locationHelper.setLocationListener(this);
        showProgress("正在定位,请稍后");
        locationHelper.start();
    }

    private void initInfoWindow() {
        infoWindowView = inflate(R.layout.layout_map_info_window);
        addressText = infoWindowView.findViewById(R.id.tv_shop_address);
        navigationText = infoWindowView.findViewById(R.id.tv_navigation);
        phoneText = infoWindowView.findViewById(R.id.tv_phone_number);
        // Underlines the phone number text, which onClick turns into a call.
        phoneText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        phoneText.getPaint().setAntiAlias(true);
        // Tapping the window body closes it; the phone and navigation texts get their own
        // listeners from bindClickListeners.
        infoWindowView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                baiduMap.hideInfoWindow();
            }
        });
        // Must follow the findViewById calls above, because it registers on phoneText and
        // navigationText.
        bindClickListeners();
    }

    /**
     * 展示多个点在地图上,并以最大适应地图状态显示
     */
    private void showMarkers() {
        // Does nothing when the intent carried no list.
        if (markerList != null) {
            // Example: with three models of which two have isShowInMap, the bounds span those two
            // points and animateMapStatus fits them on screen; the shop page instead centres the
            // first model at zoom level 19.
            if (pageType == TYPE_MULTI_MARKERS || pageType == TYPE_NEARBY_LOCATION) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (MapViewDetailModel model : markerList) {
                    if (model.isShowInMap) {
                        builder.include(model.latLng);
                    }
                }
                mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            } else {//其他,地图以默认大小展示
                MapViewDetailModel shopModel = markerList.get(0);
                mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(shopModel.latLng, 19);
            }
            baiduMap.animateMapStatus(mapStatusUpdate);
            for (MapViewDetailModel model : markerList) {
                // Models with isShowInMap false get no marker, which keeps the appended location
                // off the shop map; models wanting an info window put themselves in the marker's
                // bundle so onMarkerClick can read them back.
                if (model.isShowInMap && !model.isShowInfoWindow) {
                    addMarker(model.makerDrawable, model.latLng);
                } else if (model.isShowInMap && model.isShowInfoWindow) {
                    Bundle extraInfo = new Bundle();
                    extraInfo.putParcelable(EXTRA_INFO_KEY, model);
                    addMarkerWithInfo(model.makerDrawable, model.latLng, extraInfo);
                }
            }
        }
    }

    private void addMarker(int makerResId, LatLng latLng) {
        BitmapDescriptor icon = getBitmapDescriptor(makerResId);
        // Both marker kinds share zIndex 12 and differ only in the extra bundle.
        MarkerOptions overlayOptions = new MarkerOptions().icon(icon).zIndex(12).position(latLng);
        baiduMap.addOverlay(overlayOptions);
    }

    private void addMarkerWithInfo(int makerResId, LatLng latLng, Bundle extraInfo) {
        BitmapDescriptor icon = getBitmapDescriptor(makerResId);
        MarkerOptions overlayOptions = new MarkerOptions().icon(icon).zIndex(12).position(latLng);
        overlayOptions.extraInfo(extraInfo);
        baiduMap.addOverlay(overlayOptions);
    }

    private BitmapDescriptor getBitmapDescriptor(int makerResId) {
        return BitmapDescriptorFactory.fromResource(makerResId);
    }

    /*
     * 启动百度导航
     */
    private void startNavigation(MapViewDetailModel startModel, MapViewDetailModel endModel) {
        Intent intent = new Intent();
        // Checks that the Baidu Maps package is installed before building its intent; otherwise
        // only a toast is shown.
        if (!ToastUtil.isAppInstalled(context, "com.baidu.BaiduMap")) {
            ToastUtil.showToast("未安装百度地图");
            return;
        }
        try {
            // Builds a Baidu Maps direction URI with origin and destination as latitude,longitude
            // plus each model's address as name, in driving mode; Intent.parseUri turns the
            // intent: fragment into an Intent with the bdapp scheme and the Baidu Maps package.
            intent = Intent.parseUri("intent://map/direction?" +
                    "origin=latlng:" + startModel.latLng.latitude + "," + startModel.latLng.longitude + "|name:" + startModel.address +
                    "&destination=latlng:" + endModel.latLng.latitude + "," + endModel.latLng.longitude + "|name:" + endModel.address +
                    "&mode=driving&" +
                    "src=Name|AppName#Intent;" +
                    "scheme=bdapp;" +
                    "package=com.baidu.BaiduMap;" +
                    "end", 0);

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        startActivity(intent);

    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        hideLoading();
        // Both location page types append the fix as a model with the position-point icon; the
        // shop page hides it from the map but uses it as the navigation origin.
        if (pageType == TYPE_NEARBY_LOCATION) {
            MapViewDetailModel locationModel = new MapViewDetailModel(bdLocation.getLatitude(), bdLocation.getLongitude(), R.drawable.icon_logistics_position_point);
            if (markerList != null) {
                markerList.add(locationModel);
            }
        } else if (pageType == TYPE_SHOP_DETAIL) {
            MapViewDetailModel locationModel = new MapViewDetailModel(bdLocation.getLatitude(), bdLocation.getLongitude(), R.drawable.icon_logistics_position_point);
            locationModel.isShowInMap = false;
            if (markerList != null) {
                markerList.add(locationModel);
            }
        }
        // Stopping after the first result means the map is drawn once per page.
        locationHelper.stop();
        showMarkers();
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_navigation) {
            // Navigation needs exactly two entries, the shop passed in at index 0 and the fix
            // appended at index 1, so it starts only after a location has arrived; the fix is the
            // origin and the shop the destination.
            if (markerList.size() == 2) {
                startNavigation(markerList.get(1), markerList.get(0));
            }

        } else if (viewId == R.id.tv_phone_number) {
            // The number comes from the first model, the same one shown in the info window.
            ToastUtil.callPhone(markerList.get(0).phoneNumber);

        }
    }
}
