package com.sy277.app.core.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import event.EventCenter;
import event.WxPayResult;

import org.greenrobot.eventbus.EventBus;

public class BaseWxPayReceiver extends BroadcastReceiver {
    public static int payResultEvent = 10003;

    protected String returnCode;

    @Override
    public void onReceive(Context context, Intent intent) {
        String out_trade_no = intent.getStringExtra("out_trade_no");
        returnCode = intent.getStringExtra("return_code");
        String return_msg = intent.getStringExtra("return_msg");
        WxPayResult wxPayResult = new WxPayResult(out_trade_no, returnCode, return_msg);
        EventBus.getDefault().post(new EventCenter<>(payResultEvent, wxPayResult));
    }
}
