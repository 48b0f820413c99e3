/*
 * Wraps a single reward application in data, whose fields are read-only once the answer is parsed.
 */
package com.sy277.app.core.data.model.transfer;

import com.sy277.app.core.data.model.BaseVo;

/**
 * One reward application: when, for which reward, what it cost and its state.
 */
public class TransferRecordVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * apply_id is the same key that the type 2 rows of TransferRecordListVo carry for a reward
         * applied for.
         */
        private int apply_id;
        private long add_time;
        private String reward_content;
        /**
         * points is a String here while the list rows hold a float, so arithmetic on it needs
         * parsing first.
         */
        private String points;
        private String status_str;

        public int getApply_id() {
            return apply_id;
        }

        public long getAdd_time() {
            return add_time;
        }

        public String getReward_content() {
            return reward_content;
        }

        public String getPoints() {
            return points;
        }

        public String getStatus_str() {
            return status_str;
        }
    }
}
