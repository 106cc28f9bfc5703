/*
 * Runs the settings screen and routes each tap to an action: changing the login password, toggling
 * the work state, toggling message notifications, clearing the cache, logging out or opening the
 * about page. initViews binds the views, registers this activity as the click listener for all of
 * them, shows or hides rows according to which app is running, and shows the cache size and the
 * current work state. A work state toggle sends a workStatus field through updateUser, and the
 * returned user replaces the app's user in onLoginResult. The cache size is shown again only when
 * clearFinish receives its event, so the event bus is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.mimedex.commonlib.view.ui.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.UserLoginPresenter;

import app.view.LoginView;

import butterknife.ButterKnife;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.hxchat.ChatManager;
import com.mimedex.commonlib.model.Event;
import com.mimedex.commonlib.model.User;
import com.mimedex.commonlib.util.CacheUtil;
import com.mimedex.commonlib.util.LogUtil;
import com.mimedex.commonlib.util.PreferenceUtil;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.Topbar;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SetActivity extends AutoLayoutActivity implements View.OnClickListener,LoginView, Topbar.OnTopbarClickListener {
    /**
     * These codes are compared with the user's workStatus and sent as workStatus; a selected
     * button means online.
     */
    private static final int WORK_STATE_ONLINE=1;
    private static final int WORK_STATE_OFFLINE=2;
    Topbar topbar;
    TextView modifyPasswordView;
    RelativeLayout updatePasswordLayout,msgSwitchLayout;
    TextView workStateView;
    TextView noticeView;
    TextView msgSwitchView;
    TextView cacheNumView;
    LinearLayout clearCacheLayout;
    Button quitButton;
    TextView aboutView;

    /**
     * Set only in onClick, just before updateWorkState reads it.
     */
    int workState;

    /**
     * Reused across updates; only workStatus is put into it here, and each put replaces the
     * earlier value.
     */
    private HashMap<String, RequestBody> requestBodies = new HashMap<>();
    UserLoginPresenter presenter = new UserLoginPresenter();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // ButterKnife binding is followed by manual findView lookups in initViews.
        ButterKnife.bind(this);
        presenter.attachView(this);
        registerEventBus();
        initViews();
    }

    private void initViews(){

        topbar=findView(R.id.topbar);
        modifyPasswordView=findView(R.id.tv_modify_password);
        updatePasswordLayout=findView(R.id.rl_update_login_pwd);
        msgSwitchLayout=findView(R.id.rl_msg_switch);
        workStateView=findView(R.id.bt_work_state);
        cacheNumView=findView(R.id.tv_cache_num);
        clearCacheLayout=findView(R.id.ll_clear_cache);
        noticeView=findView(R.id.tv_notice);
        msgSwitchView=findView(R.id.tv_msg_switch);
        aboutView=findView(R.id.tv_about);
        quitButton=findView(R.id.bt_quit);

        topbar.setTitleText("系统设置").setBackBtnEnable(true).initLeftButton().setTopBarClickListener(this);

        updatePasswordLayout.setOnClickListener(this);
        workStateView.setOnClickListener(this);
        msgSwitchView.setOnClickListener(this);
        // Reads the same key that the toggle writes, and defaults to true when the preference has
        // never been saved.
        msgSwitchView.setSelected(PreferenceUtil.getBoolean("PREF_PUSH_MSG",true)); //默认开启消息提醒
        quitButton.setOnClickListener(this);
        aboutView.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);

        // In the shop app the work state button is hidden and the clear cache row stays; in other
        // apps the work state button shows and the clear cache row is hidden.
        if(isYtShopApp()){//商户端
            workStateView.setVisibility(View.GONE);
            quitButton.setVisibility(View.VISIBLE);
            msgSwitchLayout.setVisibility(View.GONE);
        }else{
            workStateView.setVisibility(View.VISIBLE);
            clearCacheLayout.setVisibility(View.GONE);
            msgSwitchLayout.setVisibility(View.GONE);
        }
        // The cache size is set once here, and after that only clearFinish updates it.
        cacheNumView.setText(CacheUtil.getCacheSize());

        // Any workStatus other than 1 shows the button as unselected, not just 2.
        if(app.getLoginUser().workStatus==WORK_STATE_ONLINE){
            workStateView.setSelected(true);
        }else{
            workStateView.setSelected(false);
        }
    }

    @Override
    public void onTobbarViewClick(View view) {
        if (view.getId()== R.id.img_btn_left){
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.rl_update_login_pwd){
            Intent intent=new Intent(context, ModifyPasswordActivity.class);
            intent.putExtra("modify_password",ModifyPasswordActivity.LOGIN_PASSWORD_TYPE);
            startActivity(intent);
        }else if(view.getId()==R.id.bt_work_state){
            // The selection flips first, and the new state decides the code. Tapping a selected
            // button therefore sends 2. The button changes right away, before the server replies.
            workStateView.setSelected(!workStateView.isSelected());
            if(workStateView.isSelected()){
                workState=WORK_STATE_ONLINE;
            }else{
                workState=WORK_STATE_OFFLINE;
            }
            updateWorkState();
        }else if(view.getId()==R.id.tv_msg_switch){
            msgSwitchView.setSelected(!msgSwitchView.isSelected());
            // The preference and the chat SDK setting get the same value, so the next launch of
            // initViews shows what the SDK is using.
            PreferenceUtil.put("PREF_PUSH_MSG",msgSwitchView.isSelected());
            ChatManager.getInstance().getSettingsProvider().setMsgNotifyEnabled(msgSwitchView.isSelected());
        }else if(view.getId()==R.id.ll_clear_cache){
            showClearCacheDialog();
        }else if(view.getId()==R.id.bt_quit){
            showLogoutDialog();
        }else if(view.getId()==R.id.tv_about){
            openActivity(AboutActivity.class);
        }
    }

    private void updateWorkState(){
        LogUtil.log("pos","__________"+workState);
        // The code is sent as a text/plain part holding its decimal string, for example "1" for
        // online.
        requestBodies.put("workStatus", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(workState)));
        // The user is identified by the logged-in user's userNum. The presenter reports back
        // through onLoginResult or showError.
        Call<ResultBase<User>> call= app.getService().updateUser(app.getLoginUser().userNum,requestBodies);
        presenter.loadUser(call);
    }

    /**
     * 退出dialog
     */
    protected void showLogoutDialog() {
        // The confirm button runs logout, and the cancel button only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要退出吗?");
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                logout();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    private void logout() {
        EMClient.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Runs after chat logout, and also when it fails. Clearing is_login stops
                // SplashActivity from auto-logging in. All activities close before the login
                // screen opens.
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                PreferenceUtil.put("is_login", false);
                app.finishAllActivities();
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.log("retrofit", "--hx---onError--" + s);
                onSuccess();
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * 清除缓存dialog
     */
    private void showClearCacheDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确定清除缓存？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The displayed size is not changed here; it waits for the clear_finish event
                // handled in clearFinish.
                CacheUtil.clearCache();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * The event bus delivers this on the main thread, so the TextView can be updated directly.
     * Both key and value must equal clear_finish.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, priority = 126)
    public void clearFinish(Event<String> event){
        if(event !=null && event.key.equals("clear_finish") && event.value.equals("clear_finish")){
            cacheNumView.setText(CacheUtil.getCacheSize());
        }
    }

    @Override
    public void onLoginResult(ResultBase<User> base) {
        // Stores the user returned by updateUser, so later reads of the login user see the new
        // workStatus.
        app.setUser(base.obj);
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        // Pairs with attachView in onCreate, just as unregisterEventBus pairs with
        // registerEventBus.
        presenter.detachView();
    }
}
