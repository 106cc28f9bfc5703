/*
 * Plugs OkHttp into Glide's loading of GlideUrl models: Factory holds a Call.Factory, build wraps
 * it in a loader, and each getResourceFetcher call yields a fresh OkHttpStreamFetcher using that
 * same Call.Factory. The no-argument Factory lazily obtains one process-wide Call.Factory from
 * HttpClientProvider, so every default-built loader shares it.
 */
package glide.okhttp;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

import app.api.HttpClientProvider;
import okhttp3.Call;

/**
 * 基于OkHttp的ModelLoader实现 核心功能就是返回OkHttpStreamFetcher
 */
public class OkHttpUrlLoader implements com.bumptech.glide.load.model.ModelLoader<GlideUrl, InputStream> {
    /**
     * 请求工厂
     */
    private final Call.Factory callFactory;

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        // Each call creates a new fetcher, because a fetcher keeps per-request state in its
        // fields.
        return buildFetcher(model, width, height);
    }

    public OkHttpUrlLoader(Call.Factory client) {
        this.callFactory = client;
    }

    /**
     * 返回自定义的OkHttpStreamFetcher
     */
    public DataFetcher<InputStream> buildFetcher(GlideUrl model, int width, int height) {
        // Width and height do not reach the request; the fetcher gets only the Call.Factory and
        // the URL model.
        return new OkHttpStreamFetcher(callFactory, model);
    }

    /**
     * 用于构建OkHttpUrlLoader 每次构建返回一个新的OkHttpUrlLoader
     */
    public static class Factory implements com.bumptech.glide.load.model.ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * 缓存单例的 Call.Factory
         */
        private static volatile Call.Factory internalClient;
        /**
         * 当前使用的 Call.Factory
         */
        private Call.Factory client;

        public Factory() {
            // Delegates to the other constructor with the shared lazily created client.
            this(getInternalClient());
        }

        /**
         * Lets a caller supply its own Call.Factory instead of the shared one.
         */
        public Factory(Call.Factory client) {
            this.client = client;
        }

        /**
         * 懒加载获取唯一的 Call.Factory
         */
        private static Call.Factory getInternalClient() {
            // Double-checked locking: the unsynchronized read skips the lock once set, and the
            // volatile field makes the published client visible to other threads.
            if (internalClient == null) {
                synchronized (Factory.class) {
                    // Rechecked inside the lock so only the first thread to enter calls
                    // HttpClientProvider.
                    if (internalClient == null) {
                        internalClient = HttpClientProvider.getCallFactory();
                    }
                }
            }
            return internalClient;
        }

        @Override
        public /**
         * 创建 OkHttpUrlLoader 返回的是自定义的 OkHttpUrlLoader
         */
        ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            // Every build returns a new loader, but all loaders from this factory wrap the same
            // client.
            return new OkHttpUrlLoader(client);
        }

        /**
         * Nothing is released here, so the shared client outlives this factory.
         */
        @Override
        public void teardown() {
            // Do nothing
        }
    }
}
