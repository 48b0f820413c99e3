package com.sy277.app.core.vm.main;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.main.BtGameRepository;

import app.pay.callback.ResultCallback;
import com.sy277.app.core.inner.OnNetWorkListener;

/**
 * Thin view-model over BtGameRepository; every request is silently dropped when mRepository is
 * null, so the listener is then never called.
 */
public class BtGameViewModel extends AbsViewModel<BtGameRepository> {

    public BtGameViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestGameList(ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.getGameSearchData(listener(iLoaderListener));
        }
    }

    /**
     * page and ordernew are passed through unchanged; their ranges are left to the repository.
     */
    public void requestGamePage(int page,int ordernew, ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.getIndexGameData(page,ordernew, listener(iLoaderListener));
        }
    }

    public void requestGameTags(ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.getRecommendIndex(listener(iLoaderListener));
        }
    }
    public void requestGameByKey(String key,ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.getCoupon(key,listener(iLoaderListener));
        }

    }

    /**
     * Hands the repository's listener calls on to the screen's callback.
     */
    @SuppressWarnings("unchecked")
    private static OnNetWorkListener listener(ResultCallback callback) {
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
        if (mRepository != null) {
            mRepository.getNoNeedSplitApkGameList();
        }
    }
}
