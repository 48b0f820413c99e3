/*
 * Passes the game screens' requests for search data, index pages, recommend feeds, coupons and
 * top-menu content on to a BtGameRepository, and does nothing when mRepository is null, in which
 * case no callback ever fires. The methods taking a ResultCallback wrap it with listener() into an
 * OnNetWorkListener before the call, while those taking an OnNetWorkListener hand it over
 * unchanged. The two methods without a callback start fetches whose results stay with the
 * repository.
 */
package com.sy277.app.core.vm.main;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.main.BtGameRepository;

import app.pay.callback.ResultCallback;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app1.model.main.recommend.CouponInfoVo;

public class BtGameViewModel extends AbsViewModel<BtGameRepository> {

    public BtGameViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Asks the repository for the same search data as getGameSearchData does, only reported
     * through a ResultCallback.
     */
    public void requestGameList(ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.getGameSearchData(listener(iLoaderListener));
        }
    }

    public void requestGamePage(int page,int ordernew, ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.getIndexGameData(page,ordernew, listener(iLoaderListener));
        }
    }

    /**
     * Goes to the repository's getRecommendIndex; no other tag-specific call is made.
     */
    public void requestGameTags(ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.getRecommendIndex(listener(iLoaderListener));
        }
    }
    /**
     * Calls the getCoupon overload that takes a String key, not the CouponInfoVo one used by
     * getCoupon below.
     */
    public void requestGameByKey(String key,ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.getCoupon(key,listener(iLoaderListener));
        }

    }

    /** The app1 recommend feed: index_page_recommend_v3 as RecommendIndexVo. */
    public void getRecommendData(OnNetWorkListener listener) {
        if (mRepository != null) mRepository.getRecommendData(listener);
    }

    /** The discount-zone feed: index_page_recommend_zk as LDIndexVo. */
    public void getRecommendLDData(OnNetWorkListener listener) {
        if (mRepository != null) mRepository.getRecommendLDData(listener);
    }

    public void getCoupon(CouponInfoVo coupon, OnNetWorkListener listener) {
        if (mRepository != null) mRepository.getCoupon(coupon, listener);
    }

    /** The most searched game (game_s_best) for a feed's search bar. */
    public void getGameSearchData(OnNetWorkListener listener) {
        if (mRepository != null) mRepository.getGameSearchData(listener);
    }

    /** A top menu's games and banners (top_menu_content). */
    public void getExtendData(int eid, int sliderId, OnNetWorkListener listener) {
        if (mRepository != null) mRepository.getExtendData(eid, sliderId, listener);
    }

    /**
     * Hands the repository's listener calls on to the screen's callback.
     */
    @SuppressWarnings("unchecked")
    private static OnNetWorkListener listener(ResultCallback callback) {
        // Each of the four events is forwarded to the same-named method of callback, and dropped
        // when callback is null, so the request still runs without a listener. ResultCallback is
        // used raw here, which makes onSuccess(data) an unchecked call; the annotation silences
        // that warning.
        return new OnNetWorkListener() {
            @Override
            public void onBefore() {
                if (callback != null) callback.onBefore();
            }

            @Override
            public void onSuccess(com.sy277.app.core.data.model.BaseVo data) {
                if (callback != null) callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                if (callback != null) callback.onFailure(msg);
            }

            @Override
            public void onAfter() {
                if (callback != null) callback.onAfter();
            }
        };
    }

    /** Fetches the recommend page ahead, into AppModel's recommend data. */
    public void getCacheRecommendData() {
        if (mRepository != null) {
            mRepository.getCacheRecommendData();
        }
    }

    /** Fetches the ids of the games whose packages are not split. */
    public void getNoNeedSplitApkGameList() {
        // Neither this nor getCacheRecommendData takes a listener, so the caller cannot learn when
        // the fetch ends or whether it failed.
        if (mRepository != null) {
            mRepository.getNoNeedSplitApkGameList();
        }
    }
}
