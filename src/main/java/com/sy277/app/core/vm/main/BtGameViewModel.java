package com.sy277.app.core.vm.main;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.main.BtGameRepository;

import app.pay.callback.ResultCallback;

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
            mRepository.requestGameList(iLoaderListener);
        }
    }

    /**
     * page and ordernew are passed through unchanged; their ranges are left to the repository.
     */
    public void requestGamePage(int page,int ordernew, ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.requestGamePage(page,ordernew, iLoaderListener);
        }
    }

    public void requestGameTags(ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.requestGameTags(iLoaderListener);
        }
    }
    public void requestGameByKey(String key,ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.requestGameByKey(key,iLoaderListener);
        }

    }

}
