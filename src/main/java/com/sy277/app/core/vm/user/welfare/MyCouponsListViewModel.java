/*
 * Forwards coupon requests from the screen to the CouponRepository from the AbsViewModel base,
 * passing the status string and callback through unchanged.
 */
package com.sy277.app.core.vm.user.welfare;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.coupon.CouponRepository;

import app.pay.callback.ResultCallback;

public class MyCouponsListViewModel extends AbsViewModel<CouponRepository> {
    public MyCouponsListViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadCoupons(String status, ResultCallback callback){
        // If there is no repository, the call returns silently and the callback is never invoked.
        if(null!=mRepository){
            mRepository.getCoupons(status, callback);
        }
    }

    public void loadCouponHistory(String status, ResultCallback callback){
        if(null!=mRepository){
            mRepository.getCouponHistory(status, callback);
        }
    }
}
