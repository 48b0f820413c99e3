package com.sy277.app.core.data.model.rebate;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A page of the user's rebate requests, newest first.
 */
public class RebateRecordListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One request: the game, the top-up amount, when it was made (seconds) and its state as the
     * server words it.
     */
    public static class DataBean {
        private String gamename;
        /**
         * Amount kept as text as the server writes it; parse before any sum.
         */
        private String amount;
        /**
         * In seconds, so multiply by 1000 before handing it to Date or a millisecond formatter.
         */
        private long apply_time;
        private String status_str;

        public String getGamename() {
            return gamename;
        }

        public String getAmount() {
            return amount;
        }

        public long getApply_time() {
            return apply_time;
        }

        public String getStatus_str() {
            return status_str;
        }
    }
}
