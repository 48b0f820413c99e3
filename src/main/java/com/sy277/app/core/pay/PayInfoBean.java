/*
 * Holds the order number, the payment string and a WeChat payment URL, all read from a JSON
 * object.
 */
package com.sy277.app.core.pay;

import org.json.JSONObject;

public class PayInfoBean {
    private String out_trade_no;//订单号
    private String pay_str;//支付信息
    private String wx_url;//微信支付URL

    /**
     * If the JSON is null, returns an empty bean whose fields stay null. Otherwise a missing key
     * becomes an empty string, because optString returns "" when the key is absent, so callers
     * should check with TextUtils.isEmpty rather than against null.
     */
    public static PayInfoBean prase(JSONObject jsonObject) {
        PayInfoBean bean = new PayInfoBean();
        if (jsonObject == null) return bean;
        bean.setOut_trade_no(jsonObject.optString("out_trade_no"));
        bean.setPay_str(jsonObject.optString("pay_str"));
        bean.setWx_url(jsonObject.optString("wx_url"));
        return bean;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getPay_str() {
        return pay_str;
    }

    public void setPay_str(String pay_str) {
        this.pay_str = pay_str;
    }

    public String getWx_url() {
        return wx_url;
    }

    public void setWx_url(String wx_url) {
        this.wx_url = wx_url;
    }
}
