package com.alibaba.sdk.android.push;

/**
 * Stand-in for the Alibaba Cloud push SDK callback: success with the service's response, or
 * failure with a code and message.
 */
public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
