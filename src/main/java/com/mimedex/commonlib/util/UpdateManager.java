package com.mimedex.commonlib.util;

import android.content.Context;
import android.text.TextUtils;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;

import app.api.ResultCallback;

import retrofit2.Call;

/**
 * 版本更新检查
 * Asks the backend for the latest released version of this app and tells the user whether the
 * installed one is the latest or which newer version exists.
 */
public class UpdateManager {

    private Context context;

    public UpdateManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void checkUpdate() {
        final String current = ToastUtil.getVersionName(context);
        Call<ResultBase<String>> call = App.getInstance().getService().getAppVersion(context.getPackageName());
        call.enqueue(new ResultCallback<ResultBase<String>>() {
            @Override
            public void onSuccess(Call call, ResultBase<String> result) {
                String latest = result.obj;
                if (TextUtils.isEmpty(latest) || compareVersions(latest, current) <= 0) {
                    ToastUtil.show("当前已是最新版本 " + current);
                } else {
                    ToastUtil.show("发现新版本 " + latest + "，当前版本 " + current);
                }
            }

            @Override
            public void onError(Call<ResultBase<String>> call, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"); a part that
     * is not a number counts as 0.
     */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int diff = Integer.compare(part(pa, i), part(pb, i));
            if (diff != 0) return diff;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) return 0;
        try {
            return Integer.parseInt(parts[i].replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
