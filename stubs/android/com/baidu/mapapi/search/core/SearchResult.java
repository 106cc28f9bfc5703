package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu search SDK result base: the outcome code of a search.
 */
public class SearchResult {
    public ERRORNO error;

    protected SearchResult(ERRORNO error) {
        this.error = error;
    }

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, NETWORK_TIME_OUT, NETWORK_ERROR
    }
}
