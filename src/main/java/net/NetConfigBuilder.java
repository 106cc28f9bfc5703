package net;

import api.ApiClient;

import android.os.Handler;
import android.os.Looper;

import app.api.HttpClientProvider;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit configuration shared by NetClient and ApiClient: the backend address from
 * ApiClient's setting, the shared OkHttp client and Gson for the JSON bodies. Answers are
 * handed to the callbacks on the main thread, as the screens that they update need.
 */
public class NetConfigBuilder {
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public Retrofit build() {
        return new Retrofit.Builder()
                .baseUrl(ApiClient.getBaseUrl())
                .callFactory(HttpClientProvider.getCallFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .build();
    }
}
