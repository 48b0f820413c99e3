package com.sy277.app.core.data.repository;

import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.inner.OnNetWorkListener;

import app.pay.callback.ResultCallback;

/**
 * Hands a call's start, failure and end on to a ResultCallback, for the repositories whose view
 * models take ResultCallback while RxSubscriber takes an OnNetWorkListener.
 */
public class CallbackListener<T extends BaseVo> implements OnNetWorkListener<T> {
    private final ResultCallback<T> callback;

    /**
     * Private, so instances come only from of(), which never wraps a null callback.
     */
    private CallbackListener(ResultCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * null for a null callback, so the subscriber then tells no one.
     */
    public static <T extends BaseVo> CallbackListener<T> of(ResultCallback<T> callback) {
        return callback == null ? null : new CallbackListener<>(callback);
    }

    @Override
    public void onBefore() {
        // callback is never null here, so none of the four hand-offs needs a check.
        callback.onBefore();
    }

    @Override
    public void onSuccess(T data) {
        callback.onSuccess(data);
    }

    @Override
    public void onFailure(String msg) {
        callback.onFailure(msg);
    }

    @Override
    public void onAfter() {
        callback.onAfter();
    }
}
