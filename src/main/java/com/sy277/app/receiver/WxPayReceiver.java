package com.sy277.app.receiver;

import com.sy277.app.core.pay.BaseWxPayReceiver;

/**
 * The app's receiver of the WeChat pay plugin's result: the plugin hands the order's out_trade_no,
 * return_code and return_msg back to this component, and BaseWxPayReceiver posts them to the pay
 * screens under the code they wait for.
 */
public class WxPayReceiver extends BaseWxPayReceiver {
    /**
     * Equals BaseWxPayReceiver's payResultEvent. Pay screens compare event codes with this value.
     */
    public static final int WXPAY_EVENT_CODE = payResultEvent;
}
