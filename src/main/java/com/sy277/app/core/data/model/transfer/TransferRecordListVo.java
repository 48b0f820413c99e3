package com.sy277.app.core.data.model.transfer;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A page of the user's transfer point records, newest first.
 */
public class TransferRecordListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * type 1: points earned (remark tells how), type 2: a reward applied for (apply_id names it).
     */
    public static class DataBean {
        private long add_time;
        /**
         * points is a float while balance stays a string, so format each on its own rather than
         * expecting matching decimals.
         */
        private float points;
        private String balance;
        private String gamename;
        private int type;
        /**
         * Read apply_id only for type 2 and remark only for type 1, as the type note above gives
         * them.
         */
        private int apply_id;
        private String remark;

        public long getAdd_time() {
            return add_time;
        }

        public float getPoints() {
            return points;
        }

        public String getBalance() {
            return balance;
        }

        public String getGamename() {
            return gamename;
        }

        public int getType() {
            return type;
        }

        public int getApply_id() {
            return apply_id;
        }

        public String getRemark() {
            return remark;
        }
    }
}
