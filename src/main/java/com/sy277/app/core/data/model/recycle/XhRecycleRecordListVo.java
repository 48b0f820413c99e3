/*
 * Wraps one recycle-record page in the BaseVo envelope; its DataBean joins the account and gold
 * totals with that page's records.
 */
package com.sy277.app.core.data.model.recycle;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A page of recycle records with the user's totals.
 */
public class XhRecycleRecordListVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both totals are int, so a missing key reads as 0.
         */
        private int xh_total;
        private int gold_total;
        /**
         * Null, not empty, when the payload leaves it out.
         */
        private List<XhRecycleRecordVo> xh_list;

        public int getXh_total() {
            return xh_total;
        }

        public int getGold_total() {
            return gold_total;
        }

        public List<XhRecycleRecordVo> getXh_list() {
            return xh_list;
        }
    }
}
