package com.sy277.app.core.data.repository.community;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.community.CommunityUserVo;
import com.sy277.app.core.data.model.community.comment.CommentListVo;
import com.sy277.app.core.data.model.community.qa.QuestionDetailVo;
import com.sy277.app.core.data.model.community.qa.QuestionListVo;
import com.sy277.app.core.data.model.community.qa.UserQaCenterInfoVo;
import com.sy277.app.core.data.model.community.integral.IntegralDetailVo;
import com.sy277.app.core.data.model.community.integral.IntegralMallListVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.io.File;
import java.lang.reflect.Type;

import java.util.List;
import java.util.TreeMap;

/**
 * Community requests: a user's card and comments, comments with pictures, and the game Q&A (a
 * game's questions, a question with its answers, answer likes, a user's questions).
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

    /** A page of the games the user uid opened lately (game footprints), newest first. */
    public void getGameFootPrintList(int uid, int page, int pageCount, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_footprint_list");
        map.put("user_id", String.valueOf(uid));
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        post(map, new TypeToken<com.sy277.app.core.data.model.game.GameListVo>() {
        }.getType(), callback);
    }

    /**
     * Posts a comment on game gameid (comment_add); its pictures, if any, go as the file parts
     * upload_pic1, upload_pic2 ...
     */
    public void submitComment(String gameid, String content, String rating, List<File> files, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "comment_add");
        map.put("gameid", gameid);
        map.put("content", content);
        if (!TextUtils.isEmpty(rating)) {
            map.put("rating", rating);
        }
        Type type = new TypeToken<BaseVo>() {
        }.getType();
        if (files == null || files.isEmpty()) {
            post(map, type, callback);
            return;
        }
        TreeMap<String, File> picFiles = new TreeMap<>();
        for (int i = 0; i < files.size(); i++) {
            picFiles.put("upload_pic" + (i + 1), files.get(i));
        }
        addDisposable(iApiService.postClaimDataWithPic(URL.getHttpRequestApi(map),
                createPostPicData(createPostData(map)),
                createAESToken(),
                createPostPicPartData(picFiles)).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        BaseVo vo = gson.fromJson(ZhGsonHelper.converts(gson.toJson(data)), type);
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(callback)));
    }

    /** A page of the questions asked on game gameid, each with its first answers. */
    public void getGameQuestionList(int gameid, int page, int pageCount, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "question_list");
        map.put("gameid", String.valueOf(gameid));
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        post(map, new TypeToken<QuestionListVo>() {
        }.getType(), callback);
    }

    /** The question qid with a page of its answers. */
    public void getQuestionDetail(int qid, int page, int pageCount, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "question_info");
        map.put("qid", String.valueOf(qid));
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        post(map, new TypeToken<QuestionDetailVo>() {
        }.getType(), callback);
    }

    /** The logged-in user likes the answer aid. */
    public void likeAnswer(int aid, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "answer_like");
        map.put("aid", String.valueOf(aid));
        post(map, new TypeToken<BaseVo>() {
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

    /** A page of the questions user uid asked, on any game. */
    public void getUserQuestionList(int uid, int page, int pageCount, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "user_question_list");
        map.put("user_id", String.valueOf(uid));
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        post(map, new TypeToken<UserQaCenterInfoVo>() {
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
