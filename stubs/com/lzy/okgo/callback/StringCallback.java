package com.lzy.okgo.callback;

import com.lzy.okgo.convert.StringConvert;

/**
 * Stand-in for OkGo's StringCallback (com.lzy.okgo.callback), which the registry does not serve: the
 * response body as a string.
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return new StringConvert().convertResponse(response);
    }
}
