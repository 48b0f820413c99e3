/*
 * Routes customer-service messages and requests for chat history, queue and contact info to a
 * NewKeFuRepository, each with a ResultCallback. Every method skips the call when mRepository is
 * null, and in that case the callback never fires.
 */
package com.sy277.app.core.vm.kefu;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.kefu.NewKeFuRepository;

import app.pay.callback.ResultCallback;

public class KefuViewModel extends AbsViewModel<NewKeFuRepository> {
    public KefuViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * content, type and mobile are forwarded unchecked; the meaning of type is fixed by the
     * repository, not here.
     */
    public void sendKefuMessage(String content, int type, String mobile, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.sendKefuMessage(content, type, mobile, callback);
        }
    }

    public void getChatHistory(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getChatHistory(callback);
        }
    }

    public void getKefuQueue(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getKefuQueue(callback);
        }
    }

    public void getKefuInfo(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getKefuInfo(callback);
        }
    }

    /**
     * Has the same shape as getKefuInfo but calls the repository's VIP variant.
     */
    public void getVipKefuInfo(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getVipKefuInfo(callback);
        }
    }
}
