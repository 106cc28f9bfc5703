/*
 * Checks for a newer app release by sending the installed versionCode through getAppVersion. The
 * asynchronous answer is shown as a toast: either the latest versionName with the current name and
 * an optional description, or a note that the current version is the newest. Errors show the
 * callback's message.
 */
package com.mimedex.commonlib.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.AppVersionInfo;

import app.api.ResultCallback;

import retrofit2.Call;

/**
 * 版本更新检查
 * Sends the installed versionCode to the backend, which answers with the latest released version
 * and whether the installed one is older; the user is told which.
 */
public class UpdateManager {

    private Context context;

    public UpdateManager(Context context) {
        // The application context is kept, so this object and the callback it captures reference
        // no activity.
        this.context = context.getApplicationContext();
    }

    public void checkUpdate() {
        // The versionName is used only for display; the server decides needUpdate from the
        // versionCode sent below.
        final String current = ToastUtil.getVersionName(context);
        Call<ResultBase<AppVersionInfo>> call = App.getInstance().getService().getAppVersion(installedVersionCode());
        call.enqueue(new ResultCallback<ResultBase<AppVersionInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<AppVersionInfo> result) {
                AppVersionInfo latest = result.obj;
                // A null obj counts as up to date, so a reply without version data shows the
                // current-version toast.
                if (latest != null && latest.needUpdate) {
                    String text = "发现新版本 " + latest.versionName + "，当前版本 " + current;
                    if (latest.description != null && !latest.description.isEmpty()) {
                        text += "\n" + latest.description;
                    }
                    ToastUtil.showToast(text);
                } else {
                    ToastUtil.showToast("当前已是最新版本 " + current);
                }
            }

            @Override
            public void onError(Call<ResultBase<AppVersionInfo>> call, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, code 0 is reported to the server instead of the
            // check failing.
            return 0;
        }
    }
}
