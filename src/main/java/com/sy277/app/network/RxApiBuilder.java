/*
 * Sends API calls as RxJava Flowables through OkGo. The parameter map gets the common fields from
 * the parent class, is serialized and Des-encoded into a single "data" form field, and is posted
 * to URL.getHttpUrl(). The response body is read as a string and passed through ZhGsonHelper. A
 * second overload posts an already serialized string without adding common parameters.
 */
package com.sy277.app.network;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.FlowableBody;
import com.sy277.app.config.URL;
import com.sy277.app.network.utils.ChannelUtils;
import com.sy277.app.network.utils.Des;

import io.reactivex.Flowable;

import java.util.TreeMap;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class RxApiBuilder extends OkGoApiBuilder {
    private static final String TAG = "RxApiBuilder";
    /**
     * Encodes with Des here rather than the AES path used by createPostData.
     */
    public Flowable create(final TreeMap<String, String> params){
        String url = URL.getHttpUrl();
        TreeMap<String, String> paramsAll = addCommonParams(params);
        TreeMap<String, String> paramsPost = new TreeMap<>();

        String data = Des.encode(ChannelUtils.MapToString(paramsAll));
        paramsPost.put("data", data);
        PostRequest postRequest = (PostRequest) OkGo.post(url)
                .params(paramsPost);
        Flowable rxBody = (Flowable) postRequest
                .converter(new StringConvert() {
                    @Override
                    public String convertResponse(Response response) throws Throwable {
                        ResponseBody body = response.body();
                        // A missing response body yields null rather than an empty string.
                        if(body == null) return null;
                        // Looks up "api" on the caller's map, which addCommonParams filled in
                        // place when it was not null.
                        boolean need_convert = ZhGsonHelper.checkNeedConvert(params.get("api"));
                        if(need_convert)
                            return ZhGsonHelper.converts(body.string());
                        else
                            return body.string();
                    }
                })
                .adapt(new FlowableBody());
        return rxBody;
    }
    /**
     * data is encoded directly, so no common parameters or sign are added.
     */
    public Flowable create(String data)  {
        String url = URL.getHttpUrl();
        TreeMap<String, String> paramsPost = new TreeMap<>();

        paramsPost.put("data", Des.encode(data));
        PostRequest postRequest = (PostRequest) OkGo.post(url)
                .params(paramsPost);
        Flowable rxBody = (Flowable) postRequest
                .converter(new StringConvert() {
                    @Override
                    public String convertResponse(Response response) throws Throwable {
                        ResponseBody body = response.body();
                        if(body == null) return null;
                        String bodyStr;
                        // Unlike the other overload, this always runs converts, whatever the api.
                        bodyStr =  ZhGsonHelper.converts(body.string());
                        return bodyStr;
                    }
                })
                .adapt(new FlowableBody());
        return rxBody;
    }
}
