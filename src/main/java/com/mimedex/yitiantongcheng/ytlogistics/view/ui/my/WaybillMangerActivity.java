/*
 * Shows waybills in three tabs: delivering, to confirm and confirmed. Each tab has its own
 * WaybillListFragment whose arguments carry a status string under "waybill_manger". The tabs and
 * fragments lists are filled in the same order, and the inner lazy pager adapter reads both by
 * position. The starting page comes from the "list_item" extra, so that extra's meaning depends on
 * the tab order in initTabs.
 */
package com.mimedex.yitiantongcheng.ytlogistics.view.ui.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.model.Tab;
import com.mimedex.commonlib.view.widget.Topbar;
import com.mimedex.commonlib.view.widget.lazyviewpager.LazyFragmentPagerAdapter;
import com.mimedex.commonlib.view.widget.lazyviewpager.LazyViewPager;
import com.mimedex.yitiantongcheng.ytlogistics.R;

import java.util.ArrayList;
import java.util.List;

public class WaybillMangerActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {
    Topbar topbar;
    TabLayout tabLayout;
    LazyViewPager viewPager;
    List<Tab> tabs;
    WaybillPagerAdapter pagerAdapter;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Comma-separated, so one tab covers the two statuses 1 and 2.
     */
    public static final String TYPE_DELIVERING = "1,2";
    public static final String TYPE_TO_CONFIRM = "3";
    public static final String TYPE_CONFIRMED = "4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablayout_viewpager);
        ButterKnife.bind(this);
        initViews();
        initTabs();
    }

    private void initViews() {
        topbar = findView(R.id.topbar);
        tabLayout = findView(R.id.tab_title);
        viewPager = findView(R.id.content_panle);

        topbar.setTitleText("运单管理").initLeftButton().setBackBtnEnable(true).setTopBarClickListener(WaybillMangerActivity.this);
    }

    private void initTabs() {
        tabs = new ArrayList<>();
        tabs.add(new Tab("配送中", TYPE_DELIVERING));
        tabs.add(new Tab("待确认", TYPE_TO_CONFIRM));
        tabs.add(new Tab("已确认", TYPE_CONFIRMED));

        // Adds a fragment per tab in the same order, so fragments.get(i) always belongs to
        // tabs.get(i).
        for (Tab tab : tabs) {
            // The text is taken from getTabNum, the same value getPageTitle returns.
            tabLayout.addTab(tabLayout.newTab().setText(tab.getTabNum()));

            Bundle bundle = new Bundle();
            bundle.putString("waybill_manger", tab.getType());
            WaybillListFragment waybillListFragment = new WaybillListFragment();
            waybillListFragment.setArguments(bundle);
            fragments.add(waybillListFragment);
        }
        pagerAdapter = new WaybillPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Rebuilds the tab strip from the adapter's getPageTitle, which yields the same texts as
        // the tabs added above.
        tabLayout.setupWithViewPager(viewPager);

        // Defaults to the first tab when the extra is absent. For example, 1 from PersonalActivity
        // opens "to confirm".
        viewPager.setCurrentItem(getIntent().getIntExtra("list_item", 0));

    }

    /**
     * Returns the fragment instances built in initTabs rather than creating new ones per position.
     */
    class WaybillPagerAdapter extends LazyFragmentPagerAdapter {

        public WaybillPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        protected Fragment getFragment(ViewGroup container, int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTabNum();
        }
    }

    @Override
    public void onTobbarViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_left:
                finish();
                break;
            default:
                break;
        }
    }
}
