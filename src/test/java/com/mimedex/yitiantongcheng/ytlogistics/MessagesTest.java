/*
 * Robolectric tests of the courier app's notification flows: the bell's waybill notification list,
 * the system notice list and detail, periodic position upload by UploadTraceService, the push red
 * dot, and the system message screen. Small helpers find the current ListView, read a view in a
 * visible row by resource-id name, force the list's scroll listener so it pages, and start a
 * pull-down refresh. reseed rewrites user U1001's messages in the backend seed, so a test can make
 * listed messages vanish or control how many pages exist. Most tests log in as 13800000001 first
 * and then open the bell.
 */
package com.mimedex.yitiantongcheng.ytlogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mimedex.commonlib.App;
import com.mimedex.yitiantongcheng.ytlogistics.service.UploadTraceService;
import com.mimedex.yitiantongcheng.ytlogistics.view.ui.my.SystemMessageActivity;

import host.AppTestBase;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Iterator;

/** Waybill notifications, system notices, position upload, push, system message screen. */
public class MessagesTest extends AppTestBase {

    /**
     * Opens the notifications screen from the main screen's right top-bar button and checks that
     * InformationActivity is what is showing.
     */
    void openBell() {
        d.tap("img_btn_right");
        d.run(1000);
        assertEquals("InformationActivity", screen());
    }

    ListView list() {
        return (ListView) d.find("list");
    }

    /** The view with this id in row pos (header rows count) of the current list. */
    View inRow(int pos, String id) {
        // The id name is turned into a resource id at run time through getIdentifier in the app
        // package. getChildAt counts only attached children, so pos equals the list position only
        // while the list is scrolled to its top, where row 0 is the header.
        return list().getChildAt(pos).findViewById(d.app.getResources().getIdentifier(id, "id", d.app.getPackageName()));
    }

    boolean dotShown(int pos, String id) {
        return inRow(pos, id).getVisibility() == View.VISIBLE;
    }

