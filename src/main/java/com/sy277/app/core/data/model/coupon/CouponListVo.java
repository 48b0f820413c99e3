/*
 * One parsed answer holds every coupon list: getData gives a DataListBean with four lists of the
 * same DataBean type plus the coupon-centre banner, and each screen reads the list that belongs to
 * it.
 */
package com.sy277.app.core.data.model.coupon;

import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.mainpage.LunBoGongGao;

import java.util.List;

/**
 * The coupon lists of the coupon centre, the VIP page and the video page.
 */
public class CouponListVo extends BaseVo {
    private DataListBean data;

    public DataListBean getData() {
        return data;
    }

    public static class DataListBean {
        /**
         * All four lists share DataBean, so one row layout can render any of them.
         */
        private List<DataBean> coupon_list;
        private List<DataBean> coupon_list_vip;
        private List<DataBean> coupon_list_vip_m;
        private List<DataBean> coupon_list_mall;
        private CouponCenterBanner banner_list;

        public List<DataBean> getCoupon_list() {
            return coupon_list;
        }

        public List<DataBean> getCoupon_list_vip() {
            return coupon_list_vip;
        }

        public List<DataBean> getCoupon_list_vip_m() {
            return coupon_list_vip_m;
        }

        public List<DataBean> getCoupon_list_mall() {
            return coupon_list_mall;
        }

        public CouponCenterBanner getBanner_list() {
            return banner_list;
        }
    }

    /** The coupon centre's banner: its pictures, each with where a tap goes. */
    public static class CouponCenterBanner {
        /**
         * Each picture is a LunBoGongGao from the main-page model.
         */
        private List<LunBoGongGao> list;

        public List<LunBoGongGao> getList() {
            return list;
        }
    }

    public static class DataBean {
        /**
         * A string here, while the mall's and a game's coupon lists carry the id as an int, so ids
         * from different lists must be converted before they are compared.
         */
        private String coupon_id;
        private String coupon_name;
        /**
         * A float here but a string in the mall and game coupon lists.
         */
        private float amount;
        private String use_cdt;
        private String use_cdt_2;
        private String range;
        /** 10: already received. */
        private int status;
        /**
         * A long, while a server's begintime in GameInfoVo is a string.
         */
        private long begintime;
        private int total_count;
        private int get_count;
        private int user_limit_count;
        /** The price in points of a coupon for points. */
        private int integral;

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public float getAmount() {
            return amount;
        }

        public String getUse_cdt() {
            return use_cdt;
        }

        public String getUse_cdt_2() {
            return use_cdt_2;
        }

        public String getRange() {
            return range;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter, so status is the one field a screen can change after parsing, for
         * example to 10 once a coupon has been received.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public long getBegintime() {
            return begintime;
        }

        public int getTotal_count() {
            return total_count;
        }

        public int getGet_count() {
            return get_count;
        }

        public int getUser_limit_count() {
            return user_limit_count;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
