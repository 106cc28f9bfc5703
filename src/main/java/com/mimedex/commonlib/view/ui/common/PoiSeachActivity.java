/*
 * Lets the user pick an address from a Baidu map and POI search, and returns the chosen
 * SearchAdressUiModel to the caller. On start, LocationHelper takes a fix, which centres and marks
 * the map. Whenever the map stops moving, its centre is reverse-geocoded. A successful result
 * replaces the list with its POIs, then starts a nearby keyword search around the same centre
 * whose results are appended. Pressing search with a keyword runs a city-wide search that clears
 * the list first. Tapping an entry returns it with RESULT_OK and closes; onDestroy releases the
 * search, geocoder, location and map objects.
 */
package com.mimedex.commonlib.view.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.AddressAdapter;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.model.uimodel.SearchAdressUiModel;
import com.mimedex.commonlib.util.ItemClickListener;
import com.mimedex.commonlib.util.LocationHelper;
import com.mimedex.commonlib.util.LogUtil;
import com.mimedex.commonlib.view.widget.CleanableEditText;
import com.mimedex.commonlib.view.widget.RYEmptyView;
import com.mimedex.commonlib.view.widget.Topbar;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 此页面用于搜索并选取地址
 */

public class PoiSeachActivity extends AutoLayoutActivity implements TextView.OnEditorActionListener, BDLocationListener,
        OnGetGeoCoderResultListener, OnGetPoiSearchResultListener, Topbar.OnTopbarClickListener {

    private final int requestCode = 12312;
    private final int resultCode = 231232;
    /**
     * The keyword for nearby searches, used both in the initial option and after each reverse
     * geocode.
     */
    private static final String KEYWORD_COMMUNITY = "小区";//附近搜索的关键字
    /**
     * Page size used by both the nearby and the city search options.
     */
    private static final int PAGE_CAPACITY = 50;
    private Topbar topbar;
    private MapView mapView;
    private RYEmptyView emptyView;
    private ListView listView;
    private CleanableEditText searchEdit;
    private LocationHelper locationHelper;
    private LatLng myLocation;
    /**
     * Updated continuously while the map moves and on the location fix; read by the reverse
     * geocode and the nearby search.
     */
    private LatLng mapCenter;
    private BaiduMap baiduMap;
    private AddressAdapter adapter;
    /**
     * Static, so it is shared across instances. It is overwritten with app.getCity() in initViews
     * and read only once, when initSearchOptions builds the city option.
     */
    static String city = "阜阳";
    private PoiNearbySearchOption nearbySearchOption;
    private PoiCitySearchOption citySearchOption;
    private GeoCoder geoCoder;
    private PoiSearch poiSearch;
    private List<SearchAdressUiModel> addresses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_adress);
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
        emptyView.stopLoading();//销毁前记得停止转菊花
        poiSearch.destroy();
        if (locationHelper != null) {
            locationHelper.stop();
        }
        mapView.onDestroy();
        geoCoder.destroy();
    }

    private void initViews() {
        // Must be assigned before initSearchOptions runs below, because that method copies city
        // into the city search option.
        city = app.getCity();
        locationHelper = new LocationHelper(app, 5);
        topbar = findView(R.id.topbar);
        listView = findView(R.id.list);
        mapView = findView(R.id.mapview);
        emptyView = findView(R.id.emptyview);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        // Inflated with the top bar as parent but not attached; addCenterView attaches it later
        // using the layout params it got here.
        searchEdit = inflateWithParent(R.layout.layout_poi_search, topbar, false);
        AutoUtils.auto(searchEdit);
        baiduMap = mapView.getMap();
        searchEdit.setOnEditorActionListener(this);
        // Lets the empty view switch between the list and its loading or empty states.
        emptyView.bindView(listView);
        topbar.setDividerVisible(true).setTitleText("").setBackBtnEnable(true).addCenterView(searchEdit, (AutoRelativeLayout.LayoutParams) searchEdit.getLayoutParams()).setTopBarClickListener(this);//把搜索框嵌入顶栏中
        adapter = new AddressAdapter(context, R.layout.list_item_search_adress, addresses);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // SearchAdressUiModel is Parcelable, so it travels as a Parcelable extra.
                intent.putExtra("search_adrress_info", addresses.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // Only records the latest target; the search waits until movement finishes.
                mapCenter = mapStatus.target;
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                emptyView.showLoading();//正在搜索附近地址
                // The answer arrives in onGetReverseGeoCodeResult.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapCenter));//发起地址信息获取
            }
        });
        // Creates geoCoder, which the map listener above dereferences, before location tracking
        // starts.
        initSearchOptions();
        locationHelper.setLocationListener(this);
        locationHelper.start();
    }

    //根据关键字显示附近的地址信息
    private void searchNearby(String key) {
        // The shared nearby option keeps its radius, sort and page size; only the centre and
        // keyword change. The list is not cleared, so these results add to the reverse-geocode
        // POIs.
        nearbySearchOption.location(mapCenter).keyword(key);
        poiSearch.searchNearby(nearbySearchOption);
    }

    //根据关键字搜索城市的地址信息
    private void searchInCity(String key) {
        citySearchOption.keyword(key);
        emptyView.showLoading();
        // Cleared before the request, so the city results replace the list instead of adding to
        // it.
        addresses.clear();
        poiSearch.searchInCity(citySearchOption);
    }

    private void initSearchOptions() {
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        nearbySearchOption = new PoiNearbySearchOption();
        // Searches within 800 metres, nearest first, for the community keyword.
        nearbySearchOption
                .radius(800)
                .sortType(PoiSortType.distance_from_near_to_far)
                .keyword(KEYWORD_COMMUNITY)
                .pageCapacity(PAGE_CAPACITY);
        citySearchOption = new PoiCitySearchOption();
        citySearchOption
                .city(city)
                .pageCapacity(PAGE_CAPACITY);
    }

    private void showCenterMarker() {
        // Zooms to level 19 on the user's position and adds a marker there at zIndex 12.
        MapStatusUpdate newLatLngZoom = MapStatusUpdateFactory.newLatLngZoom(myLocation, 19.0f);
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_logistics_position_point))
                .zIndex(12)
                .position(myLocation);
        baiduMap.addOverlay(markerOptions);
        baiduMap.animateMapStatus(newLatLngZoom);
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // The loading view is hidden first; an error code other than the four handled leaves no
        // message at all.
        emptyView.hide();
        switch (result.error) {
            case NO_ERROR:
                // showResults appends: after a nearby search this follows the reverse-geocode
                // POIs, and after a city search it fills the list cleared in searchInCity.
                showResults(result.getAllPoi());
                break;
            case RESULT_NOT_FOUND:
                emptyView.showEmpty("未找到搜索内容");
                break;
            case NETWORK_TIME_OUT:
                emptyView.showEmpty("请求超时");
                break;
            case NETWORK_ERROR:
                emptyView.showEmpty("请检查网络连接");
                break;
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        LogUtil.log(simpleName, poiDetailResult.getAddress());
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onTobbarViewClick(View view) {
        if (view.getId() == R.id.img_btn_left) {
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action counts, and a keyword that is empty after trimming is ignored.
        // Returning false lets the default editor handling run as well.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = searchEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(key)) {
                searchInCity(key);
            }
        }
        return false;
    }

    private void showResults(List<PoiInfo> infos) {
        // A null list shows the not-found text. A non-null list appends one model per POI and
        // scrolls to the top; for example, 3 POIs add 3 rows.
        if (infos != null) {
            int count = infos.size();
            for (int j = 0; j < count; j++) {
                SearchAdressUiModel atom = new SearchAdressUiModel();
                atom.setAttrsFromSearchResult(infos.get(j));
                addresses.add(atom);
            }
            adapter.notifyDataSetChanged();
            listView.setSelection(0);
        } else {
            emptyView.showEmpty("未找到搜索内容");
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        hideLoading();
        // The same fix sets both the user position and the initial map centre.
        myLocation = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        mapCenter = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        showCenterMarker();
        // Stops after the first fix, so the marker is added only once.
        locationHelper.stop();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        switch (result.error) {
            case NO_ERROR:
                // Clears the list, shows the geocoded POIs, then starts the nearby search whose
                // results are appended in onGetPoiResult.
                addresses.clear();
                showResults(result.getPoiList());
                searchNearby(KEYWORD_COMMUNITY);
                break;
            case RESULT_NOT_FOUND:
                emptyView.showEmpty("未找到搜索内容");
                break;
            case NETWORK_TIME_OUT:
                emptyView.showEmpty("请求超时");
                break;
            case NETWORK_ERROR:
                emptyView.showEmpty("请检查网络连接");
                break;
        }
    }
}
