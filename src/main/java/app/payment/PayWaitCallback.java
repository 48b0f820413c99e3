package app.payment;

import pay.PayResultCallback;

/**
 * Adds a pending state to the result callback, for payments whose outcome is not yet known.
 */
public interface PayWaitCallback extends PayResultCallback {
    /**
     * 等待确认支付结果
     * */
    void onWait();
}
