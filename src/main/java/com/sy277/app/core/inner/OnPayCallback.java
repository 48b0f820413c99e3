/*
 * Network listener whose four lifecycle methods default to empty bodies, extended with
 * payment-result hooks; subclasses must handle PayInfoVo, PayUrlVo and failure results, while the
 * H5 hook is optional.
 */
package com.sy277.app.core.inner;

import androidx.annotation.NonNull;

import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.pay.PayH5UrlVo;
import com.sy277.app.core.data.model.pay.PayUrlVo;
import com.sy277.app.core.data.model.user.PayInfoVo;

public abstract class OnPayCallback implements OnNetWorkListener {
    @Override
    public void onBefore() {

    }

    @Override
    public void onSuccess(@NonNull BaseVo data) {
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onAfter() {

    }

    public abstract void onCNPay(PayInfoVo data);

    public abstract void onURLPay(PayUrlVo data);

    /**
     * Empty by default, so only subclasses that use H5 payment need to override it.
     */
    public void onCNH5Pay(PayH5UrlVo data){
    }

    public abstract void onPayFailed(String msg);
}
