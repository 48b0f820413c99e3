package com.lzy.okgo.convert;

/**
 * Stand-in for OkGo's Converter (com.lzy.okgo.convert), which the registry does not serve: turns an
 * OkHttp response into the body a callback or call adapter gets.
 */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
