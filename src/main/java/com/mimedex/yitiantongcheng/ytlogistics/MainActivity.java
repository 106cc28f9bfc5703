/*
 * Shows the courier's paged list of waybills in logistics status 1 or 2, lets the user move each
 * one to its next status, and builds map markers from the same pages. onCreate registers for push,
 * binds views, builds the top bar and list, registers on the event bus, starts UploadTraceService
 * and loads data. buildCall forms each page request from the page number, the user and the last
 * stored position, and onPageLoadedFor or onPageRefreshed then fill expressList and mapViewDetails
 * together. A confirm action on a row goes through onConfirm to a dialog and then to
 * ExpressStatusPresenter, while event-bus messages either reload the list or show a red dot on the
 * top bar.
 */
package com.mimedex.yitiantongcheng.ytlogistics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.presenter.ExpressStatusPresenter;
import app.view.ThreeActionView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.RefreshBaseActivity;
import com.mimedex.commonlib.model.Event;
import com.mimedex.commonlib.model.params.WaybillMangerParams;
import com.mimedex.commonlib.model.uimodel.MapViewDetailModel;
import com.mimedex.commonlib.model.uimodel.OrderExpressUimodel;
import com.mimedex.commonlib.util.LogUtil;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.Topbar;
import com.mimedex.yitiantongcheng.ytlogistics.service.UploadTraceService;
import com.mimedex.yitiantongcheng.ytlogistics.view.ui.InformationActivity;
import com.mimedex.yitiantongcheng.ytlogistics.view.ui.WaybillDetailActivity;
import com.mimedex.yitiantongcheng.ytlogistics.view.ui.my.PersonalActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.Subscribe;

import logistics.OrderExpressUimodelAdapter;

