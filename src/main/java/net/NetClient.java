package net;

import retrofit2.Retrofit;

/**
 * Instance-style Retrofit wrapper: init with a built configuration, then create services.
 */
public class NetClient {
    private Retrofit retrofit;

    public void init(Retrofit config) {
        this.retrofit = config;
    }

    /**
     * init must have run first.
     */
    public <S> S create(Class<S> service) {
        return retrofit.create(service);
    }
}
