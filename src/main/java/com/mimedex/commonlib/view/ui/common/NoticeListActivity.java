/*
 * Lists the user's notices page by page and marks a notice read when it is opened.
 * RefreshBaseActivity drives the loading. buildCall fills the shared params with the current page
 * and user fields and returns the list request, and the two page callbacks copy results into
 * messages, the list given to the adapter. Tapping an entry with status 2 sends updateSmsStatus
 * through ConfirmPresenter and remembers its number in selectedSmsNum, so that onRetry can find
 * that entry and set its status to 1. Every tap then opens NoticeDetailsActivity with the entry.
 */
package com.mimedex.commonlib.view.ui.common;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.adapter.LogisticsMsgAdapter;
import app.presenter.ConfirmPresenter;
import app.view.RetryView;

import butterknife.ButterKnife;

import com.hyphenate.easeui.controller.EaseUI;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.RefreshBaseActivity;
import com.mimedex.commonlib.model.LogisticsMsgInfo;
import com.mimedex.commonlib.model.params.LogisticsMessageParams;
import com.mimedex.commonlib.util.ItemClickListener;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.Topbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 *  通知列表页面
 */
public class NoticeListActivity extends RefreshBaseActivity implements RetryView, Topbar.OnTopbarClickListener {
    /**
     * Holds only the most recently tapped status-2 entry; onRetry matches against this value.
     */
    private String selectedSmsNum;
    Topbar topbar;
    ListView listView;
    LogisticsMsgAdapter adapter;
    LogisticsMessageParams params = new LogisticsMessageParams();
    /**
     * The list handed to the adapter; each change to it below is followed by notifyDataSetChanged.
     */
    List<LogisticsMsgInfo> messages = new ArrayList<>();
    ConfirmPresenter confirmPresenter = new ConfirmPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        ButterKnife.bind(this);
        confirmPresenter.attachView(this);
        initView();
    }

    private void initView() {
        initRefreshLayout();
        topbar = findView(R.id.topbar);
        listView = findView(R.id.list);
        topbar.setTitleText("通知消息").setDividerVisible(true).setBackBtnEnable(true).setTopBarClickListener(this);
        adapter = new LogisticsMsgAdapter(context, R.layout.list_item_system_message, messages);
        listView.setAdapter(adapter);
        ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.color_gray_line));
        listView.setDivider(cd);
        listView.setDividerHeight(1);
        listView.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
                LogisticsMsgInfo msgInfo = adapter.getItem(position);
                // Only status 2 triggers the mark request; the details screen opens for every
                // entry either way.
                if (msgInfo.status == 2) {
                    selectedSmsNum = msgInfo.smsInfoNum;
                    markAsRead(selectedSmsNum);
                }
                // This activity's own intent is reused with a new target class, so any extras it
                // was started with also reach the details screen.
                Intent intent = NoticeListActivity.this.getIntent();
                intent.setClass(NoticeListActivity.this.context, NoticeDetailsActivity.class);
                intent.putExtra("title", "消息详情");
                intent.putExtra("logistics_msg_info", msgInfo);
                launchIntent(intent);
            }
        });
        // Loads the first page as soon as the views are set up.
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The notifier is reset only while logged in (the chat account is the app account).
        if (app.isLoggedIn()) {
            EaseUI.getInstance().getNotifier().reset();
        }
    }


    private void markAsRead(String smsInfoNum) {
        Call call = app.getService().updateSmsStatus(smsInfoNum);
        confirmPresenter.submit(call);
    }

    @Override
    public void onRetry() {
        // Stops at the first entry whose number matches; if none matches, nothing changes but the
        // adapter is still notified.
        for (LogisticsMsgInfo msgInfo : messages) {
            if (msgInfo.smsInfoNum.equals(selectedSmsNum)) {
                msgInfo.status = 1;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        // The fixed text says marking as read failed; the message argument is not shown.
        ToastUtil.showToast("修改已读状态失败");
    }

    @Override
    public Call buildCall() {
        // The shop number is sent only in the yt shop app when a user exists. sysType is always
        // 2.
        params.setPageNum(pageNo);
        if (isYtShopApp() && app.getLoginUser() != null)
            params.setShopNum(app.getLoginUser().shopNum);
        // The user number is always set, whatever the app flavour.
        params.setUserNum(app.getUserNum());
        params.setSysType(2);
        return app.getService().listLogisticsMessages(params);
    }

    @Override
    public void onPageLoadedFor(PageInfoBase resultBase, String tag) {
        // Clears the list and then adds the page, so the result replaces what was shown.
        messages.clear();
        messages.addAll(resultBase.result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPageRefreshed(PageInfoBase resultBase, String tag) {
        // Appends without clearing, so the list grows by each page received.
        messages.addAll(resultBase.result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTobbarViewClick(View view) {
        if (view.getId() == R.id.img_btn_left) {
            finish();
        }
    }
}
