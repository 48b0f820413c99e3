/*
 * Builds the feedback screen's two server calls as sorted key maps, each naming its endpoint under
 * "api". Each map goes to the inherited post along with the Gson type its answer is read as: a
 * plain BaseVo for a sent feedback and a FeedBackTypeListVo for the list.
 */
package com.sy277.app.core.data.repository.kefu;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.kefu.FeedBackTypeListVo;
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

    /**
     * The caller's type, content and contact go into the map unchecked, so an empty content string
     * is sent as it is.
     */
    public void submitFeedback(String type, String content, String contact, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "feedback_add");
        map.put("type", type);
        map.put("content", content);
        map.put("contact", contact);
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    public void getFeedbackList(ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "feedback_list");
        // Only the endpoint name is in this map.
        post(map, new TypeToken<FeedBackTypeListVo>() {
        }.getType(), callback);
    }
}
