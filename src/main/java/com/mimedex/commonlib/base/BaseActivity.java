/*
 * Base for activities. onCreate registers the activity with App and stores it as context, and
 * onDestroy unregisters it and clears context. It adds typed view lookup and inflation, activity
 * launching, login and package-type checks, loading dialogs through App's shared DialogUtil, and
 * EventBus registration. Helpers that use context work only between onCreate and onDestroy.
 */
package com.mimedex.commonlib.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.util.PreferenceUtil;
import com.mimedex.commonlib.util.StatusBarHelper;

import de.greenrobot.event.EventBus;

public class BaseActivity extends AppCompatActivity {

    protected <T extends View> T findView(int resId) {
        // Unchecked cast: a wrong target type fails with ClassCastException where the caller
        // assigns the result, not here.
        return (T) findViewById(resId);
    }

    protected <T extends View> T inflate(@LayoutRes int resId) {
        return inflateWithParent(resId, null, false);
    }

    protected <T extends View> T inflateWithParent(@LayoutRes int resId, ViewGroup parent, boolean attachToRoot) {
        return (T) LayoutInflater.from(context).inflate(resId, parent, attachToRoot);
    }

    protected <T extends View> T findViewInLayout(@LayoutRes int layouId, @IdRes int resId) {
        // Each call inflates a new, detached copy of the layout and searches that copy, not the
        // activity's current views.
        View view = LayoutInflater.from(context).inflate(layouId, null, false);
        return view.findViewById(resId);
    }


    protected Context context;
    protected App app;
    protected String simpleName = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        app = App.getInstance();
        app.addActivity(this);//添加Activity
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        app.removeActivity(this);//移除Activity
        context = null;
    }

    protected void setupStatusBar(View statusBarView) {
        StatusBarHelper.with(this).setTransparent(true).setDarkFont(true).setFitsSystemWindows(true).setStatusBarView(statusBarView).apply();
    }


    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    public void openActivityWithExtras(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(extras);
        startActivity(intent);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void openAndFinish(Class<?> cls) {
        // The next activity is started before this one finishes.
        openActivity(cls);
        finish();
    }

    public boolean isLoggedIn() {
        // Makes the same two checks as App.isLoggedIn.
        return PreferenceUtil.getBoolean("is_login",false)
                && app.getLoginUser() != null ;
    }

    public boolean isClientApp() {

        return getPackageName().contains("client");
    }

    public boolean isYtShopApp() {

        return getPackageName().contains("ytshop");
    }

    public String getAppType() {

        // Client is checked first, so a package name containing both client and ytshop reports 3.
        // Anything else reports 4.
        if (isClientApp()) return "3";
        else if (isYtShopApp()) return "2";
        return "4";
    }

    /**
     * 根据 packageName 和 className 进行启动
     * 用于启动不同 app 中的 component
     */
    public void launchByClassName(String packageName, String className) {
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        startActivity(intent);
    }

    /**
     * 用于启动同一 app 中的 component
     * 与 launchByClassName 的区别在于省略了全路径 packageName
     */
    public void launchSameAppClass(String className) {
        Intent intent = new Intent();
        // The package comes from context, so this must run after onCreate; className must still be
        // the full class name.
        intent.setClassName(context, className);
        startActivity(intent);
    }

    protected void showLoading() {
        // Every dialog helper goes through the single DialogUtil held by App, so hideLoading
        // dismisses whatever that shared instance is showing.
        app.dialogUtil.showLoading(BaseActivity.this, "加载中...");
    }

    protected void showProgress(String info) {
        app.dialogUtil.showLoading(BaseActivity.this, info);
    }

    protected void showAlert(String info) {
        app.dialogUtil.showAlert(BaseActivity.this, info);
    }

    protected void hideLoading() {
        app.dialogUtil.dismiss();
    }

    protected void registerEventBus()
    {
        // Each register needs a matching unregisterEventBus before the activity goes away, or
        // EventBus keeps a reference to it.
        EventBus.getDefault().register(this);
    }

    protected void unregisterEventBus()
    {
        EventBus.getDefault().unregister(this);
    }

}
