/*
 * Application object that sets the static instance at the start of onCreate and then initialises
 * toasts, AutoLayout sizing, two HTTP clients (an AppApi service from ApiClient and a NetService
 * from NetClient), cached static data, dialogs, the update manager, the Baidu map SDK, chat, Bugly
 * and the X5 WebView core. After that it works as a process-wide holder reached through
 * getInstance. It keeps the list of open activities, the cached login user, the last location and
 * address parts, shared helpers and a lazily built greenDAO session. Several checks pick behaviour
 * from substrings of the package name.
 */
package com.mimedex.commonlib;

import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import net.NetClient;
import net.NetConfigBuilder;
import net.NetService;

import api.ApiClient;
import app.api.AppApi;

import com.baidu.mapapi.SDKInitializer;
import com.mimedex.commonlib.base.BaseActivity;
import com.mimedex.commonlib.data.db.DaoMaster;
import com.mimedex.commonlib.data.db.DaoSession;
import com.mimedex.commonlib.hxchat.ChatManager;
import com.mimedex.commonlib.model.User;
import com.mimedex.commonlib.model.uimodel.SearchAdressUiModel;
import com.mimedex.commonlib.util.BeanCacheHelper;
import com.mimedex.commonlib.util.DialogUtil;
import com.mimedex.commonlib.util.LocalDataManager;
import com.mimedex.commonlib.util.LoginUserCache;
import com.mimedex.commonlib.util.PreferenceUtil;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.util.UpdateManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.Vector;

public class App extends MultiDexApplication {
    /**
     * Open BaseActivity instances: BaseActivity.onCreate adds each one and its onDestroy removes
     * it. Vector makes each single add, remove and clear synchronized.
     */
    private Vector<BaseActivity> activities = new Vector<BaseActivity>();
    /**
     * Set at the start of onCreate, so getInstance returns null before that.
     */
    protected static App instance;
    static DaoMaster daoMaster;
    static DaoSession daoSession;
    private AppApi service;
    private boolean flag;
    User user;
    /**
     * Two slots, with latitude at index 0 and longitude at index 1. It is allocated in onCreate,
     * so it is null until then.
     */
    private double[] location;
    private String city = "";
    private String address = "";
    private String district = "";
    private String street = "";

    public SearchAdressUiModel searchAddress = new SearchAdressUiModel();

    public NetClient retrofit;
    public NetService apiService;
    public BeanCacheHelper beanCacheHelper;

    public DialogUtil dialogUtil;
    public UpdateManager updateManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the helpers initialised below can already reach App.getInstance().
        instance = this;

        location = new double[2];
        ToastUtil.init(instance);
        AutoLayoutConifg.getInstance().useDeviceSize();
        ApiClient.init();
        LocalDataManager.getInstance(instance);
        // Relies on ApiClient.init having run two lines above.
        service = ApiClient.getRetrofit().create(AppApi.class);
        beanCacheHelper = new BeanCacheHelper();
        beanCacheHelper.loadStaticDataVersion();
        dialogUtil = new DialogUtil();
        updateManager = new UpdateManager(instance);

        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(instance);

        // Chat is started for every package except one whose name contains ytlogistics.
        if (!getPackageName().contains("ytlogistics")) {
            ChatManager.getInstance().init(instance);
        }

        initRetrofit();

        initCrashReport();

        initX5();

    }

    private void initCrashReport() {
        // The Bugly app id is chosen by package name. A name containing client wins even if it
        // also contains ytshop, then ytshop is checked, and any other package uses the default id.
        if (isClient()){
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID_CLIENT", false);
        }else if (isYtShop()){
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID_SHOP", false);
        }else {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID_DEFAULT", false);
        }
    }

    private void initRetrofit() {
        retrofit = new NetClient();
        retrofit.init(new NetConfigBuilder().build());
        apiService = retrofit.create(NetService.class);
    }

    public boolean isLoggedIn() {

        // True only when the is_login preference is set and a login user can be loaded, so a set
        // flag with no cached user counts as logged out.
        return  PreferenceUtil.getBoolean("is_login", false)
                && App.getInstance().getLoginUser() != null;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }


    public static App getInstance() {
        return instance;
    }

    public void addActivity(BaseActivity activity) {
        // An activity already in the list is skipped, so adding it twice leaves one entry.
        if (!activities.contains(activity))
            activities.add(activity);
    }

    public void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    public void finishAllActivities() {
        for (BaseActivity activity : activities) {
            activity.finish();
        }
        // The list is emptied here, so the removeActivity calls that each finished activity makes
        // later from onDestroy find nothing left to remove.
        activities.clear();
    }

    public AppApi getService() {
        return service;
    }

    public User getLoginUser() {
        // LoginUserCache is read only while the field is null. After a non-null read, the same
        // object is returned until setUser replaces it, and setUser(null) makes the next call read
        // the cache again.
        if (user == null) user = LoginUserCache.getLoginUser();

        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getUserNum() {
        user = getLoginUser();
        // Also refreshes the user field through getLoginUser. It yields an empty string, never
        // null, when there is no user or its userNum is empty.
        return user != null && !TextUtils.isEmpty(user.userNum) ? user.userNum : "";
    }

    public double[] getLocation() {
        // Returns the live array, so later setLocation calls show through it, and callers that
        // write into it change the stored location.
        return location;
    }

    public void setLocation(double lat, double lon) {
        location[0] = lat;
        location[1] = lon;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public BeanCacheHelper getBeanCacheHelper() {
        return beanCacheHelper;
    }


    /**
     * The DaoMaster is built on first need, and then one DaoSession is made that every later call
     * returns, whatever context is passed.
     */
    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }


    public static DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            // Opens or creates the database named info_db; the context matters only on the first
            // call.
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "info_db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }


    public boolean isClient(){
        return getPackageName().contains("client");
    }

    public boolean isYtShop(){
        return getPackageName().contains("ytshop");
    }

    private void initX5(){
        // X5 initialisation is started with callbacks that do nothing, so nothing here waits for
        // its result or reacts to it.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调

            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }
}