import recycler.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MainActivity extends RefreshBaseActivity implements ThreeActionView, OrderExpressUimodelAdapter.OnConfirmListener, Topbar.OnTopbarClickListener {

    /**
     * Wraps expressList; every change to that list is followed by notifyDataSetChanged on this
     * adapter.
     */
    OrderExpressUimodelAdapter adapter;

    /**
     * A single request object reused for every page; buildCall overwrites each field it sets
     * before each request.
     */
    WaybillMangerParams params = new WaybillMangerParams();

    /**
     * Owned by the activity and handed to the adapter, so the page callbacks change it in place
     * and it must stay the same list object.
     */
    List<OrderExpressUimodel> expressList = new ArrayList<>();

    ExpressStatusPresenter expressStatusPresenter = new ExpressStatusPresenter();
    @BindView(R.id.topbar)
    Topbar topbar;

    /**
     * True only during the 2000 ms window after a first back press.
     */
    private boolean exitPressed = false;
    /**
     * Built in code in initViews, not bound from the layout; shown on push notifications and
     * hidden when the right top-bar image is tapped.
     */
    ImageView redDot;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.imgbtn_map)
    ImageButton imgbtnMap;
    /**
     * Markers for every loaded page, handed to the map screen when imgbtnMap is tapped.
     */
    ArrayList<MapViewDetailModel> mapViewDetails = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPush(app);//初始化推送
        setContentView(R.layout.activity_main);
        // Must run before initViews, which reads topbar and list.
        ButterKnife.bind(this);
        initViews();
        registerEventBus();
        // The service keeps updating the positions that buildCall and setAdapterLocation read.
        startTraceService();
        refresh();
        expressStatusPresenter.attachView(this);
    }


    @Subscribe
    public void onRecieveFreshMsg(Event<String> event) {
        // "operation_express_success" reloads the list; "recive_notification", posted by
        // PushMsgRecicver, shows the red dot.
        if (event.key.equals("operation_express_success")) {
            beginRefreshing();
        } else if (event.key.equals("recive_notification")) {
            if (redDot != null) {
                redDot.setVisibility(View.VISIBLE);
            }
        }
    }


    private void initViews() {
        initRefreshLayout();
        redDot = new ImageView(this);
        redDot.setImageResource(R.drawable.circle_red);
        // Places the dot at the right end of the top bar, vertically centred, with a right margin
        // of 60 so it sits beside the inform icon.
        AutoRelativeLayout.LayoutParams layoutParams = topbar.getWrapContentLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        layoutParams.setMargins(0, 0, 60, 0);
        redDot.setVisibility(View.GONE);
        // The right image is added before redDot, so the dot is drawn over it; the left and right
        // images route to onTobbarViewClick through this listener.
        topbar.setTitleText("").setBackBtnEnable(true).setLeftImgRes(R.drawable.logistics_nav_user).showRightImg().setRightImgRes(R.drawable.logistics_nav_inform).addViewToTopbar(topbar.getImgTitleRight(), topbar.getLayoutParamsImgRight())
                .addViewToTopbar(redDot, layoutParams).setTopBarClickListener(this);

        // The adapter gets the activity's own expressList, so later in-place changes show after a
        // notify.
        adapter = new OrderExpressUimodelAdapter(context, R.layout.list_item_wallet, expressList);
        adapter.setOnConfirmListener(this);
        adapter.setData(expressList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        list.setAdapter(adapter);
        list.setLayoutManager(linearLayoutManager);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Intent intent = new Intent(context, WaybillDetailActivity.class);
                // Reads the row from the adapter's data at the clicked position and passes its
                // number under "order_express_num".
                intent.putExtra("order_express_num", adapter.getDatas().get(position).orderExpressNum);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

    }

    @Override
    public void onTobbarViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_left:
                openActivity(PersonalActivity.class);
                break;
            case R.id.img_btn_right:
                // Hides the dot because the user is opening the messages screen.
                redDot.setVisibility(View.GONE);
                openActivity(InformationActivity.class);
                break;
        }
    }

    private void setAdapterLocation() {
        // The adapter keeps coordinates as strings; for example a latitude of 30.5 becomes "30.5".
        adapter.currentLatitude = Double.toString(app.searchAddress.latitude);
        adapter.currentLongitude = Double.toString(app.searchAddress.longtitude);
    }

    private void showConfirmDialog(String message, final String orderExpressNum, final int status) {
        // The "是" button dismisses the dialog and sends the new status through the presenter; "否"
        // only dismisses.
        AlertDialog myDialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setMessage(message).setNegativeButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                expressStatusPresenter.updateExpressStatus(status, orderExpressNum);
            }
        }).setPositiveButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        // Not cancellable by back or outside touch, so the user must pick one of the two buttons.
        myDialog.setCancelable(false);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
    }


    /**
     * Asks for page pageNo of waybills in logistics status 1 or 2, sorted around the current
     * position. app.getLocation() holds [latitude, longitude], as set by UploadTraceService.
     */
    @Override
    public Call buildCall() {
        params.setPageNum(pageNo);
        params.setUserNum(app.getUserNum());
        // Matches the two statuses onConfirm handles; a waybill moved to status 3 falls outside
        // this filter in later requests.
        params.setLogisticsStatusString("1,2");
        params.setLogisticsLatitude(String.valueOf(app.getLocation()[0]));
        params.setLogisticsLongitude(String.valueOf(app.getLocation()[1]));
        return app.getService().listExpresses(params);
    }

    @Override
    public void onBackPressed() {
        // First press sets the flag and shows a toast; a second press within 2000 ms exits,
        // otherwise the delayed runnable clears the flag and the next press starts over.
        if (exitPressed) {
            super.onBackPressed();
        } else {
            exitPressed = true;
            Toast.makeText(app, "再按一次退出", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    exitPressed = false;
                }
            }, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the traceIntent created in onCreate.
        stopTraceService();
        unregisterEventBus();
    }

    /**
     * 初始化云推送通道
     */
    private void initPush(Context applicationContext) {
        PushServiceFactory.init(applicationContext);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d(simpleName, "init cloudchannel success");
                // Binding the user's number is attempted only after channel registration succeeds.
                pushService.bindAccount(app.getLoginUser().userNum, new CommonCallback() {//绑定推送账号
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                    }
                });
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtil.d(simpleName, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }


    Intent traceIntent;

    private void startTraceService() {
        // The intent names the service class directly as well as setting an action.
        traceIntent = new Intent(MainActivity.this, UploadTraceService.class);
        traceIntent.setAction("service.UploadTraceService");
        startService(traceIntent);
    }

    private void stopTraceService() {
        stopService(traceIntent);
    }


    @Override
    public void showWarning(String message) {
        super.showWarning(message);
        // Clearing the markers makes the map button do nothing until a page loads again.
        mapViewDetails.clear();
    }

    /**
     * The first page replaces both the list and the map markers. Later pages append to both in
     * onPageRefreshed, so the two always stay in step.
     */
    @Override
    public void onPageLoadedFor(PageInfoBase pageInfoBase, String flag) {
        // Copies the latest position into the adapter before notifying, so redrawn rows use it.
        setAdapterLocation();
        expressList.clear();
        expressList.addAll(expressStatusPresenter.toUiModels(pageInfoBase.result));
        adapter.notifyDataSetChanged();
        mapViewDetails.clear();
        mapViewDetails.addAll(expressStatusPresenter.buildMapMarkers(pageInfoBase.result));
    }

    @Override
    public void onPageRefreshed(PageInfoBase pageInfoBase, String flag) {
        setAdapterLocation();
        // Later pages append to the list and markers already there.
        expressList.addAll(expressStatusPresenter.toUiModels(pageInfoBase.result));
        adapter.notifyDataSetChanged();
        mapViewDetails.addAll(expressStatusPresenter.buildMapMarkers(pageInfoBase.result));
    }

    @Override
    public void onConfirm(OrderExpressUimodel orderExpressUimodel, int position) {
        // Status 1 asks to confirm pickup and sends 2; status 2 asks to confirm delivery and sends
        // 3; any other status shows no dialog.
        switch (orderExpressUimodel.logisticsStatus) {
            case 1:
                showConfirmDialog("确认要取货吗",      orderExpressUimodel.orderExpressNum, 2);
                break;
            case 2:
                showConfirmDialog("确认送达",          orderExpressUimodel.orderExpressNum, 3);
                break;
        }
    }

    @OnClick(R.id.imgbtn_map)
    public void onClick() {
        // With no markers, as after showWarning, the tap is ignored.
        if (!mapViewDetails.isEmpty()) {
            ToastUtil.openMapView(this, mapViewDetails);
        }
    }

    @Override
    public void showError(String message) {
        super.showLoading();
    }

    @Override
    public void showLoading() {
        super.hideLoading();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void hideLoading() {
        refresh();
    }


}
