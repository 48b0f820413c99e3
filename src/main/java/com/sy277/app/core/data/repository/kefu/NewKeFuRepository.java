/*
 * Fetches customer-service information and sends ratings for service persons. getKefuInfo and
 * getVipKefuInfo post their own requests. On success they re-read the BaseResponseVo through Gson
 * and ZhGsonHelper.converts as NewKefuInfoDataVo or VipKefuInfoDataVo, for a non-null listener.
 * The other three methods fill a TreeMap keyed by "api" and pass it to post, together with the
 * caller's ResultCallback and the Type the answer should be parsed into. The expected model is
 * therefore chosen at each call rather than fixed in one place.
 */
package com.sy277.app.core.data.repository.kefu;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.kefu.EvaluationVo;
import com.sy277.app.core.data.model.kefu.KefuPersionListVo;
import com.sy277.app.core.data.model.kefu.NewKefuInfoDataVo;
import com.sy277.app.core.data.model.kefu.VipKefuInfoDataVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.lang.reflect.Type;
import java.util.TreeMap;

import app.pay.callback.ResultCallback;

public class NewKeFuRepository extends BaseRepository {

    /**
     * Sends only the api name, with no other parameters, and expects NewKefuInfoDataVo back.
     */
    public void getKefuInfo(OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "kefu_info");
        String data = createPostData(map);
        addDisposable(this.iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    // The failure message is not used here; only the listener given to addListener
                    // can see the outcome.
                    @Override
                    public void onFailure(String error_msg) {
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        // The JSON round trip turns the generic response into the concrete
                        // NewKefuInfoDataVo.
                        Gson gson = new Gson();
                        String json_str = ZhGsonHelper.converts(gson.toJson(baseResponseVo));
                        Type type = new TypeToken<NewKefuInfoDataVo>() {
                        }.getType();
                        NewKefuInfoDataVo listVo = gson.fromJson(json_str, type);
                        // The null check lets callers omit a listener; the request is still sent.
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(listVo);
                        }
                    }
                }.addListener(onNetWorkListener)));
    }


    /**
     * Same flow as getKefuInfo, using the vip_kefu_info action and VipKefuInfoDataVo as the model.
     */
    public void getVipKefuInfo(OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "vip_kefu_info");
        String data = createPostData(map);
        addDisposable(this.iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onFailure(String error_msg) {
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        String json_str = ZhGsonHelper.converts(gson.toJson(baseResponseVo));
                        Type type = new TypeToken<VipKefuInfoDataVo>() {
                        }.getType();
                        VipKefuInfoDataVo listVo = gson.fromJson(json_str, type);
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(listVo);
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * Rates a service person the user talked with: type 1 satisfied, -1 not, with what was not
     * liked as content.
     */
    public void sendKefuMessage(String kid, int type, String content, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "kefu_evaluate");
        map.put("kid", kid);
        // The type is sent as text, so a rating of -1 goes out as "-1".
        map.put("type", String.valueOf(type));
        map.put("content", content);
        // The answer to a rating is parsed as EvaluationVo.
        post(map, new TypeToken<EvaluationVo>() {
        }.getType(), callback);
    }

    /**
     * The service persons the user has talked with.
     */
    public void getChatHistory(ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "kefu_chat_list");
        // The chat list answer is parsed as KefuPersionListVo.
        post(map, new TypeToken<KefuPersionListVo>() {
        }.getType(), callback);
    }

    /**
     * The user's place in the queue for a service person.
     */
    public void getKefuQueue(ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "kefu_queue");
        // The queue answer has no model of its own and is read as a plain BaseVo.
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }
}
