package api;

import net.NetConfigBuilder;

import retrofit2.Retrofit;

/**
 * Static holder of the Retrofit instance behind App's AppApi service. The backend address is a
 * setting: the system property "ytlogistics.api.url", or http://127.0.0.1:8080/ when it is unset.
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "ytlogistics.api.url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    private static Retrofit retrofit;

    /**
     * Builds a new Retrofit on every call, so a new App (each test creates one) picks up the
     * current setting.
     */
    public static void init() {
        retrofit = new NetConfigBuilder().build();
    }

    /**
     * The instance of the last init.
     */
    public static Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Always ends in "/", because AppApi's paths are relative to it.
     */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL).trim();
        return url.endsWith("/") ? url : url + "/";
    }
}
