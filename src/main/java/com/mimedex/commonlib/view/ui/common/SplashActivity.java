/*
 * Shows a full-screen start image, then either logs in automatically with a stored account or goes
 * straight to asking for location permissions. It then gets a location fix, loads city and area
 * data, and moves on to the app's main or login screen. Auto-login runs only when the saved
 * login_name has a stored account and is_login is true; the result arrives in onUserLoaded, while
 * showError, hideProgress and showMessage fall back to requestPermissions. Location starts whether
 * permissions are granted or denied. Once a fix arrives, the client and shop apps go through
 * loadAreasAndNavigate and the other apps navigate directly. loadAreasAndNavigate returns early to
 * fetch missing cities or areas and is entered again from showCities and from the
 * request_areas_success event.
 */
package com.mimedex.commonlib.view.ui.common;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.presenter.CityPresenter;
import app.presenter.ThirdPartyLoginPresenter;

import app.view.CityListView;
import app.view.UserInfoView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mimedex.commonlib.App;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.AccountInfo;
import com.mimedex.commonlib.model.AreasInfo;
import com.mimedex.commonlib.model.CityInfo;
import com.mimedex.commonlib.model.User;
import com.mimedex.commonlib.model.params.LoginParams;
import com.mimedex.commonlib.util.AppFileStorage;
import com.mimedex.commonlib.util.FormatUtils;
import com.mimedex.commonlib.util.LocalDataManager;
import com.mimedex.commonlib.util.LocationHelper;
import com.mimedex.commonlib.util.LogUtil;
import com.mimedex.commonlib.util.PreferenceUtil;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.imagepicker.PermissionsManager;
import com.mimedex.imagepicker.PermissionsResultAction;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import retrofit2.Call;

/**
 * 启动页
 */
public class SplashActivity extends AutoLayoutActivity implements UserInfoView,CityListView, BDLocationListener {

    /**
     * Requested only on API level M and above, through PermissionsManager.
     */
    static final String[] permissions = new String[]{Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_FINE_LOCATION};

    LocationHelper locationHelper;
    ThirdPartyLoginPresenter presenter = new ThirdPartyLoginPresenter();
    /**
     * Carries the delayed navigation runnable and is set to null in onDestroy.
     */
    Handler handler = new Handler();
    CityPresenter locationPresenter=new CityPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachView(this);
        locationPresenter.attachView(this);
        registerEventBus();
        // From KitKat on, the status and navigation bars become translucent; on older versions the
        // window goes fullscreen instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            Window window=getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }else{
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        checkLogin();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    private void checkLogin(){
        // The splash image is built in code and fills the window, so no layout resource is needed.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.start_page);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(imageView);
        String login_name = PreferenceUtil.getString("login_name","");
        // Returns null when no account is stored for that login name, and in that case the code
        // skips auto-login and goes to permissions.
        AccountInfo accountInfo=LocalDataManager.getExistingInstance().getAccountInfoByLoginName(login_name);
        boolean isLogin = PreferenceUtil.getBoolean("is_login",false);
        if(accountInfo!=null && isLogin){//自动登陆
            LoginParams loginParams=new LoginParams();
            // The stored password value is sent as-is; it does not pass through EncryptUtils here.
            loginParams.setLoginPass(accountInfo.getPassWord());
            loginParams.setUserType(getAppType());
            Call<ResultBase<User>> call = app.getService().login(accountInfo.getLoginName(),loginParams);
            presenter.loadUser(call);
        }else{
            requestPermissions();
        }
    }
    /**
     * 请求权限
     */
    public void requestPermissions() {
        // Runtime permission requests exist only from M; on older versions, location starts at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    startLocation();
                }

