package com.sy277.app.network.rx;

import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.sy277.app.core.inner.OnNetWorkListener;

import java.util.Map;

import rx.subscriber.DisposableSubscriberBase;

/**
 * Subscriber of one api call. The answer goes to onSuccess whatever its state (callers read
 * isStateOK); a transport or parse error goes to onFailure. An added listener hears onBefore when
 * the call starts, onFailure on an error and onAfter when the call ends either way.
 */
public abstract class RxSubscriber<T> extends DisposableSubscriberBase<T> {
    private static final String TAG = "RxSubscriber";

    private final String api;
    private OnNetWorkListener listener;

    /**
     * @param params the request's parameters; its api entry names the call in the log.
     */
    public RxSubscriber(Map<String, String> params) {
        // A null map, or one without "api", logs the call as "api null".
        this.api = params == null ? null : params.get("api");
    }

    public RxSubscriber(String tag, String api) {
        this.api = api;
    }

    public RxSubscriber<T> addListener(OnNetWorkListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onStart() {
        // onBefore comes before the network check. A listener therefore gets onBefore and onAfter
        // even when offline.
        if (listener != null) {
            listener.onBefore();
        }
        if (!NetworkUtils.isConnected()) {
            // The request is not made: the subscription is cancelled before anything is asked.
            cancel();
            onNoNetWork();
            if (listener != null) {
                listener.onFailure("no network");
                listener.onAfter();
            }
            // Returning skips super.onStart(), so no item is ever requested.
            return;
        }
        super.onStart();
    }

    /**
     * Called instead of the request when the device has no network.
     */
    protected void onNoNetWork() {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Falls back to the exception's class name, so onFailure and the listener never get a null
        // message.
        String msg = e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage();
        Log.e(TAG, "api " + api + " failed: " + msg);
        onFailure(msg);
        if (listener != null) {
            listener.onFailure(msg);
            listener.onAfter();
        }
    }

    /**
     * onError and onComplete never both arrive for one stream, so the listener hears onAfter once.
     */
    @Override
    public void onComplete() {
        if (listener != null) {
            listener.onAfter();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg);
}
