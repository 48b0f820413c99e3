/*
 * Forwards gift-card page requests to the GiftCardRepository held by the base view model, passing
 * the page index, page size and callback straight through; with a null repository nothing happens.
 */
package com.sy277.app.core.vm.user.welfare;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import app.giftcard.GiftCardRepository;

import app.pay.callback.ResultCallback;

public class MyGiftCardViewModel extends AbsViewModel<GiftCardRepository> {
    public MyGiftCardViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadGiftCards(int pageIndex, int pageSize, ResultCallback callback) {
        if (null != mRepository) {
            mRepository.loadGiftCards(pageIndex, pageSize, callback);
        }
    }

}
