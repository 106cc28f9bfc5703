package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu search SDK nearby sort order. Without one, places keep the data file's
 * order.
 */
public enum PoiSortType {
    distance_from_near_to_far
}
