package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK place detail result. The app asks for no place detail, so the
 * stand-in never produces one; the type exists for the listener's signature.
 */
public class PoiDetailResult extends SearchResult {
    private final String address;

    PoiDetailResult(ERRORNO error, String address) {
        super(error);
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
