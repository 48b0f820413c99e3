package com.sy277.app.core.data.model.transaction;

import com.sy277.app.core.data.model.BaseVo;

/**
 * Answer of a trade order payment: data holds the order number and what the chosen payment is
 * started with.
 */
public class PayBeanVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String out_trade_no;
        /**
         * The class comment ties these fields to the chosen payment; each stays null when the
         * answer leaves it out, so read the one that matches.
         */
        private String pay_str;
        private String wx_url;
        private String pay_url;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getPay_str() {
            return pay_str;
        }

        public String getWx_url() {
            return wx_url;
        }

        public String getPay_url() {
            return pay_url;
        }
    }
}
