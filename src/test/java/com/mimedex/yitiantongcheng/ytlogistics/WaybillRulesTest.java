/*
 * Checks three waybill list rules against the shared driver and backend of AppTestBase. A page
 * that failed to load while the backend was down is asked for again once it is back, both on the
 * main list and on the manager screen's list. The presenter turns waybills into map markers by
 * their status. The empty view shows its text, shows a retry text after a failed reload, and
 * reloads the list when tapped.
 */
package com.mimedex.yitiantongcheng.ytlogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import app.presenter.ExpressStatusPresenter;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonElement;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.model.OrderExpress;
import com.mimedex.commonlib.model.uimodel.MapViewDetailModel;

import host.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaybillRulesTest extends AppTestBase {

    /**
     * Counts the adapter's items rather than laid-out rows, so rows scrolled off screen still
     * count.
     */
    int rows() {
        return ((RecyclerView) d.find("list")).getAdapter().getItemCount();
    }

    /** Scrolls to the end and pulls up with the backend down, then pulls up with it back. */
    void loadMoreFailsThenSucceeds() throws Exception {
        backendDown();
        d.drag("refreshlayout", -1000);
        d.drag("refreshlayout", -1000);
        // Lets the failed call come back while the backend is still stopped, so the page is only
        // loaded by the drag after backendUp.
        d.run(1000);
        backendUp(SEED);
        d.drag("refreshlayout", -1000);
        d.run(1000);
    }

    @Test
    public void failedNextPageIsAskedForAgain() throws Exception {
        startLoggedIn("13800000001", "123456");
        loadMoreFailsThenSucceeds();
        // 11 is the 10 rows of the first page plus the one on the next page, which failed first
        // and loaded on the retry.
        assertEquals(11, rows());
        assertEquals(View.GONE, d.find("emptyview").getVisibility());

        // Goes through the personal screen to the waybill manager, the same path that
        // waybillManagerShowsThreeStatusTabs walks.
        d.tap("img_btn_left");
        d.tap("tv_distribution");
        d.run(1000);
        loadMoreFailsThenSucceeds();
        // The manager's list is a ListView, so its count is read directly instead of through
        // rows().
        assertEquals(11, ((ListView) d.find("list")).getCount());
    }

    @Test
    public void mapMarkersFollowTheWaybillStatus() {
        List<OrderExpress> expresses = new ArrayList<>();
        // Status 1 gives latitude "30.61" and shop latitude "30.71", so each marker below can be
        // traced to its status by the last digit.
        for (int status = 1; status <= 4; status++) {
            OrderExpress e = new OrderExpress();
            e.logisticsStatus = status;
            e.latitude = "30.6" + status;
            e.longitude = "104.0" + status;
            e.shopLatitude = "30.7" + status;
            e.shopLongitude = "104.1" + status;
            expresses.add(e);
        }
        List<MapViewDetailModel> markers = new ExpressStatusPresenter().buildMapMarkers(expresses);
        // Four waybills give three markers: status 1 gives its own point with the send icon and
        // its shop with the get icon, status 2 gives its own point, and statuses 3 and 4 give
        // none.
        assertEquals(3, markers.size());
        assertEquals(new LatLng(30.61, 104.01).toString(), markers.get(0).latLng.toString());
        assertEquals(R.drawable.icon_logistics_send, markers.get(0).makerDrawable);
        assertEquals(new LatLng(30.71, 104.11).toString(), markers.get(1).latLng.toString());
        assertEquals(R.drawable.icon_logistics_get, markers.get(1).makerDrawable);
        assertEquals(new LatLng(30.62, 104.02).toString(), markers.get(2).latLng.toString());
    }

    @Test
    public void emptyAndFailedListsShowTheirViewsAndReload() throws Exception {
        // Removes, through the iterator, every express whose userNum is U1001, so the logged-in
        // user's list loads empty.
        reseed(seed -> {
            for (Iterator<JsonElement> it = seed.getAsJsonArray("expresses").iterator(); it.hasNext(); ) {
                if (it.next().getAsJsonObject().get("userNum").getAsString().equals("U1001")) it.remove();
            }
        });
        startLoggedIn("13800000001", "123456");
        View emptyView = d.find("emptyview");
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals("暂无数据", text("widget_empty_text"));
        // With no rows, the map button leaves MainActivity on screen.
        d.tap("imgbtn_map");
        assertEquals("MainActivity", screen());

        backendDown();
        d.tap("emptyview");
        d.run(1000);
        // With the backend stopped, the reload fails and the empty view switches to its retry
        // text.
        assertEquals("加载失败，点击重试", text("widget_empty_text"));
        backendUp(SEED);
        d.tap("emptyview");
        d.run(1000);
        assertEquals(View.GONE, emptyView.getVisibility());
        // After the successful reload the empty view is gone and the first page of 10 rows shows
        // again.
        assertEquals(10, rows());
        assertTrue(d.find("refreshlayout").isShown());
    }
}
