/*
 * Adds onWait for an Alipay result whose outcome is still unknown.
 */
package com.sy277.app.core.pay.alipay;

import com.sy277.app.core.pay.PayCallBack;

public interface AliPayCallBack extends PayCallBack {
    void onWait();
}
