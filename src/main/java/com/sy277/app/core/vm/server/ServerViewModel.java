package com.sy277.app.core.vm.server;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import app.net.ServerListRequest;

import app.pay.callback.ResultCallback;

/**
 * Forwards to ServerListRequest; a null repository means no request and no callback.
 */
public class ServerViewModel extends AbsViewModel<ServerListRequest> {

    public ServerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * All filter arguments go through unchanged, so an empty keyword reaches the request as is.
     */
    public void loadServerList(int page, String keyword, int id, int type, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.requestServerList(page, keyword, id, type, callback);
        }
    }
}
