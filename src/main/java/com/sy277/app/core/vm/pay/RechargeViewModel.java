/*
 * Passes the recharge screen's store-data load and gold payment submission on to
 * PayGoldRepository, and lets the screen reload the logged-in user. Every call is skipped when
 * mRepository is null, and then no callback fires.
 */
package com.sy277.app.core.vm.pay;

import android.app.Application;

import com.sy277.app.core.data.model.pay.StoreDataVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.core.vm.BaseViewModel;

import app.pay.PayGoldRepository;

import org.jetbrains.annotations.NotNull;

import app.pay.callback.ResultCallback;
import app.pay.callback.PayCallback;

public final class RechargeViewModel extends BaseViewModel<PayGoldRepository> {

    public RechargeViewModel(@NotNull Application application) {
        super(application);
    }

    public final void requestStoreData(@NotNull ResultCallback<StoreDataVo> listener) {
        if (mRepository != null)
            mRepository.loadStoreData(listener);
    }

    public final void submitRecharge(@NotNull String wx,
                                     @NotNull String ali,
                                     int type1Int,
                                     int paytypeInt,
                                     @NotNull String amount,
                                     @NotNull String mCurrency,
                                     @NotNull PayCallback callback) {
        // All six values and the callback go through in the same order and unchanged, with amount
        // and mCurrency kept as strings; the result comes back through PayCallback.
        if (mRepository != null)
            mRepository.submitPayGold(wx,
                    ali,
                    type1Int,
                    paytypeInt,
                    amount,
                    mCurrency,
                    callback);
    }

    /**
     * Reloads the logged-in user (the coin balance changes after a payment); does nothing when
     * logged out.
     */
    public final void requestUserInfo() {
        if (mRepository != null && UserInfoModel.getInstance().isLogined()) {
            UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
            // The uid, token and username come from the stored user; no callback is passed, so
            // this method gives no signal when the refresh ends.
            mRepository.refreshUserData(userInfo.getUid(), userInfo.getToken(), userInfo.getUsername());
        }
    }
}
