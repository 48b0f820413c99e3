/*
 * Lets subclasses implement only a success hook for AliPay, since waiting is ignored.
 */
package com.sy277.app.core.inner;

import com.sy277.app.core.pay.alipay.AliPayCallBack;

public abstract class AbsAliPayCallback implements AliPayCallBack {
    @Override
    public void onSuccess() {
        onAliPaySuccess();
    }

    @Override
    public void onWait() {

    }

    public abstract void onAliPaySuccess();
}
