/*
 * Callbacks through which a payment attempt reports how it ended.
 */
package com.sy277.app.core.pay;

public interface PayCallBack {
    void onSuccess();

    void onFailure(String msg);

    void onCancel();
}
