package com.sy277.app.core.data.repository.community;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.community.CommunityUserVo;
import com.sy277.app.core.data.model.community.comment.CommentListVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.lang.reflect.Type;

import java.util.TreeMap;

/**
 * Community requests of a user's home page: the user's card and the comments the user wrote.
 */
public class CommunityRepository extends BaseRepository {

    public void getCommunityUserInfo(int uid, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "community_info");
        map.put("user_id", String.valueOf(uid));
        post(map, new TypeToken<CommunityUserVo>() {
        }.getType(), callback);
    }

    /** A page of the comments user uid wrote, on any game. */
    public void getUserCommentList(int uid, int page, int pageCount, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "comment_list");
        map.put("user_id", String.valueOf(uid));
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        post(map, new TypeToken<CommentListVo>() {
        }.getType(), callback);
    }

    /**
     * Posts the call and hands the answer, read as type, to the callback; the callback also hears
     * when the call starts, fails (no network included) and ends.
     */
    private void post(TreeMap<String, String> map, Type type, OnNetWorkListener callback) {
        String data = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        String json = ZhGsonHelper.converts(gson.toJson(baseResponseVo));
                        BaseVo vo = gson.fromJson(json, type);
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(callback == null ? null : new OnNetWorkListener() {
                    @Override
                    public void onBefore() {
                        callback.onBefore();
                    }

                    @Override
                    public void onSuccess(BaseVo data) {
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }

                    @Override
                    public void onAfter() {
                        callback.onAfter();
                    }
                })));
    }
}
