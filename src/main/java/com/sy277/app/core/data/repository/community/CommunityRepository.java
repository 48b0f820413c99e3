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
import com.sy277.app.core.data.model.community.integral.IntegralDetailVo;
import com.sy277.app.core.data.model.community.integral.IntegralMallListVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.lang.reflect.Type;

import java.util.TreeMap;

/**
 * Community requests of a user's home page: the user's card and the comments the user wrote; the
 * points mall and the point and activity-value records.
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

    /** The user's points and the goods of the points mall. */
    public void getIntegralMallList(OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "integral_mall");
        post(map, new TypeToken<IntegralMallListVo>() {
        }.getType(), callback);
    }

    /** Exchanges points for the mall's coupon couponId. */
    public void exchangeCoupon(int couponId, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "integral_exchange");
        map.put("coupon_id", String.valueOf(couponId));
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    /** Fetches the logged-in user's profile again (its points change with an exchange). */
    public void refreshUserData() {
        UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
        if (userInfo != null) {
            getUserInfo(userInfo.getUid(), userInfo.getToken(), userInfo.getUsername());
        }
    }

    /** A page of the user's point records of one type (1 income, 2 spending). */
    public void getIntegralList(int type, int page, int pageCount, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "integral_record");
        map.put("type", String.valueOf(type));
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        post(map, new TypeToken<IntegralDetailVo>() {
        }.getType(), callback);
    }

    /** A page of the user's activity-value records. */
    public void getActValueList(int page, int pageCount, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "act_num_record");
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        post(map, new TypeToken<IntegralDetailVo>() {
        }.getType(), callback);
    }
}
