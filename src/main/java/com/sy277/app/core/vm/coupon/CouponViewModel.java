/*
 * Forwards coupon list and coupon claim requests to a CouponRepository and drops each call while
 * mRepository is null. There are two callback styles: getCouponList and exchangeCoupon take a
 * ResultCallback, and getCouponData and getCoupon take an OnNetWorkListener.
 */
package com.sy277.app.core.vm.coupon;

import com.sy277.app.core.data.repository.coupon.CouponRepository;

import android.app.Application;

import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.coupon.CouponListVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.core.vm.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import app.pay.callback.ResultCallback;

public final class CouponViewModel extends BaseViewModel<CouponRepository> {
    public CouponViewModel(@NotNull Application application) {
        super(application);
    }

    public final void getCouponList(int status, @NotNull ResultCallback<CouponListVo> cb) {
        if (mRepository != null) {
            mRepository.getCouponList(status, cb);
        }
    }

    /**
     * Goes through the repository's getCoupon with the same id, so exchanging and claiming a
     * coupon reach the same repository call and differ only in callback type.
     */
    public final void exchangeCoupon(@NotNull String couponId, @NotNull ResultCallback<BaseVo> cb) {
        if (mRepository != null) {
            mRepository.getCoupon(couponId, cb);
        }
    }

    /** The coupon centre's first page, which also carries the Plus coupons of the week and month. */
    public final void getCouponData(@NotNull OnNetWorkListener<CouponListVo> cb) {
        // Reuses getCouponList and puts the value 1 in the slot that getCouponList above fills
        // with status.
        if (mRepository != null) {
            mRepository.getCouponList(1, cb);
        }
    }

    public final void getCoupon(@NotNull String couponId, @NotNull OnNetWorkListener<BaseVo> cb) {
        if (mRepository != null) {
            mRepository.getCoupon(couponId, cb);
        }
    }
}
