package com.sy277.app.core.data.model.community.integral;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A page of the user's point records, or of the activity-value records: one entry per change.
 */
public class IntegralDetailVo extends BaseVo {
    /**
     * Point and activity-value pages share this entry type. The sign of num tells a gain from a
     * spend, e.g. 50 earned, -20 spent.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Seconds; multiply by 1000 before comparing with System.currentTimeMillis().
         */
        private long logtime;
        private int num;
        private String remark;

        /** Time of the change in seconds. */
        public long getLogtime() {
            return logtime;
        }

        /** The amount added (negative when spent). */
        public int getNum() {
            return num;
        }

        public String getRemark() {
            return remark;
        }
    }
}
