/*
 * Fetches an image byte stream for Glide through an OkHttp Call.Factory: loadData builds a request
 * from the GlideUrl's string URL and headers, runs it synchronously and wraps the body in Glide's
 * ContentLengthInputStream. The call, body and stream are held in fields so that cancel can abort
 * the running call from another thread and cleanup can close whatever loadStream opened, even
 * after it threw.
 */
package glide.okhttp;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 基于okhttp的流加载器
 * 实现DataFetcher接口 借助OkHttp进行网络请求获取图片
 */
public class OkHttpStreamFetcher implements com.bumptech.glide.load.data.DataFetcher<InputStream> {
    /**
     * 请求工厂类 callFactory 调用工厂
     */
    private final Call.Factory callFactory;
    /**
     * GlideUrl 里面包含了url地址以及请求头
     */
    private final GlideUrl glideUrl;
    /**
     * Set only once a successful response is read; stays null if loadStream throws earlier.
     */
    private InputStream responseStream;
    /**
     * Set before the success check, so a failed response's body is still reachable for cleanup.
     */
    private ResponseBody responseBody;
    /**
     * Volatile so cancel on another thread sees the call loadStream assigned; before that
     * assignment cancel sees null and does nothing.
     */
    private volatile Call call;

    /**
     * 开始请求
     */
    @Override
    public InputStream loadData(Priority priority) throws Exception {
        //请求流
        return loadStream(priority);
    }

    /**
     * Only stores its inputs; no network work happens until loadData.
     */
    public OkHttpStreamFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    /**
     * Blocks the calling thread until the response arrives, since it uses execute rather than an
     * async enqueue.
     */
    public InputStream loadStream(Priority priority) throws Exception {
        //构建Request 请求
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());
        //遍历请求头  添加进入builder
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            // addHeader appends, so each GlideUrl header entry becomes its own request header
            // line.
            requestBuilder.addHeader(key, headerEntry.getValue());
        }
        //创建request对象
        Request request = requestBuilder.build();
        //开启请求
        call = callFactory.newCall(request);
        //执行请求
        Response response = call.execute();
        //获取回来的数据 ResponseBody
        responseBody = response.body();
        // isSuccessful covers codes 200 to 299; a 404, for example, throws an IOException with
        // message "Request failed with code: 404", and the body stays in the field for cleanup to
        // close.
        if (!response.isSuccessful()) {
            throw new IOException("Request failed with code: " + response.code());
        }

        //拿到负载大小
        long contentLength = responseBody.contentLength();
        //得到Glide 提供的InputStream
        responseStream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
        //返回最终的流
        return responseStream;
    }

    /**
     * 清除资源
     */
    @Override
    public void cleanup() {
        // The stream is closed first, and its IOException is swallowed so the body close below
        // still runs.
        try {
            if (responseStream != null) {
                responseStream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        // Also covers the failed-response case, where the body was set but no stream was created.
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public String getId() {
        // The GlideUrl cache key identifies this fetch, so the same URL model yields the same id.
        return glideUrl.getCacheKey();
    }

    /**
     * 取消请求
     */
    @Override
    public void cancel() {
        // Reads the volatile field once, so the null check and the cancel act on the same Call.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }
}
