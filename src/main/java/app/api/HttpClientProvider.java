package app.api;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttp client of the process. Retrofit (ApiClient, NetClient) and Glide's OkHttp
 * loader all send through it, so they share its connection pool and timeouts.
 */
public class HttpClientProvider {
    private static final int TIMEOUT_SECONDS = 30;
    private static volatile OkHttpClient client;

    /**
     * Created on first use and kept for the life of the process.
     */
    public static Call.Factory getCallFactory() {
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
