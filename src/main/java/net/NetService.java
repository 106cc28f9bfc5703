package net;

/**
 * Retrofit service created by NetClient and kept in App.apiService. The endpoints themselves are
 * declared in app.api.AppApi (App.getService()); this interface declares none.
 */
public interface NetService {
}
