/*
 * Tests the courier's waybill screens, each starting from a logged-in main screen backed by the
 * seed data. The tests cover paging and pull to refresh, the confirm dialogs behind a row's
 * button, the map of order and shop points, the detail screen with its dial link, and the
 * manager's three status tabs. rows() and row() read the main list's adapter data. markers() reads
 * the map's markers through reflection on BaiduMap's private "markers" field, as "lat,lng" strings
 * that compare with points built the same way in the map test.
 */
package com.mimedex.yitiantongcheng.ytlogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.mimedex.commonlib.model.uimodel.OrderExpressUimodel;

import host.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import logistics.OrderExpressUimodelAdapter;

public class WaybillTest extends AppTestBase {

    /**
     * Reads the adapter's own data list, which holds every loaded waybill, not only the rows laid
     * out on screen.
     */
    List<OrderExpressUimodel> rows() {
        return ((OrderExpressUimodelAdapter) ((RecyclerView) d.find("list")).getAdapter()).getDatas();
    }

    OrderExpressUimodel row(String num) {
        // Returns null when no loaded waybill has that number;
        // rowButtonConfirmsPickupAndDeliveryAfterAsking uses this to see a delivered waybill leave
        // the list.
        for (OrderExpressUimodel r : rows()) if (r.orderExpressNum.equals(num)) return r;
        return null;
    }

    static Set<String> markers(MapView map) throws Exception {
        Field f = BaiduMap.class.getDeclaredField("markers");
        f.setAccessible(true);
        Set<String> points = new HashSet<>();
        // Each Marker position is joined as latitude, comma and longitude from doubles, so it
        // matches the Double.parseDouble strings built in
        // mapButtonShowsOrderPointsAndShopsToFetch.
        for (Object m : (List<?>) f.get(map.getMap())) {
            points.add(((Marker) m).getPosition().latitude + "," + ((Marker) m).getPosition().longitude);
        }
        return points;
    }

    @Test
    public void waybillListPagesAndPullsToRefresh() {
        startLoggedIn("13800000001", "123456");
        // The first page holds 10 waybills, all at status 1 or 2.
        assertEquals(10, rows().size());
        for (OrderExpressUimodel r : rows()) assertTrue(r.logisticsStatus == 1 || r.logisticsStatus == 2);
        // nearest next stop first: YD..10's recipient is 387 m away, YD..02's shop 807 m
        assertEquals("YD20261210010", rows().get(0).orderExpressNum);
        assertEquals("YD20261210002", rows().get(1).orderExpressNum);
        // The first upward drag scrolls to the end, and the second pulls up and loads the next
        // page with its one extra row.
        d.drag("refreshlayout", -1000);
        d.drag("refreshlayout", -1000);
        assertEquals(11, rows().size());
        // A further pull finds no more rows, so the count stays at 11.
        d.drag("refreshlayout", -1000);
        assertEquals(11, rows().size());
        // Four downward drags reach the top and pull to refresh, which reloads only the first page
        // and brings the count back to 10.
        for (int i = 0; i < 4; i++) d.drag("refreshlayout", 1000);
        assertEquals(10, rows().size());
    }

