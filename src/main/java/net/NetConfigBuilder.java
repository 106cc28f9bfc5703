package net;

import api.ApiClient;

import app.api.HttpClientProvider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit configuration shared by NetClient and ApiClient: the backend address from
 * ApiClient's setting, the shared OkHttp client and Gson for the JSON bodies.
 */
public class NetConfigBuilder {
    private String baseUrl = ApiClient.getBaseUrl();

    public Retrofit build() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callFactory(HttpClientProvider.getCallFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
