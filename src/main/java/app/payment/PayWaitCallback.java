/*
 * Adds a pending-result step to PayCallBack for payments whose outcome is not yet known.
 */
package app.payment;

import com.sy277.app.core.pay.PayCallBack;

public interface PayWaitCallback extends PayCallBack {
    /**
     * 等待确认支付结果
     * */
    void onWait();
}
