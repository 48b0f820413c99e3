package com.sy277.app.core.data.model.user;

import com.sy277.app.core.data.model.BaseVo;

/**
 * Answer of cert_add: open_pop 1 asks for the reward pop-up with the amount given.
 */
public class UserCertVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int open_pop;
        /**
         * Read only when open_pop is 1; a string as sent, so parse before any arithmetic.
         */
        private String amount;

        public int getOpen_pop() {
            return open_pop;
        }

        public String getAmount() {
            return amount;
        }
    }
}
