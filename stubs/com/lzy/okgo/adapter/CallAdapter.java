package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

/**
 * Stand-in for OkGo's CallAdapter (com.lzy.okgo.adapter), which the registry does not serve: turns a
 * request into another type of call (Request.adapt()).
 */
public interface CallAdapter<T, R> {
    R adapt(Request<T, ?> request);
}
