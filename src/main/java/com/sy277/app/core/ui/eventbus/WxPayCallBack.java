/*
 * Holds the outcome of a WeChat payment (order number, return code and return message), set once
 * in the constructor and read through getters. NewJavaScriptInterface.onWechatPayBack branches on
 * the return code. getResult and getResultCode both return return_code, and getMessage returns
 * return_msg.
 */
package com.sy277.app.core.ui.eventbus;

import com.sy277.app.core.pay.PayCallBack;

public class WxPayCallBack implements PayCallBack {
    private String out_trade_no;
    private String return_code;
    private String return_msg;

    public WxPayCallBack(String out_trade_no, String return_code, String return_msg) {
        this.out_trade_no = out_trade_no;
        this.return_code = return_code;
        this.return_msg = return_msg;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    /**
     * The return code ("SUCCESS", "FAIL" or "CANCEL"), under the names the payment screens read it
     * by.
     */
    public String getResult() {
        return return_code;
    }

    public String getResultCode() {
        return return_code;
    }

    public String getMessage() {
        return return_msg;
    }

    /**
     * The three PayCallBack hooks have empty bodies, so all the information this object carries is
     * reached through the getters.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onCancel() {

    }
}
