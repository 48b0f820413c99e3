/*
 * Lists the user's coupons for one tab, each row with name, amount, expiry, condition, range, game
 * id and type. status is the only field the screen writes; all others come from the parsed answer.
 */
package com.sy277.app.core.data.model.welfare;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Answer of coupon_record: the user's coupons of one list type. status is not sent; the list
 * screen sets it from the tab (0 unused, 1 used, 2 expired).
 */
public class MyCouponsListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String coupon_name;
        private String amount;
        private String expiry;
        private String use_cdt;
        private String range;
        private int gameid;
        private int game_type;
        /**
         * status defaults to 0, so a row the screen never tags reads as unused.
         */
        private int status;

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getAmount() {
            return amount;
        }

        public String getExpiry() {
            return expiry;
        }

        public String getUse_cdt() {
            return use_cdt;
        }

        public String getRange() {
            return range;
        }

        public int getGameid() {
            return gameid;
        }

        public int getGame_type() {
            return game_type;
        }

        public int getStatus() {
            return status;
        }

        /**
         * setStatus must be called on each row after every page arrives, since new rows start at 0
         * whatever tab loaded them.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
