/*
 * Shows delivery details for one order, taken from the "order_num" extra: goods photo and count,
 * delivery status, waybill number, courier, and a tracking list backed by a map. ExpressPresenter
 * loads the express record into onExpressLoaded, which stores it in expressInfo and redraws the
 * views through refreshView. The one button opens a courier complaint when the status is 4. For
 * any other status it asks for the payment password and confirms receipt through
 * PairRequestPresenter, whose success callback onCancelDone posts a refresh_order_list event and
 * closes the screen. The adapter's map view receives this activity's resume, pause and destroy
 * calls, and a String event on EventBus opens a full-size map of the courier's position.
 */
package com.mimedex.commonlib.view.ui.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.MapLogisticsAdapter;
import app.presenter.ExpressPresenter;
import app.presenter.PairRequestPresenter;
import app.view.ActionDoneView;
import app.view.OrderExpressView;

import butterknife.ButterKnife;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.Event;
import com.mimedex.commonlib.model.OrderExpress;
import com.mimedex.commonlib.model.OrderExpressLog;
import com.mimedex.commonlib.model.params.UpDataOrderStateParams;
import com.mimedex.commonlib.model.uimodel.MapViewDetailModel;
import com.mimedex.commonlib.util.CacheUtil;
import com.mimedex.commonlib.util.EncryptUtils;
import com.mimedex.commonlib.util.FormatUtils;
import com.mimedex.commonlib.util.ImageFileUtility;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.PasswordInputPopup;
import com.mimedex.commonlib.view.widget.Topbar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class LogisticsDetailsActivity extends AutoLayoutActivity implements View.OnClickListener, OrderExpressView, ActionDoneView, Topbar.OnTopbarClickListener {

    /**
     * Value of the "logistics_details_type" extra that makes the complaint row visible;
     * LogisticsMessageActivity passes it in the client app.
     */
    public static final int FROM_MESSAGE = 1;
    /**
     * Posted with refresh_order_list after receipt is confirmed; LogisticsMessageActivity reloads
     * its list when it receives this value.
     */
    public static final int ORDER_STATUS_RECEIVED = 5;

    private Topbar topBar;
    private ImageView goodsImage;
    private TextView goodsCountText;
    private TextView logisticsStateText;
    private TextView logisticsNumText;
    private TextView logisticsPersonnelText;
    private ListView logisticsListView;
    private RelativeLayout complaintLayout;
    private TextView complaintText;

    private String orderNum;
    private int detailsType;
    /**
     * Null until onExpressLoaded runs; onClick and showBigMap read it without a null check, so
     * they rely on the load having finished.
     */
    private OrderExpress expressInfo;
    private MapLogisticsAdapter trackAdapter;
    private RelativeLayout orderExpressLayout;
    private PasswordInputPopup payPasswordDialog;


    private ExpressPresenter logisticsPresenter = new ExpressPresenter();
    private List<OrderExpressLog> trackList = new ArrayList<OrderExpressLog>();

    private UpDataOrderStateParams updateStateParams = new UpDataOrderStateParams();
    private PairRequestPresenter orderStatePresenter = new PairRequestPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_details);
        ButterKnife.bind(this);
        // Registered so onShowBigMapView can receive events; unregistered in onDestroy.
        registerEventBus();
        logisticsPresenter.attachView(this);
        orderStatePresenter.attachView(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map exists only when the adapter created one, so resume and pause are forwarded to
        // the map view only in that case.
        if (trackAdapter != null && trackAdapter.baiduMap != null) {
            trackAdapter.mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (trackAdapter != null && trackAdapter.baiduMap != null) {
            trackAdapter.mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        logisticsPresenter.detachView();
        orderStatePresenter.detachView();
        // Clears the map overlays, removes child views and destroys the map view before dropping
        // the adapter.
        if(trackAdapter.baiduMap != null){
            // 清空覆盖物
            trackAdapter.baiduMap.clear();
            // 清空view
            if(trackAdapter.mapView != null){
                trackAdapter.mapView.removeAllViews();
                trackAdapter.mapView.onDestroy();
                trackAdapter = null;
            }
        }
    }

    private void initViews() {
        orderNum = getIntent().getStringExtra("order_num");
        // Defaults to -1 when absent, which leaves the complaint row hidden.
        detailsType = getIntent().getIntExtra("logistics_details_type", -1);

        topBar = this.findView(R.id.topbar);
        topBar.setTitleText("物流详情").setBackBtnEnable(true).setDividerVisible(true).setTopBarClickListener(this);

        goodsImage = findView(R.id.iv_goods_pic);
        goodsCountText = findView(R.id.tv_goods_count);
        logisticsStateText = findView(R.id.tv_logistics_state);
        logisticsNumText = findView(R.id.tv_logistics_num);
        logisticsPersonnelText = findView(R.id.tv_logistics_personnel);
        logisticsListView = findView(R.id.lv_logistics);
        complaintLayout = findView(R.id.rl_complaint_logistics);
        orderExpressLayout = findView(R.id.rl_order_express);
        complaintText = findView(R.id.tv_complaint_logistics);
        complaintText.setOnClickListener(this);

        trackAdapter = new MapLogisticsAdapter(context, trackList);
        logisticsListView.setAdapter(trackAdapter);

        // Starts loading as soon as the views exist; the result arrives in onExpressLoaded.
        logisticsPresenter.loadExpress(app.getService().listExpressLogs(orderNum));
        // Returning true consumes every touch, so the list neither scrolls nor reacts to taps on
        // its items.
        logisticsListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 阻止ListView滚动
                return true;
            }
        });

        // The popup returns the typed password, which is encrypted before confirmReceipt sends it.
        payPasswordDialog = new PasswordInputPopup(context, "输入支付密码") {
            @Override
            public void onPasswordInput(String value) {//确定
                confirmReceipt(EncryptUtils.encrypt(value));
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowBigMapView(String value) {
        // Only the "look_big_mvp" string opens the map; any other String event on the bus is
        // ignored.
        if (value.equals("look_big_mvp")) {
            showBigMap();
        }
    }

    /**
     * Builds a one-item list at the courier's latitude and longitude, with the courier's phone and
     * name and its info window shown.
     */
    public void showBigMap() {
        ArrayList<MapViewDetailModel> list = new ArrayList<>();
        MapViewDetailModel model = new MapViewDetailModel(expressInfo.logisticsLatitude, expressInfo.logisticsLongitude, R.drawable.shop_location_point);
        model.phoneNumber = expressInfo.userPhoneLogistics;
        model.address = expressInfo.logisticsName;
        model.isShowInfoWindow = true;
        list.add(model);
        ToastUtil.openMapView(context, list);
    }

    @Override
    public void onTobbarViewClick(View view) {
        if (view.getId() == R.id.img_btn_left) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only complaintText uses this listener. Status 4, labelled as signed for in refreshView,
        // leads to the complaint screen with the order and courier numbers; any other status goes
        // to the receipt confirmation path.
        if (expressInfo.logisticsStatus == 4) {
            Intent intent = new Intent(context, ComplaintLogisticsActivity.class);
            intent.putExtra("order_num", orderNum);
            intent.putExtra("logistics_user_num", expressInfo.userNum);
            launchIntent(intent);
        } else {
            checkPayPassword();
        }
    }

    /**
     * A user without a payment password is first sent to set one; otherwise the password popup
     * opens, anchored to the list view.
     */
    private void checkPayPassword() {
        if (ToastUtil.isNotEmpty(app.getLoginUser().payPassword)) {
            payPasswordDialog.show(logisticsListView);
        } else {
            showSetPayPasswordDialog();
        }
    }

    private void showSetPayPasswordDialog() {
        new AlertDialog.Builder(context)
                .setMessage("您没有设置支付密码, 请设置支付密码")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent(context, VerifyPayActivity.class);
                        intent.putExtra("type", VerifyPayActivity.TYPE_SET_PASSWORD);
                        launchIntent(intent);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //取消按钮事件
                    }
                })
                .show();
    }

    /**
     * Sends order status 4 with the order number, user number and encrypted payment password;
     * success comes back through onCancelDone.
     */
    private void confirmReceipt(String payPassword) {
        updateStateParams.setOrderNum(orderNum);
        updateStateParams.setOrderStatus(4);
        updateStateParams.setUserNum(app.getUserNum());
        updateStateParams.setPayPassword(payPassword);
        orderStatePresenter.submitSecond(app.getService().updateOrderStatus(updateStateParams));
    }


    private void refreshView() {
        String state;

        // Does nothing if the load returned no object. Statuses 4, 3 and 2 map to their own
        // labels, and any other value shows the label for waiting to be picked up.
        if (expressInfo != null) {
            if (expressInfo.logisticsStatus == 4) {
                state = "物流状态 " + "已签收";
                complaintText.setText("物流投诉");
            } else if (expressInfo.logisticsStatus == 3) {
                state = "物流状态 " + "已送达";
            } else if (expressInfo.logisticsStatus == 2) {
                state = "物流状态 " + "配送中";
            } else {
                state = "物流状态 " + "待取货";
            }

            CacheUtil.loadImage(context, ImageFileUtility.getUserImageUrl(expressInfo.mainPhoto), goodsImage, R.drawable.default_img);
            goodsCountText.setText(String.format("%s件商品", expressInfo.goodsCount));


            // The span starts at index 5, just past the four-character label and its space, so
            // only the status word is coloured: for "物流状态 已签收" (length 8) it covers indices 5 to
            // 8.
            SpannableString spannableString = new SpannableString(state);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color_default)),
                    5, state.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            logisticsStateText.setText(spannableString);
            logisticsNumText.setText(String.format("运单编号 ：%s", expressInfo.orderExpressNum));
            logisticsPersonnelText.setText(String.format("配送人员 ：%s", expressInfo.logisticsName));

            orderExpressLayout.setVisibility(View.VISIBLE);
            // The complaint row appears only when the screen was opened from a message; otherwise
            // the button stays hidden.
            if (detailsType == FROM_MESSAGE) {
                complaintLayout.setVisibility(View.VISIBLE);
            }

            // The tracking list and map are updated only when there are log entries; the courier
            // coordinates are parsed from strings.
            if (expressInfo.orderExpressLogList != null && expressInfo.orderExpressLogList.size() > 0) {
                trackAdapter.updateLocation(expressInfo.orderExpressLogList, parseCoordinate(expressInfo.logisticsLatitude), parseCoordinate(expressInfo.logisticsLongitude));
            }
        }
    }

    /**
     * Returns 0.0 when FormatUtils.isValidString rejects the text; text that passes goes to
     * Double.parseDouble, which throws NumberFormatException if it is not numeric.
     */
    public double parseCoordinate(String coordinate) {
        return FormatUtils.isValidString(coordinate) ? Double.parseDouble(coordinate) : 0.0;
    }

    @Override
    public void onExpressLoaded(ResultBase<OrderExpress> orderExpressResultBase) {
        // Takes only the payload; refreshView leaves the views unchanged when obj is null.
        expressInfo = orderExpressResultBase.obj;
        refreshView();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onActionDone(ResultBase resultBase) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Success callback of the receipt confirmation sent by submitSecond: tells list screens to
     * reload, then closes this one.
     */
    @Override
    public void onCancelDone(ResultBase resultBase) {
        ToastUtil.showToast("确认收货");
        EventBus.getDefault().post(new Event<Integer>("refresh_order_list", ORDER_STATUS_RECEIVED));
        finish();
    }

    @Override
    public void showWarning(String warning) {
        ToastUtil.showToast(warning);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public Context getContext() {
        return null;
    }
}
