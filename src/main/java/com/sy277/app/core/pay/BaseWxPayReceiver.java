/*
 * Turns a payment-result broadcast into an event on the default EventBus. It reads the order
 * number, return code and message from the intent extras, and a missing extra becomes null. It
 * tags the event with payResultEvent so subscribers can tell it apart from other events.
 */
package com.sy277.app.core.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sy277.app.core.ui.eventbus.EventCenter;
import com.sy277.app.core.ui.eventbus.WxPayCallBack;

import org.greenrobot.eventbus.EventBus;

public class BaseWxPayReceiver extends BroadcastReceiver {
    public static int payResultEvent = 10003;

    /**
     * Set on each receive before the event is posted, so a subclass can read it after calling
     * super.onReceive.
     */
    protected String returnCode;

    @Override
    public void onReceive(Context context, Intent intent) {
        String out_trade_no = intent.getStringExtra("out_trade_no");
        returnCode = intent.getStringExtra("return_code");
        String return_msg = intent.getStringExtra("return_msg");
        WxPayCallBack wxPayResult = new WxPayCallBack(out_trade_no, returnCode, return_msg);
        EventBus.getDefault().post(new EventCenter<>(payResultEvent, wxPayResult));
    }
}
