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
}
