/*
 * Passes the profile, activity, coupon, exchange and currency requests of the user screens to
 * UserRepository. Each goes with the caller's OnNetWorkListener, and each is skipped when
 * mRepository is null. The class also holds two static lists of ExchangeItemDataVo. Being static,
 * they are shared by every instance, outlive any one view model, and stay set until something
 * overwrites them.
 */
package com.sy277.app.core.vm.user;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sy277.app.core.vm.BaseViewModel;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app1.model.exchange.ExchangeItemDataVo;

import java.io.File;
import java.util.List;

import com.sy277.app.core.data.repository.user.UserRepository;

public class UserViewModel extends BaseViewModel<UserRepository> {

    public UserViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Public, static and mutable with no synchronization; every instance and any other class see
     * the same list reference.
     */
    public static List<ExchangeItemDataVo> exchangeItems;

    /** The exchange records handed to the record screen that the Me tab opens. */
    public static List<ExchangeItemDataVo> exchangeLists;

    /** Fetches the logged-in user's profile again; nothing happens when no one is logged in. */
    public void refreshUserData() {
        // Unlike the other methods, this takes no listener, so its result reaches the UI by some
        // route other than a callback given here.
        if (mRepository != null) {
            mRepository.refreshUserData();
        }
    }

    public void getStopServiceList(OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getStopServiceList(listener);
        }
    }

    /**
     * type, page and pageCount go through unchanged; nothing here checks for a negative page or a
     * zero page size.
     */
    public void getActivityList(int type, int page, int pageCount, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getActivityList(type, page, pageCount, listener);
        }
    }

    public void getExtendsInfo(OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getExtendsInfo(listener);
        }
    }

    public void getCouponCount(OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getCouponCount(listener);
        }
    }

    /**
     * code is forwarded as typed; no trimming or empty check happens here.
     */
    public void exchangeActivate(String code, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.exchangeActivate(code, listener);
        }
    }

    public void exchangeList(OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.exchangeList(listener);
        }
    }

    /** The coin records of one type (1 income, 2 spending). */
    public void getCurrencyListData(int type, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getCurrencyListData(type, listener);
        }
    }

    public void modifyNickName(String nickName, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.modifyNickName(nickName, listener);
        }
    }

    /**
     * picFile goes through as given; nothing here checks that it exists or can be read.
     */
    public void uploadUserIcon(File picFile, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.uploadUserIcon(picFile, listener);
        }
    }
}
