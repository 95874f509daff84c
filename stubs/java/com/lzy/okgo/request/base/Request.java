// Stand-in for OkGo 3.x com.lzy.okgo.request.base.Request, written from the app's calls: the part of a
// request shared by GET and POST (tag, send on OkHttp, result to the callback on the main thread).
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The body to send; null sends a GET. */
    protected RequestBody body() {
        return null;
    }

    /**
     * Nothing is called on the callback before the request goes out in this stub, whereas OkGo 3
     * first calls onStart on the main thread.
     */
    public void execute(final AbsCallback<T> callback) {
        HttpUrl httpUrl = HttpUrl.get(url);
        //设置了 okgo.server 时, 请求发到该地址, 路径和参数不变
        String server = System.getProperty("okgo.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl base = HttpUrl.get(server);
            // A server given without a port gets its scheme's default port, 80 for http or 443 for
            // https, because HttpUrl.port() fills it in.
            httpUrl = httpUrl.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        RequestBody body = body();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(httpUrl).tag(tag)
                .method(body == null ? "GET" : "POST", body);
        for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        final Handler delivery = OkGo.getInstance().getDelivery();
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    delivery.post(() -> {
                        callback.onError(new Response<>(null, call, null, e));
                        callback.onFinish();
                    });
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                Response<T> response;
                try {
                    if (!rawResponse.isSuccessful()) {
                        throw new IOException("HTTP " + rawResponse.code() + " " + rawResponse.message());
                    }
                    response = new Response<>(callback.convertResponse(rawResponse), call, rawResponse, null);
                } catch (Throwable e) {
                    response = new Response<>(null, call, rawResponse, e);
                } finally {
                    rawResponse.close();
                }
                if (call.isCanceled()) {
                    return;
                }
                final Response<T> result = response;
                delivery.post(() -> {
                    if (result.getException() == null) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