    /** The user flings the list to its end, where the refresh layout loads the next page. */
    void scrollToEnd() throws Exception {
        ListView l = list();
        // Selecting the last item moves the list, but no fling happens under test. So the list's
        // own private scroll listener is fetched by reflection and told that scrolling went idle,
        // which is the state its load-more check reacts to.
        l.setSelection(l.getCount() - 1);
        d.run(100);
        Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        ((AbsListView.OnScrollListener) f.get(l)).onScrollStateChanged(l, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Gives the page request time to come back before the caller counts rows.
        d.run(1000);
    }

    void pullDown() {
        ((BGARefreshLayout) d.find("refreshlayout")).beginRefreshing();
        // Gives the refresh request time to finish before counts or tip text are read.
        d.run(1000);
    }

    /** Restarts the backend on its port with U1001's messages of smsType replaced by n read ones. */
    void reseed(String smsType, int sysType, int n) throws Exception {
        // The seed JSON is edited in place. All of U1001's messages of this smsType are dropped,
        // then n fresh ones with status 1 are appended. For n = 12 that gives smsInfoNum X0 to
        // X11, titles T0 to T11, and times 10:00:00 to 10:11:00, all on waybill YD20261210001.
        reseed(seed -> {
            JsonArray messages = seed.getAsJsonArray("messages");
            // Removing through the iterator lets entries be dropped while the array is being
            // walked.
            for (Iterator<?> it = messages.iterator(); it.hasNext(); ) {
                JsonObject m = (JsonObject) it.next();
                if (m.get("userNum").getAsString().equals("U1001") && m.get("smsType").getAsString().equals(smsType)) it.remove();
            }
            for (int i = 0; i < n; i++) {
                JsonObject m = new JsonObject();
                m.addProperty("smsInfoNum", "X" + i);
                m.addProperty("orderExpressNum", "YD20261210001");
                m.addProperty("title", "T" + i);
                m.addProperty("smsType", smsType);
                m.addProperty("sysType", sysType);
                m.addProperty("userNum", "U1001");
                m.addProperty("status", 1);
                // %02d keeps the minute two digits wide, so i = 5 gives 10:05:00. These tests only
                // use n up to 12, which keeps the minute below 60.
                m.addProperty("createTime", String.format("2026-11-01 10:%02d:00", i));
                messages.add(m);
            }
        });
    }

    // ---- waybill notifications ----

    @Test
    public void bellListsWaybillNotificationsAndUnreadOneOpensItsWaybill() {
        startLoggedIn("13800000001", "123456");
        openBell();
        // One header row plus the six waybill notifications in the seed.
        assertEquals(1 + 6, list().getCount());
        // newest first: SMS00006 (read), SMS00005 (unread)
        assertEquals("运单编号：YD20261210005", ((TextView) inRow(2, "tv_order_num")).getText().toString());
        assertEquals("12:20", ((TextView) inRow(2, "tv_time")).getText().toString());
        assertTrue(dotShown(2, "iv_tip"));
        d.tapItem("list", 2);
        d.run(1000);
        assertEquals("WaybillDetailActivity", screen());
        assertEquals("YD20261210005", text("tv_waybill_number"));
        d.back();
        assertEquals("InformationActivity", screen());
        // The tapped row's dot is cleared on the spot without a reload, and row 4 is still unread.
        assertTrue(!dotShown(2, "iv_tip") && !dotShown(1, "iv_tip") && dotShown(4, "iv_tip"));
        d.back();
        openBell(); // read state as the backend now has it
        assertTrue(!dotShown(2, "iv_tip") && dotShown(4, "iv_tip"));
    }

    /**
     * The read mark fails, paging is 10 per page with a retry after a failed page, and the tips
     * text covers both the empty list and a failed load.
     */
    @Test
    public void waybillNotificationsTellAFailedMarkReadPageToTheEndAndTellWhenNoneOrFailed() throws Exception {
        startLoggedIn("13800000001", "123456");
        openBell();
        reseed("YDTZ", 1, 12); // the listed notifications are gone from the backend
        d.tapItem("list", 2);
        // The detail screen still opens even though marking the message read fails.
        assertEquals("消息不存在", toast());
        assertEquals("WaybillDetailActivity", screen());
        d.back();
        // The dot stays because the backend refused the read mark.
        assertTrue(dotShown(2, "iv_tip"));
        d.tapItem("list", 0); // the header below its notices row is no message
        assertEquals("InformationActivity", screen());

        pullDown();
        // With 12 notifications in the backend, the first page holds 10 of them, plus the header.
        assertEquals(1 + 10, list().getCount());
        backendDown();
        scrollToEnd(); // the next page fails and is asked for again
        assertEquals(1 + 10, list().getCount());
        // reseed also brings the backend back, so the retried load-more at the next scroll gets
        // the remaining two.
        reseed("YDTZ", 1, 12);
        scrollToEnd();
        assertEquals(1 + 12, list().getCount());
        scrollToEnd(); // no third page
        assertEquals(1 + 12, list().getCount());

        // With zero notifications only the header row is left, and the tips text says there are
        // none.
        reseed("YDTZ", 1, 0);
        pullDown();
        assertEquals("当前没有运单通知", text("tv_tips"));
        assertEquals(1, list().getCount());

        backendDown();
        pullDown();
        assertEquals("加载失败", text("tv_tips"));
        // Restores the original seed, so the list shows the six seed notifications again and the
        // tips view is hidden.
        backendUp(SEED);
        pullDown();
        assertEquals(View.GONE, d.find("tv_tips").getVisibility());
        assertEquals(1 + 6, list().getCount());
    }

    // ---- system notices ----

    @Test
    public void noticesRowListsNoticesAndTappedOneShowsItsText() {
        startLoggedIn("13800000001", "123456");
        openBell();
        d.tap("rl_notification");
        d.run(1000);
        assertEquals("NoticeListActivity", screen());
        assertEquals(3, list().getCount());
        assertEquals("运费结算说明", ((TextView) inRow(0, "tv_message")).getText().toString());
        assertEquals("2026-12-14", ((TextView) inRow(0, "tv_date")).getText().toString());
        // The first notice is unread and the second is read.
        assertTrue(dotShown(0, "img_status") && !dotShown(1, "img_status"));
        d.tapItem("list", 0);
        d.run(1000);
        assertEquals("NoticeDetailsActivity", screen());
        assertEquals("消息详情", text("widget_topbar_title"));
        assertEquals("运费结算说明", text("tv_title"));
        assertEquals("2026-12-14 10:14:00", text("tv_time"));
        assertEquals("收件人确认收货后，运费自动计入钱包余额。", text("tv_content"));
        d.tap("img_btn_left");
        assertEquals("NoticeListActivity", screen());
        // Back on the list, the opened notice's dot is cleared locally, while the third notice is
        // still unread.
        assertTrue(!dotShown(0, "img_status") && dotShown(2, "img_status"));
        d.back();
        d.tap("rl_notification"); // read state as the backend now has it
        d.run(1000);
        assertTrue(!dotShown(0, "img_status") && dotShown(2, "img_status"));
    }

    /**
     * As with waybill notifications, the detail screen opens despite the failed read mark. Notice
     * pages hold 10 each and a third load adds nothing.
     */
    @Test
    public void noticesTellAFailedMarkReadAndPageToTheEnd() throws Exception {
        startLoggedIn("13800000001", "123456");
        openBell();
        d.tap("rl_notification");
        d.run(1000);
        reseed("XTTZ", 2, 12); // the listed notices are gone from the backend
        d.tapItem("list", 0);
        d.run(1000);
        assertEquals("修改已读状态失败", toast());
        assertEquals("NoticeDetailsActivity", screen());
        d.back();
        assertTrue(dotShown(0, "img_status"));

        pullDown();
        // 12 reseeded notices, first page of 10, with no header to count.
        assertEquals(10, list().getCount());
        scrollToEnd();
        assertEquals(12, list().getCount());
        scrollToEnd();
        assertEquals(12, list().getCount());
    }

    // ---- position upload ----

    double[] waybillPosition() throws Exception {
        // The waybill's stored coordinates are read back through the app's own service, so the
        // asserts check what the backend received, not the device's state. Both values arrive as
        // strings and are parsed.
        com.mimedex.commonlib.model.OrderExpress e = App.getInstance().getService().getExpress("YD20261210001").execute().body().obj;
        return new double[]{Double.parseDouble(e.logisticsLatitude), Double.parseDouble(e.logisticsLongitude)};
    }

    /** Device time passes with nothing for the user to do. */
    void idle(long ms) {
        // The main looper's clock jumps by all but the last 2000 ms, and the last 2000 ms go
        // through d.run like everywhere else in these tests. The callers here pass 60 s or more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms - 2000));
        d.run(2000);
    }

    @Test
    public void mainScreenUploadsPositionEvery120sUntilItCloses() throws Exception {
        d.setPosition(30.67, 104.07);
        startLoggedIn("13800000001", "123456");
        // Logging in starts UploadTraceService as the first running service.
        assertEquals(UploadTraceService.class, d.services.get(0).getClass());
        // The position at login is uploaded right away.
        assertEquals(30.67, waybillPosition()[0], 1e-9);
        d.setPosition(30.68, 104.08);
        idle(60_000);
        // After 60 s the new position has been neither uploaded nor stored in App.
        assertEquals(30.67, waybillPosition()[0], 1e-9);
        assertEquals(30.67, App.getInstance().getLocation()[0], 1e-9);
        idle(61_000);
        // 121 s in total passes the 120 s interval. The new fix is then uploaded, and it is also
        // stored in App's location and searchAddress.
        assertEquals(30.68, waybillPosition()[0], 1e-9);
        assertEquals(104.08, waybillPosition()[1], 1e-9);
        assertEquals(30.68, App.getInstance().getLocation()[0], 1e-9);
        assertEquals(104.08, App.getInstance().getLocation()[1], 1e-9);
        assertEquals(30.68, App.getInstance().searchAddress.latitude, 1e-9);

        d.setPosition(30.69, 104.09);
        d.back();
        d.back(); // second back within 2 s leaves MainActivity
        assertEquals(null, screen());
        // Leaving MainActivity stops the upload service.
        assertTrue(d.services.isEmpty());
        idle(121_000);
        // Another 121 s with the service stopped uploads nothing, so the backend keeps the older
        // latitude.
        assertEquals(30.68, waybillPosition()[0], 1e-9);
    }

    // ---- push ----

    View redDot() {
        // The red dot is taken to be the top bar's ImageView child that has no id. The helper
        // fails the test if there is none.
        ViewGroup bar = (ViewGroup) d.find("topbar");
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageView && bar.getChildAt(i).getId() == View.NO_ID) return bar.getChildAt(i);
        }
        throw new AssertionError("no red dot");
    }

    @Test
    public void pushShowsRedDotAndOpeningItShowsNotifications() {
        startLoggedIn("13800000001", "123456");
        assertEquals(View.GONE, redDot().getVisibility());
        // With false the push leaves MainActivity in front and shows the dot. With true it opens
        // InformationActivity.
        d.push("您有新的运单待取货", false);
        assertEquals("MainActivity", screen());
        assertEquals(View.VISIBLE, redDot().getVisibility());
        d.push("您有新的运单待取货", true);
        d.run(1000);
        assertEquals("InformationActivity", screen());
        assertEquals(1 + 6, list().getCount());
        d.back();
        // Seeing the notifications by way of the push does not clear the dot. Only opening them
        // from the bell does, as the next three lines check.
        assertEquals(View.VISIBLE, redDot().getVisibility());
        openBell();
        d.back();
        assertEquals(View.GONE, redDot().getVisibility());
    }

    // ---- system message screen ----

    @Test
    public void systemMessageScreenShowsItsTitleAndList() {
        // Started directly, without a login.
        d.start(new Intent(d.app, SystemMessageActivity.class));
        assertEquals("系统通知", text("widget_topbar_title"));
        assertEquals(View.VISIBLE, list().getVisibility());
        d.tap("img_btn_left");
        // The left top-bar button closes the screen, and nothing is left showing.
        assertEquals(null, screen());
    }
}
