/*
 * Sends the app's game, comment, coupon, gift-card, booking, guide and video-tab requests. Almost
 * every method fills a TreeMap with "api" and its parameters as decimal strings, then calls the
 * inherited post with the Gson type to read the answer as and a ResultCallback or
 * OnNetWorkListener. The detail requests differ: getGameDetail(int) sends its request itself and
 * only reports a page state event, while getGameDetail(int, OnNetWorkListener) reports the same
 * state and also forwards the answer. The class keeps no fields; what the detail methods share is
 * the state key EVENT_KEY_GAME_DETAIL_STATE, tagged with the game id.
 */
package com.sy277.app.core.data.repository.game;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.Constants;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.game.GameAppointmentOpVo;
import com.sy277.app.core.data.model.community.comment.CommentInfoVo;
import com.sy277.app.core.data.model.community.comment.CommentListVo;
import com.sy277.app.core.data.model.coupon.CouponListVo;
import com.sy277.app.core.data.model.game.GameDataVo;
import com.sy277.app.core.data.model.game.GameListVo;
import com.sy277.app.core.data.model.game.GameCouponListVo;
import com.sy277.app.core.data.model.game.GetCardInfoVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;
import com.sy277.v21.data.VideoData;
import com.sy277.app1.model.game.GameGuideInfoVo;
import com.sy277.app1.model.game.GameGuideVo;
import com.sy277.app1.model.game.GameFirstVo;
import com.sy277.app1.model.main.recommend.LimitDiscountContainerVo;
import com.sy277.app.core.data.model.game.GameAppointmentListVo;
import com.sy277.v21.Active648Data;

import java.lang.reflect.Type;
import java.util.TreeMap;

import app.pay.callback.ResultCallback;

/**
 * Game requests: lists (by page, genre, name, hot order), search, ranking, a game's detail,
 * favourite, gifts, comments, servers, recommendations, album and news. Each puts its "api" into a
 * TreeMap and hands the answer, read as the callback's type, to the callback.
 */
public class GameRepository extends BaseRepository {

