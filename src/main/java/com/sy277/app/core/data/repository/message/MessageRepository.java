/*
 * Builds each message request as a sorted key map naming its endpoint under "api". The page
 * request goes to the inherited post and is read as a MessagePageVo. The count, detail and type
 * requests go through the private request, which posts the map itself and re-parses the answer
 * with Gson before the callback sees it.
 */
package com.sy277.app.core.data.repository.message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.message.MessagePageVo;
import com.sy277.app.core.data.repository.CallbackListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.util.TreeMap;

import app.pay.callback.ResultCallback;

/**
 * Requests of the message screens: unread counts, a page of one message type (0: all, as a
 * MessagePageVo), one message, and the messages of a type. The other answers reach the callback as
 * a BaseResponseVo that keeps its data as read.
 */
public class MessageRepository extends BaseRepository {

    public void requestMessageCount(ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "message_unread_count");
        request(map, callback);
    }

    /**
     * Both ints are sent as decimal strings, so page 2 of type 0 sends "2" and "0".
     */
    public void requestMessagePage(int page, int type, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "message_list");
        map.put("page", String.valueOf(page));
        map.put("type", String.valueOf(type));
        post(map, new TypeToken<MessagePageVo>() {
        }.getType(), callback);
    }

    public void requestMessageDetail(long id, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "message_info");
        map.put("id", String.valueOf(id));
        request(map, callback);
    }

    public void requestMessageType(int type, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "message_type_list");
        map.put("type", String.valueOf(type));
        request(map, callback);
    }

    /**
     * Posts the map's post data to the address URL.getHttpRequestApi picks for this map, with
     * getAesKeyToken(), and hands the subscription to addDisposable.
     */
    private void request(TreeMap<String, String> map, ResultCallback callback) {
        String data = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // The response is turned back into JSON, passed through
                        // ZhGsonHelper.converts and parsed again as a BaseResponseVo, so the
                        // callback gets this re-read object rather than the subscriber's own.
                        BaseResponseVo vo = gson.fromJson(ZhGsonHelper.converts(gson.toJson(baseResponseVo)),
                                new TypeToken<BaseResponseVo>() {
                                }.getType());
                        // A null callback is allowed: the answer is then parsed and dropped.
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
