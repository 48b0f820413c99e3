package com.sy277.app.core.vm.splash;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.splash.SplashRepository;

/**
 * Delegates splash loading to SplashRepository.
 */
public class SplashViewModel extends AbsViewModel<SplashRepository> {

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Takes no callback, so results can only surface through the repository itself.
     */
    public void fetchSplashConfig() {
        if(mRepository!=null){
            mRepository.getNetWorkData();
        }
    }
}
