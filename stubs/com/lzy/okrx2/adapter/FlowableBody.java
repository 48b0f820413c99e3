package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import io.reactivex.Flowable;

/**
 * Stand-in for okrx2's FlowableBody (com.lzy.okrx2.adapter), which the registry does not serve: a
 * Flowable that, when subscribed, runs the request over OkHttp and emits the body its converter makes,
 * or fails with the error.
 */
public class FlowableBody<T> implements CallAdapter<T, Flowable<T>> {

    @Override
    public Flowable<T> adapt(Request<T, ?> request) {
        return Flowable.fromCallable(() -> {
            try (okhttp3.Response response = request.getRawCall().execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + response.request().url());
                }
                return request.getConverter().convertResponse(response);
            } catch (Exception e) {
                throw e;
            } catch (Throwable t) {
                throw new IOException(t);
            }
        });
    }
}
