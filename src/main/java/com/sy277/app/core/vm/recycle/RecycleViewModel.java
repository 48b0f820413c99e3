/*
 * Forwards each recycle request from the UI to RecycleRepository, unchanged, with the caller's
 * ResultCallback. Every method first checks mRepository, which comes from BaseViewModel. When it
 * is null the request is dropped and the callback is never called, so callers must not wait on a
 * result in that case. The class keeps no state of its own between calls.
 */
package com.sy277.app.core.vm.recycle;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sy277.app.core.vm.BaseViewModel;

import com.sy277.app.core.data.repository.recycle.RecycleRepository;

import app.pay.callback.ResultCallback;

public class RecycleViewModel extends BaseViewModel<RecycleRepository> {

    public RecycleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * type is passed through as given; no range check happens here.
     */
    public void loadRecycleList(int type, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.loadRecycleList(type, callback);
        }
    }

    public void loadRecycleRecord(int page, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.loadRecycleRecord(page, callback);
        }
    }

    public void submitRecycle(int type, int id, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.submitRecycle(type, id, callback);
        }
    }

    /**
     * Both identifiers stay strings and go in the order recycleId, then sn; swapping them at a
     * call site still compiles.
     */
    public void cancelRecycle(String recycleId, String sn, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.cancelRecycle(recycleId, sn, callback);
        }
    }

    public void recycle(String xhUsername, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.recycle(xhUsername, callback);
        }
    }

    /**
     * Unlike loadRecycleList, type here is a String, forwarded without parsing.
     */
    public void loadRecycleStatus(String type, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.loadRecycleStatus(type, callback);
        }
    }

    public void confirmRecycle(String recycleId, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.confirmRecycle(recycleId, callback);
        }
    }
}
