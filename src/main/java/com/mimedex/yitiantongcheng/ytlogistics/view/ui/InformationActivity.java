/*
 * Shows the current user's logistics messages as a paged list, with a header row that opens the
 * notice list. buildCall builds each page request from the inherited pageNo. The inherited refresh
 * flow then either replaces msgList through onPageLoadedFor or appends to it through
 * onPageRefreshed. Tapping a message opens its waybill details and, when its status is 2, sends a
 * mark-read request. On success, showSendSuccess finds that message by currentSmsNum and sets it
 * to 1. The empty-result and failure callbacks clear the list and show a tip instead.
 */
package com.mimedex.yitiantongcheng.ytlogistics.view.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.SendCallPresenter;
import app.view.SmsCodeView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.RefreshBaseActivity;
import com.mimedex.commonlib.model.LogisticsMsgInfo;
import com.mimedex.commonlib.model.params.LogisticsMessageParams;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.ui.common.NoticeListActivity;
import com.mimedex.commonlib.view.widget.Topbar;
import com.mimedex.yitiantongcheng.ytlogistics.R;

import java.util.ArrayList;
import java.util.List;

import logistics.LogisticsMsgAdapter;

import retrofit2.Call;

public class InformationActivity extends RefreshBaseActivity implements View.OnClickListener,SmsCodeView, Topbar
        .OnTopbarClickListener {
    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Mark-read results come back through showSendSuccess and showSendFailure, because this
     * activity is attached as the presenter's view.
     */
    SendCallPresenter markReadPresenter = new SendCallPresenter();
    /**
     * A single params object is reused; buildCall overwrites all four of its fields before each
     * request.
     */
    LogisticsMessageParams params = new LogisticsMessageParams();
    RelativeLayout notificationLayout;
    LogisticsMsgAdapter adapter;
    /**
     * This is the list the adapter is built on. onPageLoadedFor swaps in the page's own list, so
     * later appends and status changes act on that list.
     */
    List<LogisticsMsgInfo> msgList = new ArrayList<>();
    /**
     * Holds only the most recent message sent for marking, so a later tap replaces the number that
     * showSendSuccess will look for.
     */
    String currentSmsNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        markReadPresenter.attachView(this);
        // Views are bound and the presenter attached before the refresh setup. initViews must run
        // before beginRefreshing so the adapter exists when the page callbacks call adapter.setData.
        initRefreshLayout();
        initViews();
        beginRefreshing();
    }


    private void initViews() {
        topbar.setTitleText("消息").setBackBtnEnable(true).setTopBarClickListener(this);
        // The header is inflated without a parent and added before setAdapter, so it sits above
        // every message row.
        LinearLayout headView = (LinearLayout) LayoutInflater.from
                (context).inflate(R.layout.conversation_list_head_view,null);
        list.addHeaderView(headView);
        notificationLayout = (RelativeLayout) headView.findViewById(R.id.rl_notification);
        notificationLayout.setOnClickListener(this);
        adapter = new LogisticsMsgAdapter(context,R.layout.list_item_information,msgList);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header view added above takes position 0, so list rows are offset by one:
                // tapping the first message gives position 1 and item 0. A tap on the header
                // outside its notices row is no message.
                if (position < list.getHeaderViewsCount()) return;
                LogisticsMsgInfo msg = adapter.getItem(position - 1);
                Intent intent = new Intent(context,WaybillDetailActivity.class);
                // 如果为未读状态，设置消息为已读
                if (msg.status == 2) {
                    // The number is stored before the request goes out, so the success callback
                    // can find the row to update.
                    currentSmsNum = msg.smsInfoNum;
                    markMessageRead(currentSmsNum);
                }
                // WaybillDetailActivity reads the waybill number back under this same key.
                intent.putExtra("order_express_num",msg.orderExpressNum);
                startActivity(intent);
            }
        });
    }


    private void markMessageRead(String smsNum){
        // The request is handed to the presenter, which reports the result through showSendSuccess
        // or showSendFailure.
        markReadPresenter.request(app.getService().updateSmsStatus(smsNum));
    }

    @Override
    public void onTobbarViewClick(View v) {
        // Only the left back button is handled; clicks on any other topbar view are ignored.
        switch (v.getId()){
            case R.id.img_btn_left:
                finish();
                break;
        }
    }

    @Override
    public void showSendFailure(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void showSendSuccess(String model) {
        // 将本条消息状态设置为已读
        for (LogisticsMsgInfo msg : msgList) {
            if (msg.smsInfoNum.equals(currentSmsNum)) {
                msg.status = 1;
                break;
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showWarning(String warning) {
        // Called when there is nothing to show: the list is emptied and the "no waybill notices"
        // tip is shown.
        msgList.clear();
        tvTips.setVisibility(View.VISIBLE);
        tvTips.setText("当前没有运单通知");
    }

    @Override
    public void showPairMessage(String msg,String tag) {
        // A failed next page keeps the list and is asked for again by the next load-more.
        if (requestCode == LOAD_MORE_REQUEST_CODE) {
            pageNo--;
            return;
        }
        // A failed first page or refresh empties the list and shows the load-failed tip.
        msgList.clear();
        tvTips.setVisibility(View.VISIBLE);
        tvTips.setText("加载失败");
    }

    @Override
    public Call buildCall() {
        // pageNo is read when the call is built, so the page requested is whatever the base class
        // set just before.
        params.setUserNum(app.getUserNum());
        params.setPageNum(pageNo);
        params.setSmsType("YDTZ");
        params.setSysType(1);
        return app.getService().listLogisticsMessages(params);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_notification:
                openActivity(NoticeListActivity.class);
                break;
        }
    }

    @Override
    public void onPageLoadedFor(PageInfoBase page,String reqCode) {
        // The list is replaced with the page's result and the tip is hidden, undoing an earlier
        // empty or failure tip.
        msgList = page.result;
        adapter.setData(msgList);
        tvTips.setVisibility(View.GONE);
    }

    @Override
    public void onPageRefreshed(PageInfoBase page,String reqCode) {
        // This page's results are appended after the rows already held, and the whole list is
        // handed back to the adapter.
        msgList.addAll(page.result);
        adapter.setData(msgList);
    }

}
