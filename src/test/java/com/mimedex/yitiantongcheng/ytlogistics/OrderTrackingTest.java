/*
 * Tests of customer-side screens from the common library: the courier complaint form, the order
 * tracking detail with receipt confirmed by pay password, and paging through logistics messages.
 * loginCustomer signs in as the seed customer straight through the service and saves the user the
 * way a login does, so the screens started afterwards act for that customer. openTracking starts
 * LogisticsDetailsActivity with the extras LogisticsMessageActivity would pass, and payPassword
 * enters digits on the password keypad one tap at a time.
 */
package com.mimedex.yitiantongcheng.ytlogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.presenter.ThirdPartyLoginPresenter;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.User;
import com.mimedex.commonlib.model.params.LoginParams;
import com.mimedex.commonlib.model.params.UpdareExpressStatusParams;
import com.mimedex.commonlib.util.EncryptUtils;
import com.mimedex.commonlib.view.ui.common.ComplaintLogisticsActivity;
import com.mimedex.commonlib.view.ui.common.LogisticsDetailsActivity;
import com.mimedex.commonlib.view.ui.common.LogisticsMessageActivity;

import host.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class OrderTrackingTest extends AppTestBase {

    /** The customer who owns the orders signs in (user type 3, which the courier login screen doesn't send) and is kept as a login keeps him. */
    void loginCustomer() throws Exception {
        LoginParams p = new LoginParams();
        // The password is sent encrypted with EncryptUtils, as the login call expects.
        p.setLoginPass(EncryptUtils.encrypt("123456"));
        p.setUserType("3");
        ResultBase<User> r = App.getInstance().getService().login("13900000003", p).execute().body();
        // A result of 1 means the login succeeded, and only then is the user saved.
        assertEquals(1, r.result);
        new ThirdPartyLoginPresenter().saveUserInfo(r.obj);
    }

    /** LogisticsDetailsActivity as LogisticsMessageActivity opens it in the customer's app. */
    void openTracking(String orderNum) {
        d.start(new Intent(d.app, LogisticsDetailsActivity.class).putExtra("order_num", orderNum)
                .putExtra("logistics_details_type", LogisticsDetailsActivity.FROM_MESSAGE));
        d.run(1000);
    }

    void payPassword(String digits) {
        // Each digit is tapped by its own text, so "111111" means six taps. The run afterwards
        // lets the pay request finish.
        for (char c : digits.toCharArray()) d.tap(String.valueOf(c));
        d.run(1000);
    }

    @Test
    public void complainAboutTheCourier() throws Exception {
        loginCustomer();
        d.start(new Intent(d.app, ComplaintLogisticsActivity.class)
                .putExtra("order_num", "DD20261210021").putExtra("logistics_user_num", "U1002"));
        d.type("et_content", "送货太慢");
        // The counter shows four characters typed out of the 100 allowed.
        assertEquals("4/100", text("tv_words_count"));
        d.tap("tv_title_right");
        d.run(1000);
        assertEquals("投诉成功", toast());
        // A successful complaint closes the form, leaving no screen open.
        assertTrue(d.stack.isEmpty());

        // the user leaves before the answer: the late answer finds no screen and is dropped
        d.start(new Intent(d.app, ComplaintLogisticsActivity.class)
                .putExtra("order_num", "DD20261210021").putExtra("logistics_user_num", "U1002"));
        d.type("et_content", "送货太慢");
        d.find("tv_title_right").performClick();
        // The form is taken off the stack and driven through pause, stop and destroy before its
        // request returns. The run then delivers the late answer, and the test passes as long as
        // nothing throws.
        d.stack.remove(0).pause().stop().destroy();
        d.run(1000);
    }

    @Test
    public void complaintLengthAndEmptyComplaint() throws Exception {
        loginCustomer();
        d.start(new Intent(d.app, ComplaintLogisticsActivity.class)
                .putExtra("order_num", "DD20261210021").putExtra("logistics_user_num", "U1002"));
        // Builds 120 copies of one character by replacing the NULs of a 120-char array. The field
        // keeps only the first 100.
        d.type("et_content", new String(new char[120]).replace('\0', '慢'));
        assertEquals(100, text("et_content").length());
        assertEquals("100/100", text("tv_words_count"));
        // Text that is only spaces counts as empty.
        d.type("et_content", "   ");
        d.tap("tv_title_right");
        assertEquals("投诉内容不能为空!", toast());
        assertEquals("ComplaintLogisticsActivity", screen());
    }

    @Test
    public void trackAnOrderAndConfirmReceipt() throws Exception {
        loginCustomer();
        openTracking("DD20261210012");
        assertEquals("1件商品", text("tv_goods_count"));
        assertEquals("物流状态 已送达", text("tv_logistics_state"));
        assertEquals("运单编号 ：YD20261210012", text("tv_logistics_num"));
        assertEquals("配送人员 ：张师傅", text("tv_logistics_personnel"));
        ListView timeline = (ListView) d.find("lv_logistics");
        assertEquals(3, timeline.getAdapter().getCount());
        // The first timeline row is the latest state, the delivered one.
        assertEquals("商品已送达", ((TextView) timeline.getChildAt(0).findViewById(com.mimedex.commonlib.R.id.tv_order_state)).getText().toString());

        View map = d.find("mapview");
        long t = SystemClock.uptimeMillis();
        // The map is tapped with a raw down and up pair at its centre, 50 ms apart, which opens
        // MapViewDetailActivity.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        d.run(500);
        assertEquals("MapViewDetailActivity", screen());
        d.back();

        d.tap("确认收货");
        // 111111 is the customer's accepted pay password. Confirming closes the screen and the
        // state becomes signed.
        payPassword("111111");
        assertEquals("确认收货", toast());
        assertTrue(d.stack.isEmpty());

        openTracking("DD20261210012");
        assertEquals("物流状态 已签收", text("tv_logistics_state"));
        d.tap("物流投诉");
        assertEquals("ComplaintLogisticsActivity", screen());
        // The complaint form receives the order's courier, U1001, from the tracking screen.
        assertEquals("U1001", d.current().getIntent().getStringExtra("logistics_user_num"));
    }

    @Test
    public void wrongPayPasswordIsRefused() throws Exception {
        loginCustomer();
        openTracking("DD20261210012");
        d.tap("确认收货");
        payPassword("123456");
        assertEquals("支付密码错误", toast());
        assertEquals("物流状态 已送达", text("tv_logistics_state"));
    }

    @Test
    public void withoutPayPasswordVerifyPayIsOffered() {
        // Courier 13800000002 has no pay password set. Confirming receipt shows a dialog whose
        // confirm button leads to VerifyPayActivity.
        startLoggedIn("13800000002", "654321");
        openTracking("DD20261210020");
        d.tap("确认收货");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        d.tap(d.app.getString(com.mimedex.commonlib.R.string.confirm));
        assertEquals("VerifyPayActivity", screen());
    }

    @Test
    public void pageThroughLogisticsMessagesAndOpenOne() throws Exception {
        // The couriers pick up 8 orders and deliver 5: with the 2 seed messages, 15 for the customer.
        String[] moves = {"01", "02", "03", "04", "05", "06", "17", "18", "07", "08", "09", "10", "11"};
        for (int i = 0; i < moves.length; i++) {
            UpdareExpressStatusParams p = new UpdareExpressStatusParams();
            // "YD202612100" plus a two-digit move forms a waybill such as YD20261210001. The first
            // eight moves set status 2 and the other five set status 3, which gives 13 updates;
            // with the 2 seed messages that makes 15.
            p.setOrderExpressNum("YD202612100" + moves[i]);
            p.setLogisticsStatus(i < 8 ? 2 : 3);
            assertEquals(1, App.getInstance().getService().updateExpressStatus(p).execute().body().result);
        }
        loginCustomer();
        d.start(new Intent(d.app, LogisticsMessageActivity.class));
        d.run(1000);
        ListView list = (ListView) d.find("list");
        // First page of 10, then 15 after one load-more; a second load-more finds nothing more.
        assertEquals(10, list.getAdapter().getCount());
        BGARefreshLayout refresh = (BGARefreshLayout) d.find("refreshlayout");
        refresh.beginLoadingMore();
        d.run(1000);
        assertEquals(15, list.getAdapter().getCount());
        refresh.beginLoadingMore();
        d.run(1000);
        assertEquals(15, list.getAdapter().getCount());

        list.setSelection(14);
        d.run(300);
        // getChildAt counts visible children, so the wanted position is offset by the first
        // visible position.
        String row = ((TextView) list.getChildAt(14 - list.getFirstVisiblePosition())
                .findViewById(com.mimedex.commonlib.R.id.tv_logistics_num)).getText().toString();
        d.tapItem("list", 14);
        d.run(1000);
        assertEquals("LogisticsDetailsActivity", screen());
        // The list row and the detail screen write the waybill label with different spacing before
        // the colon, so the row text is adjusted before the two are compared.
        assertEquals(row.replace("运单编号：", "运单编号 ："), text("tv_logistics_num"));
    }
}