    @Test
    public void rowButtonConfirmsPickupAndDeliveryAfterAsking() {
        startLoggedIn("13800000001", "123456");
        // The first visible view with this text is found; the status change asserted below shows
        // it belongs to YD20261210002.
        d.tap("确认取货");
        assertEquals("确认要取货吗", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        d.tap("否");
        d.run(600);
        // Answering no leaves the waybill at status 1.
        assertEquals(1, row("YD20261210002").logisticsStatus);
        d.tap("确认取货");
        d.tap("是");
        d.run(1000);
        assertEquals("已确认取货", toast());
        assertEquals(2, row("YD20261210002").logisticsStatus);

        d.tap("确认送达");
        // The delivery dialog's message is the same text as the button.
        assertEquals("确认送达", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        d.tap("是");
        d.run(1000);
        assertEquals("已确认送达", toast());
        // The delivered waybill YD20261210010 leaves the list, yet the list still holds 10 rows.
        assertEquals(null, row("YD20261210010"));
        assertEquals(10, rows().size());
    }

    @Test
    public void mapButtonShowsOrderPointsAndShopsToFetch() throws Exception {
        startLoggedIn("13800000001", "123456");
        Set<String> expected = new HashSet<>();
        for (OrderExpressUimodel r : rows()) {
            // Every row contributes its own point, and rows at status 1 also contribute their shop
            // point, the same rule the presenter's marker test checks.
            expected.add(Double.parseDouble(r.latitude) + "," + Double.parseDouble(r.longitude));
            if (r.logisticsStatus == 1) expected.add(Double.parseDouble(r.shopLatitude) + "," + Double.parseDouble(r.shopLongitude));
        }
        d.tap("imgbtn_map");
        d.run(500);
        assertEquals("MapViewDetailActivity", screen());
        assertEquals(expected, markers((MapView) d.find("mapview")));
        // For the seed data the 10 rows yield 15 distinct points.
        assertEquals(15, expected.size());
    }

    @Test
    public void rowOpensDetailThatConfirmsAndDialsTheRecipient() throws Exception {
        startLoggedIn("13800000001", "123456");
        // Position 1 is YD20261210002, the second nearest stop.
        d.tapItem("list", 1);
        d.run(1000);
        assertEquals("WaybillDetailActivity", screen());
        assertEquals("4.20元", text("tv_income"));
        assertEquals("YD20261210002", text("tv_waybill_number"));
        assertEquals("便利蜂超市", text("tv_send_name"));
        assertEquals("武侯区玉林北路9号3单元201", text("tv_recipient_address"));
        // The fetch distance shows in metres and matches the 807 m noted for the shop above; the
        // send distance shows in kilometres with one decimal.
        assertEquals("807m", text("tv_fetch_distance"));
        assertEquals("2.0km", text("tv_send_distance"));
        assertEquals(3, markers((MapView) d.find("mapview")).size());
        // At status 1 the fetch step shows the coloured icon; once pickup is confirmed it turns
        // gray.
        assertEquals(R.drawable.icon_logistics_get,
                shadowOf(((android.widget.ImageView) d.find("img_status_fetch")).getDrawable()).getCreatedFromResId());

        TextView recipient = (TextView) d.find("tv_recipient_name");
        assertEquals("收件人： 孙先生13911110003", recipient.getText().toString());
        ((Spanned) recipient.getText()).getSpans(0, recipient.length(), ClickableSpan.class)[0].onClick(recipient);
        // The span's click only queues the dial intent, and no run() has followed yet, so peeking
        // still finds it; it has no component, so follow() would not start it anyway.
        Intent dial = shadowOf(d.app).peekNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911110003", dial.getDataString());

        d.tap("确认取货");
        d.tap("是");
        d.run(1000);
        // After confirming pickup, the same button offers delivery.
        assertEquals("确认送达", text("tv_confirm"));
        assertEquals(R.drawable.icon_logistics_get_gray,
                shadowOf(((android.widget.ImageView) d.find("img_status_fetch")).getDrawable()).getCreatedFromResId());
        d.back();
        d.run(1000);
        assertEquals("MainActivity", screen());
        // Back on the main list, the row shows the pickup confirmed on the detail screen.
        assertEquals(2, row("YD20261210002").logisticsStatus);
    }

    ListView tabList() {
        // Picks the fragment that is marked visible to the user and already has a view; the other
        // tabs' fragments are skipped.
        for (Fragment f : ((FragmentActivity) d.current()).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return (ListView) f.getView().findViewById(R.id.list);
        }
        throw new IllegalStateException("no tab shown");
    }

    @Test
    public void waybillManagerShowsThreeStatusTabs() {
        startLoggedIn("13800000001", "123456");
        d.tap("img_btn_left");
        assertEquals("PersonalActivity", screen());
        d.tap("tv_distribution");
        d.run(1000);
        assertEquals("WaybillMangerActivity", screen());
        // The 配送中 tab lists 10 waybills, the 待确认 tab 3, and the 已确认 tab 2.
        assertEquals(10, tabList().getCount());
        d.tap("待确认");
        d.run(1000);
        assertEquals(3, tabList().getCount());
        d.tap("已确认");
        d.run(1000);
        assertEquals(2, tabList().getCount());
        // the first tab's page, whose view went two tabs away, is built again
        d.tap("配送中");
        d.run(1000);
        assertEquals(10, tabList().getCount());
    }
}
