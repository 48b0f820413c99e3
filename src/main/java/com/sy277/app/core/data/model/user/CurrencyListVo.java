package com.sy277.app.core.data.model.user;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Answer of the platform-coin record list: one entry per change of the user's balance.
 */
public class CurrencyListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Seconds: multiply by 1000 for a millisecond time, so 1500000000 becomes 1500000000000.
         */
        private long logtime;
        /**
         * The sign gives the direction; a positive amount carries no plus sign of its own.
         */
        private float jiapingtaibi;
        private String remark;
        private String content;

        /** Time of the change in seconds. */
        public long getLogtime() {
            return logtime;
        }

        /** The amount added (negative when spent). */
        public float getJiapingtaibi() {
            return jiapingtaibi;
        }

        public String getRemark() {
            return remark;
        }

        public String getContent() {
            return content;
        }
    }
}
