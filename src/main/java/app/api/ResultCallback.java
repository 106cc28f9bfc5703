package app.api;

import android.text.TextUtils;
import android.util.Log;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.util.ToastUtil;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base callback of every request. It unwraps the ResultBase answer by its result code and calls
 * one chain of hooks per outcome:
 * <ul>
 * <li>result == 1: onSuccess(call, body).</li>
 * <li>any other result (server error): onError(call, body, result), whose default calls
 * onResultError, whose default calls onFailure(call, body, result), whose default shows the
 * server's msg in a toast.</li>
 * <li>no usable answer (transport failure, HTTP error status, empty body): onFailure(call,
 * Throwable), then onFailure(call, String), then onFail(call, String), then onError(call, String),
 * whose default only logs the text. A screen that wants to show it overrides one of these hooks.</li>
 * <li>after either chain: onResult(), then onFinish(), once each.</li>
 * </ul>
 * Overriding a hook without calling super ends its chain there, so a message is shown once, by
 * whichever level the subclass chose. A call cancelled by its requester reports nothing.
 * Hooks that take the body use a raw Call; the text hooks take Call&lt;T&gt;, which a raw Call
 * parameter overrides as well.
 */
public abstract class ResultCallback<T extends ResultBase> implements Callback<T> {
    /**
     * The ResultBase.result value of a successful request.
     */
    public static final int RESULT_SUCCESS = 1;
    private static final String TAG = "ResultCallback";
    private static final String NETWORK_ERROR = "请求失败,请检查网络连接";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (call.isCanceled()) {
            return;
        }
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            onFailure(call, new IOException("HTTP " + response.code() + (body == null ? ", empty body" : "")));
            return;
        }
        try {
            if (body.result == RESULT_SUCCESS) {
                onSuccess(call, body);
            } else {
                onError(call, body, body.result);
            }
        } finally {
            onResult();
            onFinish();
        }
    }

    /**
     * Retrofit's failure: no answer arrived. Reports NETWORK_ERROR through onFailure(call, String).
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        Log.w(TAG, "request failed: " + call.request().url(), t);
        try {
            onFailure(call, NETWORK_ERROR);
        } finally {
            onResult();
            onFinish();
        }
    }

    public abstract void onSuccess(Call call, T result);

    /**
     * Server error (result other than 1), code = result.
     */
    public void onError(Call call, T result, int code) {
        onResultError(call, result, code);
    }

    public void onResultError(Call call, T result, int code) {
        onFailure(call, result, code);
    }

    /**
     * End of the server error chain: the server's message goes to the user.
     */
    public void onFailure(Call call, T result, int code) {
        if (!TextUtils.isEmpty(result.msg)) {
            ToastUtil.showToast(result.msg);
        }
    }

    /**
     * Transport failure with its text.
     */
    public void onFailure(Call<T> call, String msg) {
        onFail(call, msg);
    }

    public void onFail(Call<T> call, String msg) {
        onError(call, msg);
    }

    /**
     * End of the transport failure chain.
     */
    public void onError(Call<T> call, String msg) {
        Log.w(TAG, msg);
    }

    /**
     * Runs after every outcome, before onFinish.
     */
    public void onResult() {
    }

    /**
     * Runs last after every outcome.
     */
    public void onFinish() {
    }
}
