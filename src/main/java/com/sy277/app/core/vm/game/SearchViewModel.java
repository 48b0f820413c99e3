/*
 * Adds search requests to the classification features inherited from ClassificationViewModel,
 * typed on a SearchRepository. Each method checks mRepository for null and passes its arguments
 * and callback straight through, so when the repository is null there is no request and no
 * callback.
 */
package com.sy277.app.core.vm.game;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sy277.app.core.data.repository.game.SearchRepository;

import com.sy277.app.core.vm.classification.ClassificationViewModel;

import com.sy277.app.core.inner.OnNetWorkListener;

import java.util.TreeMap;

import app.pay.callback.ResultCallback;

public class SearchViewModel extends ClassificationViewModel<SearchRepository> {
    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    public void getHotSearchWords(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getHotSearchWords(callback);
        }
    }

    /**
     * The TreeMap of query parameters goes to the repository as given, without copying or checking
     * here; the card, server and active list searches all take this same shape.
     */
    public void getSearchCardList(TreeMap<String, String> params, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getSearchCardList(params, listener);
        }
    }

    public void getSearchServerList(TreeMap<String, String> params, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getSearchServerList(params, listener);
        }
    }

    public void getSearchActiveList(TreeMap<String, String> params, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getSearchActiveList(params, listener);
        }
    }
}
