/*
 * Passes game-genre, game-list and search requests straight to the repository, doing nothing while
 * the repository is null; searchGames also adapts a ResultCallback to the OnNetWorkListener the
 * repository takes.
 */
package com.sy277.app.core.vm.classification;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.repository.classification.ClassificationRepository;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.core.vm.BaseViewModel;

import java.util.TreeMap;

import app.pay.callback.ResultCallback;

/**
 * View model of the game genres, the game list and the game search.
 */
public class ClassificationViewModel<T extends ClassificationRepository> extends BaseViewModel<T> {
    public ClassificationViewModel(@NonNull Application application) {
        super(application);
    }

    public void getGameClassificationList(OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getGameClassificationList(listener);
        }
    }

    /**
     * params is passed on unchanged; as a TreeMap it keeps its keys in sorted order.
     */
    public void getGameList(TreeMap<String, String> params, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getGameList(params, listener);
        }
    }

    public void searchGames(TreeMap<String, String> params, ResultCallback callback) {
        if (mRepository != null) {
            // A null callback becomes a null listener; otherwise onBefore, onSuccess, onFailure
            // and onAfter are each forwarded one to one.
            mRepository.getSearchGameList(params, callback == null ? null : new OnNetWorkListener() {
                @Override
                public void onBefore() {
                    callback.onBefore();
                }

                @Override
                public void onSuccess(BaseVo data) {
                    // The BaseVo result reaches the callback without any change or parsing.
                    callback.onSuccess(data);
                }

                @Override
                public void onFailure(String msg) {
                    callback.onFailure(msg);
                }

                @Override
                public void onAfter() {
                    callback.onAfter();
                }
            });
        }
    }
}
