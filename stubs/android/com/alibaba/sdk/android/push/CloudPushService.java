package com.alibaba.sdk.android.push;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the Alibaba Cloud push service. There is no push server: registering gives the
 * device an id made from the app package and the device's Android id, and binding an account
 * needs that id; both answer at once through the callback. Pushes reach the app as broadcasts to its
 * MessageReceiver.
 */
public class CloudPushService {
    private String deviceId;

    /**
     * Answers onSuccess with the device id.
     */
    public void register(Context context, CommonCallback callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = context.getPackageName() + "/" + androidId;
        deviceId = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        callback.onSuccess(deviceId);
    }

    /**
     * Answers onSuccess with the account once the device is registered; fails for an unregistered
     * device or an empty account.
     */
    public void bindAccount(String account, CommonCallback callback) {
        if (deviceId == null) {
            callback.onFailed("DEVICE_NOT_REGISTERED", "register the device before binding an account");
        } else if (account == null || account.isEmpty()) {
            callback.onFailed("ACCOUNT_EMPTY", "account is empty");
        } else {
            callback.onSuccess(account);
        }
    }
}
