package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Stand-in for OkGo's Request (com.lzy.okgo.request.base), which the registry does not serve. Holds the
 * url and the params, and hands on to OkHttp 4: execute() enqueues the call, lets the callback convert
 * the response on OkHttp's thread and reports success or error, then onFinish(), on the main thread;
 * adapt() hands the request to a CallAdapter (FlowableBody), which converts with converter().
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private Converter<T> converter;

    public Request(String url) {
        this.url = url;
    }

    public R params(Map<String, String> params) {
        this.params.putAll(params);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /** The OkHttp request: the url with the params as a query (GET) or as a form body (POST). */
    public abstract okhttp3.Request generateRequest();

    public Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
    }

    /**
     * Unlike OkGo, this stub never calls the callback's onStart before the request goes out.
     */
    public void execute(AbsCallback<?> callback) {
        enqueue(callback, new Handler(Looper.getMainLooper()), OkGo.getInstance().getRetryCount());
    }

    private <C> void enqueue(final AbsCallback<C> callback, final Handler main, final int retriesLeft) {
        Call call;
        try {
            call = getRawCall();
        } catch (IllegalArgumentException e) {
            deliverError(callback, main, e);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0 && !call.isCanceled()) {
                    enqueue(callback, main, retriesLeft - 1);
                } else {
                    deliverError(callback, main, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful()) {
                        deliverError(callback, main, new IOException("HTTP " + r.code() + " for " + url));
                        return;
                    }
                    final C body = callback.convertResponse(r);
                    main.post(() -> {
                        callback.onSuccess(Response.success(body));
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    deliverError(callback, main, t);
                }
            }
        });
    }

    private <C> void deliverError(final AbsCallback<C> callback, Handler main, Throwable t) {
        Log.w("OkGo", "request failed: " + url, t);
        main.post(() -> {
            callback.onError(Response.error());
            callback.onFinish();
        });
    }
}
