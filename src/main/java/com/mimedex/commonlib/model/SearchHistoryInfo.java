package com.mimedex.commonlib.model;

/**
 * One remembered search string, stored by SearchHistoryInfoDao. type tells which search screen it
 * belongs to, and the name is unique in the table.
 */
public class SearchHistoryInfo {
    private String searchName;
    private int type;

    public SearchHistoryInfo(String searchName, int type) {
        this.searchName = searchName;
        this.type = type;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
