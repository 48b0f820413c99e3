/*
 * Nests the new-user coupons two levels deep: data holds a DataBean whose coupon_list holds
 * ListDataBean rows, each with amount, conditions, name, range and integral. ListDataBean is a
 * sibling of DataBean, not nested in it.
 */
package com.sy277.app.core.data.model.user;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The coupons a new user is given (new_reg_pop): the list the new-user pop-up and the recommend
 * feed's new-user card show.
 */
public class NewUserCouponVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A missing key leaves getData or getCoupon_list null, so callers reach the rows only
         * after checking both.
         */
        private List<ListDataBean> coupon_list;

        public List<ListDataBean> getCoupon_list() {
            return coupon_list;
        }
    }

    public static class ListDataBean {
        private String amount;
        private String cdt;
        private String use_cdt;
        private String use_cdt_2;
        private String coupon_name;
        private String range;
        private int integral;

        public String getAmount() {
            return amount;
        }

        public String getCdt() {
            return cdt;
        }

        public String getUse_cdt() {
            return use_cdt;
        }

        public String getUse_cdt_2() {
            return use_cdt_2;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getRange() {
            return range;
        }

        public int getIntegral() {
            return integral;
        }

        /**
         * integral is the only field with a setter, so it is the one value of a row the app can
         * change after parsing.
         */
        public void setIntegral(int integral) {
            this.integral = integral;
        }
    }
}
