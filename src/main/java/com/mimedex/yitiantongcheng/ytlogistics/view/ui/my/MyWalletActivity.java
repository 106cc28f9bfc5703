/*
 * Shows the user's avatar, nickname and account balance above a paged list of account records of
 * consume type "6". The balance arrives later: initViews calls ToastUtil.requestAccountBalance,
 * and the answer comes back as an EventBus Event keyed "account_balance", which getAccountSuccess
 * handles on the main thread. Records are paged by RefreshBaseActivity. Paging starts with refresh
 * in onCreate, each request comes from buildCall using the base's pageNo, and the results go into
 * RecordAdapter through onPageLoadedFor and onPageRefreshed.
 */
package com.mimedex.yitiantongcheng.ytlogistics.view.ui.my;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.RefreshBaseActivity;
import com.mimedex.commonlib.model.AccountBalanceInfo;
import com.mimedex.commonlib.model.Event;
import com.mimedex.commonlib.model.params.RecordParams;
import com.mimedex.commonlib.util.ImageFileUtility;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.Topbar;
import com.mimedex.yitiantongcheng.ytlogistics.R;

import logistics.RecordAdapter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Call;

public class MyWalletActivity extends RefreshBaseActivity implements Topbar.OnTopbarClickListener {
    Topbar topbar;
    CircleImageView photoImage;
    TextView balanceText;
    TextView userNameText;
    RelativeLayout accountLayout;
    ListView listView;
    RecordAdapter adapter;
    /**
     * Record type filter sent with every page request.
     */
    public static final String CONSUME_TYPE = "6";
    /**
     * Last balance received through getAccountSuccess.
     */
    double balance;
    /**
     * Reused for every page. buildCall sets only the page number and type on it.
     */
    RecordParams recordParams = new RecordParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Registered before initViews because initViews requests the balance, whose reply is an
        // event this activity must receive.
        registerEventBus();
        initViews();

        // Runs after initViews so the adapter exists before any page callback writes to it.
        refresh();
    }

    private void initViews() {
        initRefreshLayout();
        topbar = findView(R.id.topbar);
        listView = findView(R.id.list);
        photoImage = findView(R.id.iv_user_photo);
        balanceText = findView(R.id.tv_balance);
        userNameText = findView(R.id.tv_user_name);
        accountLayout = findView(R.id.rl_account);
        listView = findView(R.id.list);

        // Asynchronous. The value comes back through getAccountSuccess.
        ToastUtil.requestAccountBalance();
        userNameText.setText(app.getLoginUser().nickName);
        topbar.setTitleText("我的钱包").initLeftButton().setBackBtnEnable(true).setTopBarClickListener(MyWalletActivity.this);

        Glide.with(context).load(ImageFileUtility.getUserImageUrl(app.getLoginUser().userPhoto)).
                placeholder(R.drawable.default_img).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                photoImage.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                photoImage.setImageDrawable(errorDrawable);
            }
        });
        // The adapter starts empty and is filled by the page callbacks below.
        adapter = new RecordAdapter(context, new ArrayList(), R.layout.list_item_waybill_management);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getAccountSuccess(Event<AccountBalanceInfo> event) {
        if (event != null) {
            // Only the balance event is handled here. Other keys are ignored.
            if (event.key.equals("account_balance")) {
                balance = event.value.accountBalance;
                // Always two decimals: 12.5 shows as "12.50" and 0 as "0.00".
                DecimalFormat df = new DecimalFormat("#0.00");
                balanceText.setText(getString(R.string.balances, df.format(balance)));
            }
        }
    }

    @Override
    public void onTobbarViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public Call buildCall() {
        // pageNo comes from the base paging state, so every call asks for the page it is currently
        // on.
        recordParams.setPageNum(pageNo);
        recordParams.setConsumTypeString(CONSUME_TYPE);
        return app.getService().listRecords(app.getUserNum(), recordParams);
    }

    @Override
    public void onPageLoadedFor(PageInfoBase pageInfo, String flag) {
        // Replaces the adapter's rows with this page.
        adapter.setData(pageInfo.result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPageRefreshed(PageInfoBase pageInfo, String flag) {
        // Appends this page to the rows already shown.
        adapter.addData(pageInfo.result);
        adapter.notifyDataSetChanged();
    }
}
