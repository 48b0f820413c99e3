/*
 * Builds phone-binding requests as sorted key maps naming their endpoint under "api". Unlike the
 * inherited post, each one goes through this class's own request, which posts the map and
 * re-parses the answer with Gson into the type the caller names. The code request uses the same
 * "get_code" endpoint and keys as other code requests, with useType as its "type".
 */
package com.sy277.app.core.data.repository.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.user.VerificationCodeVo;
import com.sy277.app.core.data.repository.CallbackListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.lang.reflect.Type;
import java.util.TreeMap;

import app.pay.callback.ResultCallback;

/**
 * Requests of phone binding: the verification code sent by SMS (answered as a
 * VerificationCodeVo), its check, and the binding (each answered as a plain BaseVo).
 */
public class BindPhoneRepository extends BaseRepository {

    /**
     * The phone is sent under "mobile", the same key the other two calls use.
     */
    public void bindPhone(String phone, String code, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "bind_mobile");
        map.put("mobile", phone);
        map.put("code", code);
        request(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    /**
     * useType tells the server what the code is for (binding, password change ...).
     */
    public void sendVerificationCode(String phone, int useType, ResultCallback callback) {
        // useType is sent as a decimal string.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "get_code");
        map.put("mobile", phone);
        map.put("type", String.valueOf(useType));
        request(map, new TypeToken<VerificationCodeVo>() {
        }.getType(), callback);
    }

    /**
     * Sends the same mobile and code pair as bindPhone but to "check_code".
     */
    public void verifyBindCode(String phone, String code, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "check_code");
        map.put("mobile", phone);
        map.put("code", code);
        request(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    /**
     * Posts the map's post data to the address URL.getHttpRequestApi picks for this map, with
     * getAesKeyToken(), and hands the subscription to addDisposable. The type must name BaseVo or
     * a subclass of it.
     */
    private void request(TreeMap<String, String> map, Type type, ResultCallback callback) {
        String data = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // The response goes back to JSON, through ZhGsonHelper.converts, and is
                        // parsed as type. The result is assigned to a BaseVo, so a type outside
                        // BaseVo throws a ClassCastException here.
                        BaseVo vo = gson.fromJson(ZhGsonHelper.converts(gson.toJson(baseResponseVo)), type);
                        // A null callback is allowed: the parsed answer is then dropped.
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }

                    // Does nothing here. Apart from onSuccess, the callback is reached only
                    // through the listener that CallbackListener.of builds from it.
                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(CallbackListener.of(callback))));
    }
}
