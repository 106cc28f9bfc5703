/*
 * Shows one waybill, found by the order_express_num extra, with its freight, addresses, distances,
 * map markers and a confirm button driven by logisticsStatus. onCreate asks the presenter for the
 * waybill. onExpressLoaded copies it into the UI model and redraws every view. The confirm button
 * asks for confirmation in a dialog, then requests the next status: 1 becomes 2 and 2 becomes 3.
 * onComplete posts an event and reloads, which redraws the page with the new status. express stays
 * null until the first load, which is why the click and recipient paths check it.
 */
package com.mimedex.yitiantongcheng.ytlogistics.view.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.presenter.OrderTrackingPresenter;
import app.view.OrderTrackingView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.gson.Gson;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.model.Event;
import com.mimedex.commonlib.model.OrderExpress;
import com.mimedex.commonlib.model.OrderInfo;
import com.mimedex.commonlib.model.uimodel.OrderExpressUimodel;
import com.mimedex.commonlib.util.FormatUtils;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.Topbar;
import com.mimedex.yitiantongcheng.ytlogistics.R;

import de.greenrobot.event.EventBus;

public class WaybillDetailActivity extends
        AutoLayoutActivity implements
        OrderTrackingView, Topbar.OnTopbarClickListener{
    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_recipient)
    TextView tvRecipient;
    @BindView(R.id.tv_recipient_address)
    TextView tvRecipientAddress;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_waybill_number)
    TextView tvWaybillNumber;
    @BindView(R.id.tv_waybill_type)
    TextView tvWaybillType;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_fetch_distance)
    TextView tvFetchDistance;
    @BindView(R.id.tv_send_distance)
    TextView tvSendDistance;
    @BindView(R.id.img_status_fetch)
    ImageView imgStatusFetch;
    @BindView(R.id.img_status_recieve)
    ImageView imgStatusRecieve;
    @BindView(R.id.tv_recipient_name)
    TextView tvRecipientName;


    private BaiduMap baiduMap;
    /**
     * Set only in refreshViews, each time to the bounds of the current markers.
     */
    private MapStatusUpdate statusUpdate = null;
    /**
     * Replaced in initViews by the intent extra, which is null if the extra was not passed.
     */
    private String expressNum = "";
    OrderTrackingPresenter presenter = new OrderTrackingPresenter();
    /**
     * Null until onExpressLoaded; refreshViews reads it without a check, so it is only called
     * after a load.
     */
    OrderExpressUimodel express;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waybill_details);
        ButterKnife.bind(this);
        presenter.attachView(this);
        initViews(); //初始化视图
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        expressNum = getIntent().getStringExtra("order_express_num");
        topbar.setTitleText("运单详情").setBackBtnEnable(true).setTopBarClickListener(this);
        mapview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("1");
            }
        });
        // The map is taken before the load starts, so refreshViews can draw on it when the result
        // arrives.
        baiduMap = mapview.getMap();

        presenter.loadExpress(expressNum);
    }


    /**
     * 刷新视图数据
     */
    private void refreshViews(){
        // Shows the freight with two decimals, followed by the 元 suffix.
        tvIncome.setText(String.format("%s元",FormatUtils.formatScaledTwoDecimals(express.freight)));
        tvWaybillNumber.setText(express.orderExpressNum);
        tvRecipientAddress.setText(valueOrEmpty(express.receivedAddress));
        tvSendAddress.setText(valueOrEmpty(express.shopAddress));
        tvSendName.setText(valueOrEmpty(express.shopName));
        // The send distance runs from the waybill's own coordinates to the shop. The fetch
        // distance, computed below, runs from the shop to the current search address.
        tvSendDistance.setText(FormatUtils.formatDistanceBetween(express.latitude,express.longitude,
                express.shopLatitude,express.shopLongitude));
        tvFetchDistance.setText(computeFetchDistance(express.shopLatitude,express.shopLongitude));
        // All overlays are removed first, so a reload after onComplete does not stack new markers
        // on old ones.
        baiduMap.clear();
        LatLng from = FormatUtils.toLatLng(express.latitude,express.longitude);
        LatLng to = FormatUtils.toLatLng(express.shopLatitude,express.shopLongitude);
        // 定位点
        LatLng location = new LatLng(app.searchAddress.latitude,app.searchAddress.longtitude);

        // The bounds take in the current location and both waybill points, so the camera animation
        // frames all three markers.
        LatLngBounds bounds = new LatLngBounds.Builder().include(location).include(from).include(to).build();
        statusUpdate = MapStatusUpdateFactory.newLatLngBounds(bounds);
        baiduMap.animateMapStatus(statusUpdate);
        // The location marker is drawn for every status; the two waybill markers depend on the
        // status below.
        addMarker(R.drawable.icon_logistics_position_point,location);

        // Status 1 keeps both icons active and the button offers pickup. Status 2 greys the fetch
        // icon and offers delivery. Statuses 3 and 4 grey everything and make the button
        // unclickable. Any other value adds no waybill markers and leaves the button as it was.
        switch (express.logisticsStatus){
            case 1:
                imgStatusFetch.setImageResource(R.drawable.icon_logistics_get);
                imgStatusRecieve.setImageResource(R.drawable.icon_logistics_send);
                // 取货
                addMarker(R.drawable.icon_logistics_send,from);
                addMarker(R.drawable.icon_logistics_get,to);
                tvConfirm.setBackgroundColor(getResources().getColor(R.color.theme_color_default));
                tvConfirm.setClickable(true);
                tvConfirm.setText("确认取货");
                break;
            case 2:
                imgStatusFetch.setImageResource(R.drawable.icon_logistics_get_gray);
                imgStatusRecieve.setImageResource(R.drawable.icon_logistics_send);
                // 送货
                addMarker(R.drawable.icon_logistics_send,from);
                addMarker(R.drawable.icon_logistics_get_gray,to);
                tvConfirm.setBackgroundColor(getResources().getColor(R.color.theme_color_default));
                tvConfirm.setClickable(true);
                tvConfirm.setText("确认送达");
                break;
            case 3:
                tvFetchDistance.setTextColor(getResources().getColor(R.color.light_gray));
                tvSendDistance.setTextColor(getResources().getColor(R.color.light_gray));
                imgStatusFetch.setImageResource(R.drawable.icon_logistics_get_gray);
                imgStatusRecieve.setImageResource(R.drawable.icon_logistics_send_gray);
                // 已送达
                addMarker(R.drawable.icon_logistics_send_gray,from);
                addMarker(R.drawable.icon_logistics_get_gray,to);
                tvConfirm.setBackgroundColor(getResources().getColor(R.color.light_gray_bg));
                tvConfirm.setClickable(false);
                tvConfirm.setText("已送达");
                break;
            case 4:
                tvFetchDistance.setTextColor(getResources().getColor(R.color.light_gray));
                tvSendDistance.setTextColor(getResources().getColor(R.color.light_gray));
                imgStatusFetch.setImageResource(R.drawable.icon_logistics_get_gray);
                imgStatusRecieve.setImageResource(R.drawable.icon_logistics_send_gray);

                // 已签收
                addMarker(R.drawable.icon_logistics_send_gray,from);
                addMarker(R.drawable.icon_logistics_get_gray,to);
                tvConfirm.setBackgroundColor(getResources().getColor(R.color.light_gray_bg));
                tvConfirm.setClickable(false);
                tvConfirm.setText("已签收");
                break;
        }
    }

    private void updateRecipientName(){
        // Skipped until a waybill has loaded.
        if (express != null){
            tvRecipientName.setText("收件人： ");
            tvRecipientName.append(buildRecipientSpan(express.orderLinkMan,express.orderLinkTel));
            // Without LinkMovementMethod, the ClickableSpan on the phone number would not receive
            // taps.
            tvRecipientName.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 添加标注
     */
    private void addMarker(int resId,LatLng latLng){
        // Each marker uses the drawable as its icon and is drawn at z-index 9.
        MarkerOptions options = new MarkerOptions().icon(createMarkerIcon(resId)).zIndex(9).
                position
                        (latLng);
        baiduMap.addOverlay(options);
    }

    /**
     * 创建标注样式
     */
    private BitmapDescriptor createMarkerIcon(int resId){
        return BitmapDescriptorFactory.fromResource(resId);
    }


    /**
     * 格式化字符串
     */
    private String valueOrEmpty(String str){
        // Null and "" both become "", so the views are never given null.
        return TextUtils.isEmpty(str) ? "" : str;
    }


    /**
     * 构造联系人拨打电话span
     * @param recipient 联系人姓名
     * @param number 联系电话
     */
    private SpannableStringBuilder buildRecipientSpan(final String recipient, final String number){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(valueOrEmpty(recipient));
        builder.append(valueOrEmpty(number));
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme_color_default));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                startActivity(intent);
            }
        },valueOrEmpty(recipient).length(),builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 计算取货/送货距离
     * @param latitude 纬度
     * @param longitude 经度
     */
    private String computeFetchDistance(String latitude,String longitude){
        // The search address's numeric coordinates are turned into strings to match the waybill's
        // string coordinates.
        return FormatUtils.formatDistanceBetween(latitude,longitude,
                String.valueOf(app.searchAddress.latitude),String.valueOf(app.searchAddress.longtitude));
    }

    /**
     * 显示确认框
     */
    private void showConfirmDialog(String title, final String num, final int status) {
        // The 是 button sits in the negative slot and is the one that sends the status update. 否
        // only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setMessage(title)
                .setNegativeButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.updateExpressStatus(status, num);
                    }
                }).setPositiveButton("否", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        // With both cancel paths off, the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Bound through the unbinder's debounced listener on tv_confirm.
     */
    @OnClick(R.id.tv_confirm)
    public void onClick() {
        if(express != null){
            // Status 1 asks to move the waybill to 2, and status 2 asks to move it to 3. Other
            // statuses open no dialog.
            switch (express.logisticsStatus){
                case 1:
                    // 申请取货
                    showConfirmDialog("确认要取货吗",express.orderExpressNum,2);
                    break;
                case 2:
                    // 申请送货
                    showConfirmDialog("确认送达",express.orderExpressNum,3);
                    break;
            }
        }
    }

    @Override
    public void onExpressLoaded(OrderExpress order) {
        Gson gson = new Gson();
        // Serialising to JSON and parsing back copies every field whose JSON name both classes
        // share. UI-model fields with no match keep their defaults.
        express = gson.fromJson(gson.toJson(order),OrderExpressUimodel.class);
        refreshViews();
        updateRecipientName();
    }

    @Override
    public void onOrderLoaded(OrderInfo order) {

    }

    @Override
    public void showError(String error) {
        // Errors go to the inherited showProgress rather than a toast.
        showProgress(error);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onComplete() {
        // Subscribers on the default EventBus are told that a status change succeeded. The waybill
        // is then reloaded so the page shows its new status.
        EventBus.getDefault().post(new Event("operation_express_success",""));
        presenter.loadExpress(expressNum);
    }


    @Override
    public void onCancel() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onTobbarViewClick(View v) {
        // Only the left back button is handled.
        switch (v.getId()){
            case R.id.img_btn_left:
                finish();
                break;
        }
    }
}
