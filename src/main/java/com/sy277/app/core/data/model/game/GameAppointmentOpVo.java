package com.sy277.app.core.data.model.game;

import com.sy277.app.core.data.model.BaseVo;

/**
 * Answer of a booking toggle: which operation the server applied ("reserve" or a cancel) and the
 * coupon a new booking brings.
 */
public class GameAppointmentOpVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Compare with "reserve" to tell a new booking from a cancel. coupon_info is what a new
         * booking brings.
         */
        private String op;
        private CouponInfoBean coupon_info;

        public String getOp() {
            return op;
        }

        public CouponInfoBean getCoupon_info() {
            return coupon_info;
        }
    }

    public static class CouponInfoBean {
        private String coupon_name;

        public String getCoupon_name() {
            return coupon_name;
        }
    }
}
