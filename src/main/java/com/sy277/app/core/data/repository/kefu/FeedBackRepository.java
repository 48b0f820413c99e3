package com.sy277.app.core.data.repository.kefu;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.kefu.FeedBackTypeListVo;
import com.sy277.app.core.data.repository.CallbackListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.lang.reflect.Type;
import java.util.TreeMap;

import app.pay.callback.ResultCallback;

/**
 * Requests of the app feedback screen: sending a feedback and the user's feedback summary (how
 * many were sent).
 */
public class FeedBackRepository extends BaseRepository {

    public void submitFeedback(String type, String content, String contact, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "feedback_add");
        map.put("type", type);
        map.put("content", content);
        map.put("contact", contact);
        request(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    public void getFeedbackList(ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "feedback_list");
        request(map, new TypeToken<FeedBackTypeListVo>() {
        }.getType(), callback);
    }

    private void request(TreeMap<String, String> map, Type type, ResultCallback callback) {
        String data = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        BaseVo vo = gson.fromJson(ZhGsonHelper.converts(gson.toJson(baseResponseVo)), type);
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(CallbackListener.of(callback))));
    }
}
