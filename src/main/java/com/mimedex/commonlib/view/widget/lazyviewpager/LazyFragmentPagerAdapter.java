/*
 * Defers fragment creation. instantiateItem returns a Placeholder for any page that is not the
 * pager's current item. setPrimaryItem fills that placeholder through the normal
 * FragmentPagerAdapter path once the page becomes primary. destroyItem and isViewFromObject unwrap
 * placeholders, so the base class only ever sees real fragments. The container field carries the
 * ViewGroup into getItem, whose signature has none.
 */
package com.mimedex.commonlib.view.widget.lazyviewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment adapter that creates a page's fragment (getFragment) only when the page becomes the
 * current one. A neighbour that the pager prepares in advance is held by a placeholder until then.
 */
public abstract class LazyFragmentPagerAdapter extends FragmentPagerAdapter {

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    protected abstract Fragment getFragment(ViewGroup container, int position);

    /**
     * Set before every super.instantiateItem call, because the base class calls getItem from
     * there.
     */
    private ViewGroup container;

    @Override
    public Fragment getItem(int position) {
        return getFragment(container, position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        this.container = container;
        // A container that is not a ViewPager has no current item, so its pages are created at
        // once.
        if (container instanceof ViewPager && ((ViewPager) container).getCurrentItem() != position) {
            return new Placeholder();
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object instanceof Placeholder) {
            Placeholder placeholder = (Placeholder) object;
            if (placeholder.fragment == null) {
                this.container = container;
                // The base class adds the fragment to the container; the placeholder keeps it, so
                // later calls reuse it.
                placeholder.fragment = (Fragment) super.instantiateItem(container, position);
            }
            object = placeholder.fragment;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof Placeholder) {
            object = ((Placeholder) object).fragment;
            // A placeholder that was never filled added no fragment, so there is nothing to
            // remove.
            if (object == null) return;
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        if (object instanceof Placeholder) {
            Fragment fragment = ((Placeholder) object).fragment;
            // An unfilled placeholder owns no view, so it matches none.
            return fragment != null && fragment.getView() == view;
        }
        return super.isViewFromObject(view, object);
    }

    /**
     * Stands for a page whose fragment is not created yet.
     */
    private static class Placeholder {
        Fragment fragment;
    }
}
