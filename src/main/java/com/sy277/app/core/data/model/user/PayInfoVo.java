/*
 * Wraps one payment order's answer. data holds the order numbers, pay_str and wx_url, a version
 * string and needPwd, all read-only once parsed.
 */
package com.sy277.app.core.data.model.user;

import com.sy277.app.core.data.model.BaseVo;

/**
 * Answer of an app payment order (Alipay or WeChat): data holds what the payment SDK is started
 * with.
 */
public class PayInfoVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String out_trade_no;
        private String pay_str;
        private String wx_url;
        private String version;
        private String orderid;
        /**
         * needPwd is an int flag that reads 0 when the answer leaves it out.
         */
        private int needPwd;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getPay_str() {
            return pay_str;
        }

        public String getWx_url() {
            return wx_url;
        }

        public String getVersion() {
            return version;
        }

        public String getOrderid() {
            return orderid;
        }

        public int getNeedPwd() {
            return needPwd;
        }
    }
}
