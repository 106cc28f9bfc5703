/*
 * Lists logistics notification messages in pages loaded through RefreshBaseActivity, for the
 * signed-in user in the client app or for the shop in other variants. buildCall supplies each page
 * request. onPageLoadedFor replaces the shown list and onPageRefreshed appends to it, after server
 * records are converted into UI models. Tapping a message opens LogisticsDetailsActivity for its
 * order, and a receipt confirmation posted from that screen reloads the list.
 */
package com.mimedex.commonlib.view.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.adapter.LogisticsMessageAdapter;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.controller.EaseUI;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.RefreshBaseActivity;
import com.mimedex.commonlib.model.Event;
import com.mimedex.commonlib.model.LogisticsMsgInfo;
import com.mimedex.commonlib.model.params.LogisticsMessageParams;
import com.mimedex.commonlib.model.uimodel.UiLogisticsMessageInfo;
import com.mimedex.commonlib.view.widget.Topbar;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class LogisticsMessageActivity extends RefreshBaseActivity implements Topbar.OnTopbarClickListener {

    private Topbar topBar;
    private ListView listView;
    private LogisticsMessageAdapter messageAdapter;
    private Gson gson = new Gson();

    /**
     * Null until the first page arrives in onPageLoadedFor; onPageRefreshed and item clicks index
     * into it, so they depend on that first load.
     */
    private List<UiLogisticsMessageInfo> messages;

    LogisticsMessageParams messageParams = new LogisticsMessageParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_message);
        ButterKnife.bind(this);
        registerEventBus();
        initRefreshLayout();
        initViews();
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the EaseUI notifier each time the screen is shown.
        EaseUI.getInstance().getNotifier().reset();
    }

    private void initViews() {
        topBar = findView(R.id.topbar);
        listView = findView(R.id.list);

        topBar.setTitleText("交易物流消息").setBackBtnEnable(true).setDividerVisible(true).setTopBarClickListener(this);
        messageAdapter = new LogisticsMessageAdapter(context, R.layout.item_list_logistics_message, new ArrayList<>());
        listView.setAdapter(messageAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, LogisticsDetailsActivity.class);
                intent.putExtra("order_num", messages.get(position).orderNum);
                // Only the client app passes FROM_MESSAGE, which makes the details screen show its
                // complaint row.
                if (isClientApp()) {
                    intent.putExtra("logistics_details_type", LogisticsDetailsActivity.FROM_MESSAGE);
                }
                launchIntent(intent);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshList(Event<Integer> event) {
        // Reloads only for refresh_order_list events that carry ORDER_STATUS_RECEIVED; other
        // Integer events are ignored.
        if (event.key.equals("refresh_order_list") && event.value == LogisticsDetailsActivity.ORDER_STATUS_RECEIVED) {
            refresh();
        }
    }


    @Override
    public void onTobbarViewClick(View view) {
        if (view.getId() == R.id.img_btn_left) {
            finish();
        }
    }

    @Override
    public Call buildCall() {
        // The client filters by user number and other variants by shop number; the same params
        // object is reused, so a field set once stays set for later pages.
        if (isClientApp()) {
            messageParams.setUserNum(app.getUserNum());
        } else {
            messageParams.setShopNum(app.getLoginUser().shopNum);
        }
        // Uses the fixed message type "WLTZ" and system type 1; pageNo comes from
        // RefreshBaseActivity.
        messageParams.setSmsType("WLTZ");
        messageParams.setSysType(1);
        messageParams.setPageNum(pageNo);
        return app.getService().listLogisticsMessages(messageParams);
    }

    @Override
    public void onPageLoadedFor(PageInfoBase pageInfo, String tag) {
        messages = convertMessages(pageInfo.result);
        messageAdapter.updateMessages(messages);
    }

    @Override
    public void onPageRefreshed(PageInfoBase pageInfo, String tag) {
        messages.addAll(convertMessages(pageInfo.result));
        messageAdapter.updateMessages(messages);
    }

    /**
     * Serializes the server records to JSON and parses them back as UiLogisticsMessageInfo, so
     * fields are copied by matching JSON names and fields with no match keep their defaults.
     */
    private List<UiLogisticsMessageInfo> convertMessages(List<LogisticsMsgInfo> msgInfos) {
        return gson.fromJson(gson.toJson(msgInfos),
                new TypeToken<List<UiLogisticsMessageInfo>>() {
                }.getType());
    }
}
