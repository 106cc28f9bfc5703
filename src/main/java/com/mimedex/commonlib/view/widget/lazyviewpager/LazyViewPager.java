package com.mimedex.commonlib.view.widget.lazyviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager for a LazyFragmentPagerAdapter: the neighbouring pages it keeps stay empty until they
 * are shown, so only the pages the user opens create their fragments (and load their data).
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