                @Override
                public void onDenied(String permission) {
                    // A denial still starts location, so a device that refuses permission still
                    // reaches onReceiveLocation's handling, and navigation only happens after a
                    // non-zero fix.
                    startLocation();
                }
            });
        } else {
            startLocation();
        }
    }

    /**
     * 定位
     */
    private void startLocation() {
        locationHelper=new LocationHelper(App.getInstance(), 3);
        locationHelper.setLocationListener(SplashActivity.this);
        locationHelper.start();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // When the reported city or district is not a valid string, fixed default names are stored
        // instead.
        app.setAddress(FormatUtils.isValidString(location.getCity())?location.getCity():"阜阳市");
        app.setStreet(FormatUtils.isValidString(location.getDistrict())?location.getDistrict():"阜南县");
        LogUtil.d("测试","区县========"+location.getDistrict());
        // The coordinates are stored twice, once through setLocation and once in searchAddress.
        app.setLocation(location.getLatitude(), location.getLongitude());
        app.searchAddress.longtitude=location.getLongitude();
        app.searchAddress.latitude=location.getLatitude();
        LogUtil.d("测试","纬度======"+app.getLocation()[0]+"经度===="+app.getLocation()[1]);
        // Navigation needs at least one non-zero coordinate. For example, latitude 0 with
        // longitude 116 passes, while 0 and 0 does not. In that case the helper keeps running and
        // the next callback stores the values again.
        if(location.getLatitude()!=0 ||location.getLongitude()!=0 ){
            locationHelper.stop();
            // The city code is looked up by the city name stored a few lines above.
            app.setCity(LocalDataManager.getExistingInstance().getCityCodeByName(app.getAddress()));
            if(isClientApp()||isYtShopApp()){//加载城市和区县信息
                loadAreasAndNavigate();
            }else{
                navigateToMain();
            }
        }
    }

    private void loadCityData(){
        if(isClientApp() || isYtShopApp()){
            // When the name lookup gives no code, cities are seeded from the cityAll.txt asset and
            // the lookup runs again. Areas are seeded from areaAll.txt only when the area table is
            // empty.
            try {
                String cityCode=LocalDataManager.getExistingInstance().getCityCodeByName(app.getAddress());
                Gson gson = new Gson();
                if(TextUtils.isEmpty(cityCode)){
                    String data =AppFileStorage.readAssetFile(context,"cityAll.txt");
                    List<CityInfo>cityList=gson.fromJson(data, new TypeToken<List<CityInfo>>(){}.getType());
                    LocalDataManager.getExistingInstance().saveCities(cityList);
                    cityCode=LocalDataManager.getExistingInstance().getCityCodeByName(app.getAddress());
                }

                app.setCity(cityCode);

                long areaCount=LocalDataManager.getExistingInstance().countAreas();
                if(areaCount<=0){
                    String areaAll =AppFileStorage.readAssetFile(context,"areaAll.txt");
                    List<AreasInfo>areaList=gson.fromJson(areaAll, new TypeToken<List<AreasInfo>>(){}.getType());
                    LocalDataManager.getExistingInstance().saveAreas(areaList);
                }

            } catch (Exception e) {
                // Any read or parse failure is printed and swallowed. Steps already done stay
                // done, for example a city set before the area step fails.
                e.printStackTrace();
            }
        }
    }

    /**
     * 延迟跳转主页面或登录页面
     */
    private void navigateToMain(){
        // The 1500 ms delay keeps the splash image visible after location resolves. Targets are
        // named by class string, so renaming those activities means updating these strings. finish
        // keeps back navigation from returning here. A navigation still pending is replaced, so the
        // splash moves on once.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The client app always opens its main screen. The shop and other apps open their
                // main screen only when logged in, and the login screen otherwise.
                if(isClientApp()){
                    launchSameAppClass("com.mimedex.yitiantongcheng.client.MainActivity");
                }else if(isYtShopApp()){
                    if(isLoggedIn()){
                        launchSameAppClass("com.mimedex.yitiantongcheng.ytshop.MainActivity");
                    }else{
                        launchSameAppClass("com.mimedex.commonlib.view.ui.common.LoginActivity");
                    }
                }else{
                    if(isLoggedIn()){
                        launchSameAppClass("com.mimedex.yitiantongcheng.ytlogistics.MainActivity");
                    }else{
                        launchSameAppClass("com.mimedex.commonlib.view.ui.common.LoginActivity");
                    }
                }

                finish();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        locationPresenter.detachView();
        unregisterEventBus();
        // A fix that has not come yet is no longer waited for.
        if (locationHelper != null) {
            locationHelper.stop();
        }
        // Removing pending messages keeps the delayed navigation from starting a screen after this
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler=null;
    }

    /**
     * Receives plain String events on the main thread and reacts only to request_areas_success.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void requestAreasSuccess(String key){
        if(key !=null && key.equals("request_areas_success")){
            loadAreasAndNavigate();
        }
    }

    private void loadAreasAndNavigate(){

        // The order is cities, then areas, then district. Each missing table triggers a fetch and
        // an early return.
        long cityCount=LocalDataManager.getExistingInstance().countCities();

        if(cityCount<=0){
            // showCities saves the fetched list and calls this method again.
            locationPresenter.request(app.getService().listCities());
            return;
        }

        long areaCount=LocalDataManager.getExistingInstance().countAreas();

        if(areaCount<=0){
            // Re-entry happens through requestAreasSuccess when the request_areas_success string
            // arrives.
            app.getBeanCacheHelper().loadAreas();
            return;
        }

        // The area is looked up by the district name stored in onReceiveLocation.
        AreasInfo areasInfo=LocalDataManager.getExistingInstance().getAreaByName(app.getStreet());

        if(areasInfo!=null){
            // A level 1 area supplies its cityCode and a level 2 area supplies its areaid; other
            // levels leave the district unchanged. Only the client app also replaces the address
            // with a level 2 area's name.
            if (areasInfo.level == 1) {
                app.setDistrict(areasInfo.cityCode);
            } else if (areasInfo.level == 2) {
                app.setDistrict(areasInfo.areaid);
                if(isClientApp()){
                    app.setAddress(areasInfo.area);
                }
            }
        }else{
            // When the district name is unknown, a fixed district code and address are used. An
            // area reload starts, but navigation below does not wait for it. A later
            // request_areas_success event runs this method again, and navigateToMain replaces the
            // pending navigation.
            app.setDistrict("341225");
            app.setAddress("阜南县");
            app.getBeanCacheHelper().loadAreas();
        }

        navigateToMain();
    }

    @Override
    public void onUserLoaded(User user) {
        // The client app always starts the chat login. The shop app starts it only when
        // auditShopStatus is 1 and otherwise goes on to permissions. Other apps save the user and
        // continue. When loginIm is called, requestPermissions is not called here.
        if(isClientApp()){
            presenter.loginIm(user.userNum);
        }else if(isYtShopApp()){
            if(user.auditShopStatus==1) {
                presenter.loginIm(user.userNum);
            }else{
                requestPermissions();
            }
        }else {
            presenter.saveUserInfo(user);
            requestPermissions();
        }
    }

    @Override
    public void onUserUpdated(User resultBase) {

    }

    @Override
    public void showError(String errorMessage) {
        // A failed auto-login still moves on to location, so the splash screen does not stall.
        requestPermissions();
        ToastUtil.showToast("自动登录失败");
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showWarning(String warning) {

    }

    @Override
    public void hideProgress() {
        // requestPermissions is posted to the UI thread, so a call from any thread runs it on the
        // main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestPermissions();
            }
        });
    }

    @Override
    public void showMessage(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestPermissions();
            }
        });
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showCities(ResultBase<List<CityInfo>> data) {
        LogUtil.d("测试","获取到城市编号========"+ FormatUtils.currentTimestamp());
        // Saves the fetched cities, recomputes the city code from the stored address, and
        // re-enters the loading sequence.
        LocalDataManager.getExistingInstance().saveCities(data.obj);
        app.setCity(LocalDataManager.getExistingInstance().getCityCodeByName(app.getAddress()));
        loadAreasAndNavigate();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // A city fetch error only shows a toast; nothing here continues toward navigation.
        ToastUtil.showToast(errorMessage);
    }

}
