package com.sy277.app.core.data.model.community.integral;

/**
 * The coupon entries of the points mall, also listed on a game's detail page.
 */
public class IntegralMallListVo {

    public static class CouponInfoVo {
        private int coupon_id;
        private String coupon_name;
        private String amount;
        private String use_cdt_2;
        private int status;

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

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
