/*
 * Parsed coupons of one game: getData lists one DataBean per coupon with its id, amount, use
 * condition, range, expiry and status. There are no setters, so each coupon keeps the status it
 * was parsed with.
 */
package com.sy277.app.core.data.model.game;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Answer of game_coupon_list: the coupons of one game. status 1 can be claimed, 10 claimed by
 * the user, -1 none left.
 */
public class GameCouponListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int coupon_id;
        /**
         * The amount is a string here, not a number.
         */
        private String amount;
        private String use_cdt;
        private String range;
        private String expiry;
        private int status;

        public int getCoupon_id() {
            return coupon_id;
        }

        public String getAmount() {
            return amount;
        }

        public String getUse_cdt() {
            return use_cdt;
        }

        public String getRange() {
            return range;
        }

        public String getExpiry() {
            return expiry;
        }

        public int getStatus() {
            return status;
        }
    }
}
