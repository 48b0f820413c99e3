/*
 * Passes game, comment, coupon, booking, video, guide and card requests from game screens to a
 * GameRepository in mRepository. Nearly every method checks mRepository for null and then forwards
 * its arguments unchanged; when it is null, nothing is requested and no callback runs. A few
 * methods route through another method of this class instead, namely the comment aliases,
 * setGameAppointment and getCacheVideoList, and so use that method's null check. getCacheVideoList
 * is the only method that acts on a result itself, writing the first page of videos into
 * AppModel's cache.
 */
package com.sy277.app.core.vm.game;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sy277.app.core.data.repository.game.GameRepository;

import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.core.vm.BaseViewModel;

import app.pay.callback.ResultCallback;

public class GameViewModel extends BaseViewModel<GameRepository> {
    public GameViewModel(@NonNull Application application) {
        super(application);
    }

    public void getGameList(boolean refresh, int page, int limit, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getGameList(refresh, page, limit, callback);
        }
    }

    /**
     * Takes no callback, so nothing here reports the result back; the overload further down that
     * takes an OnNetWorkListener does.
     */
    public void getGameDetail(int gameId) {
        if (mRepository != null) {
            mRepository.getGameDetail(gameId);
        }
    }

    public void searchGames(String keyword, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.searchGames(keyword, callback);
        }
    }

    public void getGamesByTag(int tagId, int page, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getGamesByTag(tagId, page, callback);
        }
    }

    public void getGameRanking(int type, int page, int limit, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getGameRanking(type, page, limit, callback);
        }
    }

    /**
     * There are two favoriteGame overloads: this one takes a ResultCallback, and the one further
     * down adds a from value and takes an OnNetWorkListener.
     */
    public void favoriteGame(int gameId, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.favoriteGame(gameId, callback);
        }
    }

    public void getGameGifts(int gameId, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getGameGifts(gameId, callback);
        }
    }

    public void getGameComments(int gameId, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getGameComments(gameId, callback);
        }
    }

    public void getGameServers(int gameId, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getGameServers(gameId, callback);
        }
    }

    public void getGameByName(String name, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getGameByName(name, callback);
        }
    }

    public void getGameRecommend(int gameId, int page, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getGameRecommend(gameId, page, callback);
        }
    }

    public void getHotGames(int page, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getHotGames(page, callback);
        }
    }

    /**
     * rating is a String, not a number, and content is passed unchecked, so an empty review
     * reaches the repository as it is.
     */
    public void submitGameReview(int gameId, String content, String rating, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.submitGameReview(gameId, content, rating, callback);
        }
    }

    public void getGameAlbum(int gameId, int page, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getGameAlbum(gameId, page, callback);
        }
    }

    public void getGameNews(int gameId, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getGameNews(gameId, callback);
        }
    }

    /**
     * type is handed on unchanged; the values it may take are set by the repository, not here.
     */
    public void setGameFavorite(int gameId, int type, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.setGameFavorite(gameId, type, listener);
        }
    }

    public void getCoupon(int couponId, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getCoupon(couponId, listener);
        }
    }

    /**
     * Takes the ids as one String and passes it on unchanged.
     */
    public void getCoupons(String couponIds, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getCoupons(couponIds, listener);
        }
    }

    public void getGameCouponList(int gameId, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getGameCouponList(gameId, listener);
        }
    }

    public void getVideoCoupon(OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getVideoCoupon(listener);
        }
    }

    public void getVideoList(int page, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getVideoList(page, listener);
        }
    }

    /**
     * Uses the same repository name as getGameDetail(int) above, but this overload hands a
     * listener along so the caller gets the result.
     */
    public void getGameDetail(int gameId, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getGameDetail(gameId, listener);
        }
    }

    public void favoriteGame(int gameId, int from, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.favoriteGame(gameId, from, listener);
        }
    }

    public void cancelFavoriteGame(int gameId, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.cancelFavoriteGame(gameId, listener);
        }
    }

    /**
     * gameid is a String here; setGameAppointment converts an int id into this form.
     */
    public void gameAppointment(String gameid, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.gameAppointment(gameid, listener);
        }
    }

    public void getCommentList(int gameId, int page, int pageCount, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getCommentList(gameId, page, pageCount, listener);
        }
    }

    public void likeComment(int cid, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.likeComment(cid, listener);
        }
    }

    public void replyComment(int cid, String content, String topContent, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.replyComment(cid, content, topContent, listener);
        }
    }

    /**
     * Alias of getCommentList that forwards all four arguments, so the null check happens there.
     */
    public void getCommentListData(int gameId, int page, int pageCount, OnNetWorkListener listener) {
        getCommentList(gameId, page, pageCount, listener);
    }

    public void setCommentLike(int cid, OnNetWorkListener listener) {
        likeComment(cid, listener);
    }

    /**
     * The rid argument lands in replyComment's topContent slot; for example, setCommentReply(5,
     * "hi", "12", l) calls replyComment(5, "hi", "12", l).
     */
    public void setCommentReply(int cid, String content, String rid, OnNetWorkListener listener) {
        replyComment(cid, content, rid, listener);
    }

    /**
     * page and pageCount are handed on as given; no bounds are checked here, so a zero or negative
     * page reaches the repository.
     */
    public void getCommentDetail(int cid, int page, int pageCount, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getCommentDetail(cid, page, pageCount, listener);
        }
    }

    public void likeReply(int rid, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.likeReply(rid, listener);
        }
    }

    /**
     * Fire-and-forget: there is no callback, so the caller learns nothing of the outcome.
     */
    public void reportShare(int type) {
        if (mRepository != null) {
            mRepository.reportShare(type);
        }
    }

    public void getCardInfo(int gameId, int cardId, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getCardInfo(gameId, cardId, listener);
        }
    }

    /**
     * Takes the same arguments as getCardInfo but calls the repository's getCardInfoSecure
     * instead.
     */
    public void getCardInfoSecure(int gameId, int cardId, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getCardInfoSecure(gameId, cardId, listener);
        }
    }

    public void getGameGuideList(int page, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getGameGuideList(page, listener);
        }
    }

    public void getGuideData(int newsId, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getGuideData(newsId, listener);
        }
    }

    /** A page of the games open for booking, or (mine) of the user's bookings. */
    public void getAppointmentList(boolean mine, int page, int pageCount, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getAppointmentList(mine, page, pageCount, listener);
        }
    }

    public void setGameAppointment(int gameid, OnNetWorkListener listener) {
        // Converts the int id with String.valueOf, so 2048 becomes "2048", then goes through
        // gameAppointment and its null check.
        gameAppointment(String.valueOf(gameid), listener);
    }

    public void getFirstOnline(int page, int pageCount, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getFirstOnline(page, pageCount, listener);
        }
    }

    public void getLimitDiscountGameContainer(String id, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getLimitDiscountGameContainer(id, listener);
        }
    }

    public void getActive648(OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getActive648(listener);
        }
    }

    /** Fetches the first page of videos ahead, into AppModel's video cache that the Video tab shows first. */
    public void getCacheVideoList() {
        // Requests page 1 through getVideoList, so when mRepository is null no request is made and
        // the cache stays as it was.
        getVideoList(1, new com.sy277.app.core.inner.OnBaseCallback<com.sy277.v21.data.VideoData>() {
            @Override
            public void onSuccess(com.sy277.v21.data.VideoData data) {
                // The cache is replaced only when the response, its state check and its payload
                // all pass; otherwise this callback leaves the cache untouched, so a failed load
                // keeps any earlier list.
                if (data != null && data.isStateOK() && data.getData() != null) {
                    // Stores the payload's list as given, and an empty list is passed on like any
                    // other.
                    com.sy277.app1.AppModel.INSTANCE.setVideoCache(data.getData().getList());
                }
            }
        });
    }
}
