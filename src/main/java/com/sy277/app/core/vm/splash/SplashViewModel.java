/*
 * Starts the splash screen's network work and ad-control lookups through SplashRepository.
 * fetchSplashConfig and getNetWorkData take the same path, the second delegating to the first.
 * Neither takes a callback, so their results reach the UI by a route the repository owns. The
 * market-init calls, by contrast, report to a listener passed in.
 */
package com.sy277.app.core.vm.splash;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.splash.SplashRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.inner.OnNetWorkListener;

public class SplashViewModel extends AbsViewModel<SplashRepository> {

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Calls the repository's getNetWorkData; the view-model method of that name routes through
     * here, so a change here affects both entry points.
     */
    public void fetchSplashConfig() {
        if(mRepository!=null){
            mRepository.getNetWorkData();
        }
    }

    /** The auto_login, init and splash_screen requests, answered on EVENT_KEY_SPLASH_DATA. */
    public void getNetWorkData() {
        fetchSplashConfig();
    }

    /** The ad purchase control of the platform (ad_purchase_control). */
    public void getAdControl(String adPlatform) {
        if (mRepository != null) {
            mRepository.getAdData(adPlatform, false);
        }
    }

    /** The package-level ad purchase control, stored for getAdControl. */
    public void getAdControl1(String adPlatform) {
        // Identical to getAdControl except that it passes true rather than false as the second
        // argument of getAdData.
        if (mRepository != null) {
            mRepository.getAdData(adPlatform, true);
        }
    }

    public void get277MarketInit(OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.get277MarketInit(listener);
        }
    }

    /**
     * url is handed on as given; the listener must accept a BaseResponseVo<String>.
     */
    public void getCustomMarketInit(String url, OnNetWorkListener<BaseResponseVo<String>> listener) {
        if (mRepository != null) {
            mRepository.getCustomMarketInit(url, listener);
        }
    }
}
