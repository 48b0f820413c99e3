/*
 * Forwards four requests (plus records, plus pages, a coin claim and a plus purchase) to the
 * VipRepository from BaseViewModel, each with the caller's listener or pay callback; with no
 * repository, every call is skipped without notice.
 */
package com.sy277.app.core.vm.vip;

import android.app.Application;

import com.sy277.app.core.view.vip.PlusPageVo;
import com.sy277.app1.model.plus.PlusRecordVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.vm.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import com.sy277.app.core.data.repository.vip.VipRepository;

import app.pay.callback.ResultCallback;
import app.pay.callback.PayCallback;

public final class VipViewModel extends BaseViewModel<VipRepository> {
    public VipViewModel(@NotNull Application app) {
        super(app);
    }

    public final void loadPlusRecords(@NotNull ResultCallback<PlusRecordVo> onNetWorkListener) {
        // The field is read once into a local, so the null check and the call both use the same
        // repository reference.
        VipRepository vipRepository = this.mRepository;
        if(null!=vipRepository){
            vipRepository.getPlusRecords(onNetWorkListener);
        }
    }

    public final void loadPlusPages(@NotNull ResultCallback<PlusPageVo> onNetWorkListener) {
        VipRepository vipRepository = this.mRepository;
        if(null!=vipRepository){
            vipRepository.getPlusPages(onNetWorkListener);
        }
    }

    /** Claims the member's coins of the day. */
    public final void receiveCoin(@NotNull ResultCallback<BaseVo> onNetWorkListener) {
        VipRepository vipRepository = this.mRepository;
        if(null!=vipRepository){
            vipRepository.receiveCoin(onNetWorkListener);
        }
    }

    /**
     * Purchase results come back through a PayCallback rather than a ResultCallback; plusId,
     * payType and currency are passed on without checks.
     */
    public final void purchasePlus(int plusId, int payType, @NotNull String currency, @NotNull final PayCallback onPayCallback) {
        VipRepository vipRepository = this.mRepository;
        if(null!=vipRepository){
            vipRepository.purchasePlus(plusId, payType, currency, onPayCallback);
        }
    }
}
