package com.mimedex.commonlib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.common.MapViewDetailActivity;
import com.mimedex.commonlib.model.uimodel.MapViewDetailModel;

import java.util.ArrayList;

/**
 * App-wide static helpers: short toasts, dismissing the loading dialog when a request ends,
 * string checks, and small jumps to other screens (map, dialer). init(App) must run first
 * (App.onCreate does).
 */
public class ToastUtil {
    private static App app;
    private static Handler mainHandler;
    /**
     * The toast on screen; a new message replaces it instead of queueing behind it.
     */
    private static Toast toast;

    public static void init(App application) {
        app = application;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Shows the message as a short toast; empty messages are not shown. Callable from any thread.
     */
    public static void showToast(final String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(message);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Dismisses the app's loading dialog (App.dialogUtil) once a request has ended; the view of a
     * presenter (or the context) is passed only to say whose request ended, the dialog is the
     * app's one either way.
     */
    public static void dismissDialog() {
        if (app != null && app.dialogUtil != null) {
            app.dialogUtil.dismiss();
        }
    }

    public static void dismissDialog(Object view) {
        dismissDialog();
    }

    /**
     * True for a non-empty string.
     */
    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * True for a value the server really sent: not null, not empty and not the text "null".
     */
    public static boolean isValid(String text) {
        return FormatUtils.isValidString(text);
    }

    /**
     * The app's versionName from its package info, "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call. Nothing happens for
     * an empty number.
     */
    public static void callPhone(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    /**
     * Opens MapViewDetailActivity with the markers. A list whose first marker asks for its info
     * window (a shop or courier with address and phone) opens the detail page, which shows that
     * window and navigates to the point from the device location; any other list shows all
     * markers fitted on the map.
     */
    public static void openMapView(Context context, ArrayList<MapViewDetailModel> markers) {
        int pageType = !markers.isEmpty() && markers.get(0).isShowInfoWindow
                ? MapViewDetailActivity.TYPE_SHOP_DETAIL : MapViewDetailActivity.TYPE_MULTI_MARKERS;
        Intent intent = new Intent(context, MapViewDetailActivity.class);
        intent.putExtra(AppConstants.ExtraKeys.MAPVIEW_PAGE_TYPE, pageType);
        intent.putParcelableArrayListExtra(AppConstants.ExtraKeys.MAPVIEW_MAKER_LIST, markers);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Asks the server for the user's balance; the answer arrives as an Event with key
     * AppConstants.EventKeys.ACCOUNT_BALANCE (BeanCacheHelper.loadAccountBalance).
     */
    public static void requestAccountBalance() {
        app.getBeanCacheHelper().loadAccountBalance();
    }
}
