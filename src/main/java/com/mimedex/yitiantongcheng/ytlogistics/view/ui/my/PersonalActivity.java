/*
 * Serves as the profile hub, showing avatar, nickname, sex icon and balance. It also opens account
 * management, the three waybill tabs, the wallet and settings. It registers for EventBus in
 * onCreate and has two subscribers. One reruns loadUserInfo when AccountManagerActivity posts
 * "update_user_info" after a profile change, and the other shows the balance reply requested in
 * initViews. Each waybill entry passes its tab index in the "list_item" extra, which
 * WaybillMangerActivity uses as the starting page.
 */
package com.mimedex.yitiantongcheng.ytlogistics.view.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.model.AccountBalanceInfo;
import com.mimedex.commonlib.model.Event;
import com.mimedex.commonlib.util.ImageFileUtility;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.ui.common.SetActivity;
import com.mimedex.commonlib.view.widget.Topbar;
import com.mimedex.yitiantongcheng.ytlogistics.R;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

public class PersonalActivity extends AutoLayoutActivity implements View.OnClickListener, Topbar.OnTopbarClickListener {
    Topbar topbar;
    CircleImageView avatar;
    ImageView sexIcon;
    TextView nameText;
    RelativeLayout accountLayout;
    TextView distributionText;
    TextView confirmText;
    TextView confirmationText;
    TextView balanceText;
    LinearLayout walletLayout;
    TextView settingsText;

    /**
     * Codes compared with the stored userSex to choose the icon.
     */
    public static final int SEX_MALE = 1;
    public static final int SEX_FEMALE = 2;
    /**
     * Page indexes in the order WaybillMangerActivity.initTabs builds its tabs: delivering, to
     * confirm, confirmed.
     */
    public static final int TAB_DISTRIBUTION = 0;
    public static final int TAB_CONFIRM = 1;
    public static final int TAB_CONFIRMATION = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // Registered before initViews so the balance reply requested there is received.
        registerEventBus();
        initViews();
        loadUserInfo();
    }

    private void initViews() {
        topbar = findView(R.id.topbar);
        avatar = findView(R.id.iv_photo);
        sexIcon = findView(R.id.iv_sex);
        nameText = findView(R.id.tv_name);
        accountLayout = findView(R.id.rl_account_mangerment);
        distributionText = findView(R.id.tv_distribution);
        confirmText = findView(R.id.tv_confirm);
        confirmationText = findView(R.id.tv_confirmation);
        balanceText = findView(R.id.tv_balance);
        walletLayout = findView(R.id.ll_my_wallet);
        settingsText = findView(R.id.tv_set);

        topbar.setTitleText("").setBackBtnEnable(true).initLeftButton().setTopBarClickListener(this);
        // Asynchronous. The balance arrives through getAccountSuccess below.
        ToastUtil.requestAccountBalance();
        accountLayout.setOnClickListener(this);
        distributionText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        confirmationText.setOnClickListener(this);
        walletLayout.setOnClickListener(this);
        settingsText.setOnClickListener(this);
    }

    private void loadUserInfo() {
        // Falls back to default_img only on failure. No placeholder is set while loading.
        Glide.with(context).load(ImageFileUtility.getUserImageUrl(app.getLoginUser().userPhoto))
                .error(R.drawable.default_img)
                .into(avatar);
        nameText.setText(app.getLoginUser().nickName);
        // Only codes 1 and 2 set an icon. Any other code leaves the icon as it was, including
        // after a reload.
        if (app.getLoginUser().userSex == SEX_MALE) {
            sexIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.user_gender_male));
        } else if (app.getLoginUser().userSex == SEX_FEMALE) {
            sexIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.user_gender_female));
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

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateuser(String string) {
        // Reloads from the stored user, which AccountManagerActivity has already replaced before
        // posting. Other strings are ignored.
        if ("update_user_info".equals(string)) {
            loadUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_account_mangerment://账户管理
                openActivity(AccountManagerActivity.class);
                break;
            case R.id.tv_distribution:
                openWaybillList(TAB_DISTRIBUTION);
                break;
            case R.id.tv_confirm:
                openWaybillList(TAB_CONFIRM);
                break;
            case R.id.tv_confirmation:
                openWaybillList(TAB_CONFIRMATION);
                break;
            case R.id.ll_my_wallet:
                openActivity(MyWalletActivity.class);
                break;
            case R.id.tv_set:
                openActivity(SetActivity.class);
                break;
            default:
                break;
        }
    }

    private void openWaybillList(int type) {
        Intent intentWaybill = new Intent(context, WaybillMangerActivity.class);
        // The tab index travels as "list_item". For example, tv_confirmation sends 2 and opens the
        // confirmed tab.
        intentWaybill.putExtra("list_item", type);
        launchIntent(intentWaybill);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getAccountSuccess(Event<AccountBalanceInfo> event) {
        if (event != null) {
            // Same key as the wallet screen. The amount uses two decimals, so 7 shows as "7.00".
            if (event.key.equals("account_balance")) {
                DecimalFormat df = new DecimalFormat("#0.00");
                balanceText.setText(getString(R.string.balance, df.format(event.value.accountBalance)));
            }
        }
    }
}
