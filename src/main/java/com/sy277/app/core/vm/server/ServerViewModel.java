/*
 * Exposes two server-list queries to the UI by passing their arguments straight to
 * ServerRepository, whose results arrive on the given OnNetWorkListener.
 */
package com.sy277.app.core.vm.server;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.server.ServerRepository;

import com.sy277.app.core.inner.OnNetWorkListener;

/**
 * Forwards to ServerRepository; a null repository means no request and no callback.
 */
public class ServerViewModel extends AbsViewModel<ServerRepository> {

    public ServerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The repository method is getServerList; the arguments keep their order page, keyword, id,
     * type, and keyword is not checked or trimmed here.
     */
    public void loadServerList(int page, String keyword, int id, int type, OnNetWorkListener callback) {
        if (mRepository != null) {
            mRepository.getServerList(page, keyword, id, type, callback);
        }
    }

    public void getRankList(int type, OnNetWorkListener callback) {
        if (mRepository != null) {
            mRepository.getRankList(type, callback);
        }
    }
}
