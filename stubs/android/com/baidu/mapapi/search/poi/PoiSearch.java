package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiStore;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK POI search: answers from the place list of stubs/poi.txt
 * (PoiStore). The answer reaches the listener on the main thread after the call, as a server
 * answer would; none arrives after destroy.
 */
public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Places of the option's city (any city when none is given; "成都" and "成都市" are the same
     * city) whose name or address holds the keyword.
     */
    public void searchInCity(PoiCitySearchOption option) {
        try {
            List<PoiInfo> found = new ArrayList<>();
            for (PoiInfo info : PoiStore.places()) {
                if (sameCity(option.city, info.city) && matches(option.keyword, info)) {
                    found.add(info);
                }
            }
            deliver(found, option.pageCapacity);
        } catch (IOException e) {
            deliver(new PoiResult(SearchResult.ERRORNO.NETWORK_ERROR, null));
        }
    }

    /**
     * Places within the radius of the location whose name or address holds the keyword, nearest
     * first when that order is asked for.
     */
    public void searchNearby(PoiNearbySearchOption option) {
        if (option.location == null) {
            deliver(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
            return;
        }
        try {
            List<PoiInfo> found = new ArrayList<>();
            for (PoiInfo info : PoiStore.within(option.location, option.radius,
                    option.sortType == PoiSortType.distance_from_near_to_far)) {
                if (matches(option.keyword, info)) {
                    found.add(info);
                }
            }
            deliver(found, option.pageCapacity);
        } catch (IOException e) {
            deliver(new PoiResult(SearchResult.ERRORNO.NETWORK_ERROR, null));
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private static boolean sameCity(String wanted, String city) {
        if (wanted == null || wanted.trim().isEmpty()) {
            return true;
        }
        return withoutSuffix(wanted.trim()).equals(withoutSuffix(city));
    }

    private static String withoutSuffix(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private static boolean matches(String keyword, PoiInfo info) {
        return keyword == null || info.name.contains(keyword) || info.address.contains(keyword);
    }

    /**
     * The first page (pageCapacity places), or RESULT_NOT_FOUND when nothing matched.
     */
    private void deliver(List<PoiInfo> found, int pageCapacity) {
        if (found.isEmpty()) {
            deliver(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
        } else {
            List<PoiInfo> page = new ArrayList<>(found.subList(0, Math.min(Math.max(pageCapacity, 1), found.size())));
            deliver(new PoiResult(SearchResult.ERRORNO.NO_ERROR, page));
        }
    }

    private void deliver(final PoiResult result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }
}
