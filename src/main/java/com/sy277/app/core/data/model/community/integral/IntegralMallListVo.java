/*
 * Holds the parsed points-mall answer: getData gives the user's point balance and the list of
 * coupon goods, each a CouponInfoVo. CouponInfoVo is also the element type of GameInfoVo's
 * coupon_list, so a change to its fields affects both the mall and a game's detail page. VipInfoVo
 * is a separate type and cannot be reached from DataBean.
 */
package com.sy277.app.core.data.model.community.integral;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The points mall: the user's points and the goods to exchange them for; its coupon entries are
 * also listed on a game's detail page.
 */
public class IntegralMallListVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The balance as a whole number, in the same unit as CouponInfoVo.integral, so the two can
         * be compared directly.
         */
        private int integral;
        private List<CouponInfoVo> coupon_list;

        public int getIntegral() {
            return integral;
        }

        public List<CouponInfoVo> getCoupon_list() {
            return coupon_list;
        }
    }

    /** A Plus membership of some days offered for points in the mall. */
    public static class VipInfoVo {
        /**
         * All three fields are strings, even the day count and the price, so they must be parsed
         * before any arithmetic.
         */
        private String days;
        private String integral;
        private String goods_pic;

        public String getDays() {
            return days;
        }

        public String getIntegral() {
            return integral;
        }

        public String getGoods_pic() {
            return goods_pic;
        }
    }

    /**
     * Only the first five fields have setters; every later field keeps the value it was received
     * with.
     */
    public static class CouponInfoVo {
        private int coupon_id;
        private String coupon_name;
        private String amount;
        private String use_cdt_2;
        private int status;
        /** 1 and 2 coupons limited to some games, 4 goods that cost no points. */
        private int goods_type;
        private String goods_pic;
        /**
         * The price in points as an int, unlike VipInfoVo's string price.
         */
        private int integral;
        private String use_cdt;
        private String expiry;
        private String range;
        /** How often one user may exchange it; 0 no limit. */
        private int user_limit_count;
        /** The stock; 0 no limit. */
        private int total_count;
        private int get_count;

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUse_cdt_2() {
            return use_cdt_2;
        }

        public void setUse_cdt_2(String use_cdt_2) {
            this.use_cdt_2 = use_cdt_2;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The status can be rewritten in place, so a row can change state without parsing the list
         * again.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    
        public int getGoods_type() {
            return goods_type;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public int getIntegral() {
            return integral;
        }

        public String getUse_cdt() {
            return use_cdt;
        }

        public String getExpiry() {
            return expiry;
        }

        public String getRange() {
            return range;
        }

        public int getUser_limit_count() {
            return user_limit_count;
        }

        public int getTotal_count() {
            return total_count;
        }

        public int getGet_count() {
            return get_count;
        }
    }
}