    /**
     * page and limit go out as "page" and "pagecount"; getGamesByTag and getHotGames use the same
     * "gamelist" api but add "genre_id" or "order"="hot" and send no pagecount.
     */
    public void getGameList(boolean refresh, int page, int limit, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "gamelist");
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(limit));
        post(map, new TypeToken<GameListVo>() {
        }.getType(), callback);
    }

    /**
     * The detail screen listens for the page state under EVENT_KEY_GAME_DETAIL_STATE, tagged with
     * the game id: "1" no network, "2" failed, "4" loaded.
     */
    public void getGameDetail(int gameId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_info");
        map.put("gameid", String.valueOf(gameId));
        // The game id doubles as the event tag, so a screen can tell the states of its own game
        // from those of another.
        String tag = String.valueOf(gameId);
        String data = createPostData(map);
        // The answer is not parsed into a model here; only its state decides which page state is
        // shown.
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    protected void onNoNetWork() {
                        // The parent's handling runs first, then state "1" goes out for this game.
                        super.onNoNetWork();
                        showPageState(Constants.EVENT_KEY_GAME_DETAIL_STATE, tag, "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        // A null answer and one whose state is not OK both give "2", the same as a
                        // failed request; only an OK answer gives "4".
                        showPageState(Constants.EVENT_KEY_GAME_DETAIL_STATE, tag, baseResponseVo != null && baseResponseVo.isStateOK() ? "4" : "2");
                    }

                    @Override
                    public void onFailure(String msg) {
                        showPageState(Constants.EVENT_KEY_GAME_DETAIL_STATE, tag, "2");
                    }
                }));
    }

    public void searchGames(String keyword, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        // The keyword goes out as given under "kw", with "list_type" fixed to "search".
        map.put("api", "search_all");
        map.put("kw", keyword);
        map.put("list_type", "search");
        post(map, new TypeToken<GameListVo>() {
        }.getType(), callback);
    }

    public void getGamesByTag(int tagId, int page, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "gamelist");
        // The tag id is sent as "genre_id" on the plain "gamelist" api, with no page size.
        map.put("genre_id", String.valueOf(tagId));
        map.put("page", String.valueOf(page));
        post(map, new TypeToken<GameListVo>() {
        }.getType(), callback);
    }

    public void getGameRanking(int type, int page, int limit, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "ranking");
        map.put("type", String.valueOf(type));
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(limit));
        // The ranking answer is read as a plain BaseResponseVo, so turning it into game items is
        // left to the caller.
        post(map, new TypeToken<BaseResponseVo>() {
        }.getType(), callback);
    }

    /**
     * This overload sends no "from", unlike favoriteGame(int, int, OnNetWorkListener).
     */
    public void favoriteGame(int gameId, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_favorite");
        map.put("gameid", String.valueOf(gameId));
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    public void getGameGifts(int gameId, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_card_list");
        map.put("gameid", String.valueOf(gameId));
        post(map, new TypeToken<BaseResponseVo>() {
        }.getType(), callback);
    }

    public void getGameComments(int gameId, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "comment_list");
        map.put("gameid", String.valueOf(gameId));
        post(map, new TypeToken<BaseResponseVo>() {
        }.getType(), callback);
    }

    public void getGameServers(int gameId, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_serverlist");
        map.put("gameid", String.valueOf(gameId));
        post(map, new TypeToken<BaseResponseVo>() {
        }.getType(), callback);
    }

    /** The limited-time discount page of the home feed (its game list id, or empty for all). */
    public void getGameByName(String name, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "limit_discount_list");
        // name is sent as "id" unchanged; the answer is read as the LimitDiscountContainerVo of
        // com.sy277.app.core.data.model, while getLimitDiscountGameContainer reads the same api as
        // the app1 type.
        map.put("id", name);
        post(map, new TypeToken<com.sy277.app.core.data.model.LimitDiscountContainerVo>() {
        }.getType(), callback);
    }

    public void getGameRecommend(int gameId, int page, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_recommend");
        map.put("gameid", String.valueOf(gameId));
        map.put("page", String.valueOf(page));
        post(map, new TypeToken<GameListVo>() {
        }.getType(), callback);
    }

    public void getHotGames(int page, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "gamelist");
        map.put("order", "hot");
        map.put("page", String.valueOf(page));
        post(map, new TypeToken<GameListVo>() {
        }.getType(), callback);
    }

    public void submitGameReview(int gameId, String content, String rating, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "comment_add");
        map.put("gameid", String.valueOf(gameId));
        map.put("content", content);
        // rating is sent as the caller's string with no check here.
        map.put("rating", rating);
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    /** A game collection (its game_list_id) with a page of its games. */
    public void getGameAlbum(int gameId, int page, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_album");
        // The id is sent as "game_list_id", so it selects a collection, not a single game.
        map.put("game_list_id", String.valueOf(gameId));
        map.put("page", String.valueOf(page));
        post(map, new TypeToken<BaseResponseVo>() {
        }.getType(), callback);
    }

    public void getGameNews(int gameId, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_news_list");
        map.put("gameid", String.valueOf(gameId));
        post(map, new TypeToken<BaseResponseVo>() {
        }.getType(), callback);
    }

    /** type 1 adds the game to the favourites, 2 takes it out. */
    public void setGameFavorite(int gameId, int type, OnNetWorkListener listener) {
        TreeMap<String, String> map = new TreeMap<>();
        // Only type 1 adds; any other value, such as 0 or 2, sends "game_favorite_cancel".
        map.put("api", type == 1 ? "game_favorite" : "game_favorite_cancel");
        map.put("gameid", String.valueOf(gameId));
        post(map, new TypeToken<BaseVo>() {
        }.getType(), listener);
    }

    public void getCoupon(int couponId, OnNetWorkListener listener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "get_coupon");
        map.put("coupon_id", String.valueOf(couponId));
        post(map, new TypeToken<BaseVo>() {
        }.getType(), listener);
    }

    /** Claims several coupons at once: their ids joined by commas. */
    public void getCoupons(String couponIds, OnNetWorkListener listener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "get_coupon");
        // The joined ids, e.g. "12,15", go into the same "coupon_id" field and the same api that
        // getCoupon uses for a single id.
        map.put("coupon_id", couponIds);
        post(map, new TypeToken<BaseVo>() {
        }.getType(), listener);
    }

    /** The coupons of one game with the user's claim state. */
    public void getGameCouponList(int gameId, OnNetWorkListener listener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_coupon_list");
        map.put("gameid", String.valueOf(gameId));
        post(map, new TypeToken<GameCouponListVo>() {
        }.getType(), listener);
    }

    /** The coupons the video tab offers, in coupon_list_mall. */
    public void getVideoCoupon(OnNetWorkListener listener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "video_coupon_list");
        post(map, new TypeToken<CouponListVo>() {
        }.getType(), listener);
    }

    /** One page of the video tab's games, each with its video, coupons, likes and comments. */
    public void getVideoList(int page, OnNetWorkListener listener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "video_list");
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10 here, not chosen by the caller.
        map.put("pagecount", "10");
        post(map, new TypeToken<VideoData>() {
        }.getType(), listener);
    }

    /** One page (12) of the game guides; the first page also carries the recommended ones. */
    public void getGameGuideList(int page, OnNetWorkListener listener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_guide_list");
        map.put("page", String.valueOf(page));
        // The page size is fixed at 12.
        map.put("pagecount", "12");
        post(map, new TypeToken<GameGuideVo>() {
        }.getType(), listener);
    }

    /** One guide article with its game. */
    public void getGuideData(int newsId, OnNetWorkListener listener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_guide_info");
        map.put("news_id", String.valueOf(newsId));
        post(map, new TypeToken<GameGuideInfoVo>() {
        }.getType(), listener);
    }

    /**
     * The detail page's game: the answer goes to the callback, and the page state is shown as
     * getGameDetail(int) shows it.
     */
    public void getGameDetail(int gameId, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_info");
        map.put("gameid", String.valueOf(gameId));
        String tag = String.valueOf(gameId);
        // The answer is read as GameDataVo and passed through a wrapper that forwards each hook to
        // callback, so callback must not be null.
        post(map, new TypeToken<GameDataVo>() {
        }.getType(), new OnNetWorkListener() {
            @Override
            public void onBefore() {
                callback.onBefore();
            }

            @Override
            public void onSuccess(BaseVo data) {
                // The page state goes out before the answer is forwarded; as in
                // getGameDetail(int), anything but a non-null OK answer gives "2".
                showPageState(Constants.EVENT_KEY_GAME_DETAIL_STATE, tag, data != null && data.isStateOK() ? "4" : "2");
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                // A failure shows "2" and then passes the message on unchanged.
                showPageState(Constants.EVENT_KEY_GAME_DETAIL_STATE, tag, "2");
                callback.onFailure(msg);
            }

            @Override
            public void onAfter() {
                callback.onAfter();
            }
        });
    }

    /** from: 1 the favourite button, 2 a download. */
    public void favoriteGame(int gameId, int from, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_favorite");
        map.put("gameid", String.valueOf(gameId));
        // from is sent as a decimal string beside the game id.
        map.put("from", String.valueOf(from));
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    public void cancelFavoriteGame(int gameId, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_favorite_cancel");
        map.put("gameid", String.valueOf(gameId));
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    /** Books the game, or cancels its booking; the answer says which ("reserve" for a booking). */
    public void gameAppointment(String gameid, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_appointment");
        // The game id is a String here and is sent unchanged; booking and cancelling use the one
        // api.
        map.put("gameid", gameid);
        post(map, new TypeToken<GameAppointmentOpVo>() {
        }.getType(), callback);
    }

    /** A page of the game's comments. */
    public void getCommentList(int gameId, int page, int pageCount, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "comment_list");
        map.put("gameid", String.valueOf(gameId));
        map.put("page", String.valueOf(page));
        // page and pageCount go out as "page" and "pagecount", the same pair getCommentDetail
        // sends for replies.
        map.put("pagecount", String.valueOf(pageCount));
        post(map, new TypeToken<CommentListVo>() {
        }.getType(), callback);
    }

    public void likeComment(int cid, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "comment_like");
        map.put("cid", String.valueOf(cid));
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    /** A reply to the comment cid; topContent is the text the reply answers, if any. */
    public void replyComment(int cid, String content, String topContent, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "comment_reply");
        map.put("cid", String.valueOf(cid));
        map.put("content", content);
        // topContent is put as given, even when null, since TreeMap accepts null values.
        map.put("top_content", topContent);
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    /** The comment cid with a page of its replies. */
    public void getCommentDetail(int cid, int page, int pageCount, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "comment_info");
        map.put("cid", String.valueOf(cid));
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        post(map, new TypeToken<CommentInfoVo>() {
        }.getType(), callback);
    }

    public void likeReply(int rid, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "comment_reply_like");
        map.put("rid", String.valueOf(rid));
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    /** Tells the server that a share was made (type 1: a game's detail page). */
    public void reportShare(int type) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "share_report");
        map.put("type", String.valueOf(type));
        // No callback is passed, so nothing here hears whether the report went through.
        post(map, new TypeToken<BaseVo>() {
        }.getType(), null);
    }

    /** Takes the gift card cardid of the game; the answer carries the card's code. */
    public void getCardInfo(int gameId, int cardId, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "get_card_info");
        map.put("gameid", String.valueOf(gameId));
        map.put("cardid", String.valueOf(cardId));
        post(map, new TypeToken<GetCardInfoVo>() {
        }.getType(), callback);
    }

    /** Looks up the code of the gift card cardid the user already took. */
    public void getCardInfoSecure(int gameId, int cardId, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        // Sends the same parameters as getCardInfo and reads the same GetCardInfoVo; only the api
        // name differs.
        map.put("api", "get_card_info_secure");
        map.put("gameid", String.valueOf(gameId));
        map.put("cardid", String.valueOf(cardId));
        post(map, new TypeToken<GetCardInfoVo>() {
        }.getType(), callback);
    }

    /**
     * A page of the games open for booking grouped by the day they come online (GameBookVo), or
     * (mine) of the games the user booked (GameAppointmentListVo).
     */
    public void getAppointmentList(boolean mine, int page, int pageCount, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        // The one flag picks both the api and, below, the type the answer is read as, so the two
        // must be changed together.
        map.put("api", mine ? "user_appointment_list" : "game_appointment_list");
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        post(map, mine ? new TypeToken<GameAppointmentListVo>() {
        }.getType() : new TypeToken<com.sy277.app1.model.game.GameBookVo>() {
        }.getType(), callback);
    }

    /** A page of the games coming online, grouped by their day. */
    public void getFirstOnline(int page, int pageCount, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_first_online");
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        // page and pageCount go out as "page" and "pagecount"; the answer is read as GameFirstVo.
        post(map, new TypeToken<GameFirstVo>() {
        }.getType(), callback);
    }

    /** The limited-time discount page of the app1 feed (its discount id). */
    public void getLimitDiscountGameContainer(String id, OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "limit_discount_list");
        map.put("id", id);
        // Same api as getGameByName, but the answer is read as the app1 LimitDiscountContainerVo.
        post(map, new TypeToken<LimitDiscountContainerVo>() {
        }.getType(), callback);
    }

    /** The 648 welfare page: games each with a card to claim. */
    public void getActive648(OnNetWorkListener callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "active_648");
        // Sends no parameter but the api name and reads the answer as Active648Data.
        post(map, new TypeToken<Active648Data>() {
        }.getType(), callback);
    }
}
