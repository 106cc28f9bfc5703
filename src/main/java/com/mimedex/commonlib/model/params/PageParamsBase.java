package com.mimedex.commonlib.model.params;

/**
 * Base of the paged request bodies: the page to fetch, counted from 1 (RefreshBaseActivity's
 * pageNo); a body sent without setPageNum asks for the first page.
 */
public class PageParamsBase {
    private int pageNum = 1;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
