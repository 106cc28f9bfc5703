package com.mimedex.commonlib.base;

import java.util.List;

/**
 * One page of results together with its paging counters.
 */
public class PageInfoBase<T> {
    public int currentPage;
    public int pageNum;
    public List<T> result;
    public int totalPage;
}
