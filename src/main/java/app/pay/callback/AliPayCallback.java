/*
 * Adapts PayWaitCallback for Alipay: success is forwarded to onAliPaySuccess, and the waiting
 * state is ignored.
 */
package app.pay.callback;

import app.payment.PayWaitCallback;

public abstract class AliPayCallback implements PayWaitCallback {
    /**
     * 支付成功
     */
    @Override
    public void onSuccess() {
        onAliPaySuccess();
    }

    /**
     * 等待确认结果
     */
    @Override
    public void onWait() {
    }

    /**
     * 支付宝支付成功
     */
    public abstract void onAliPaySuccess();

}
