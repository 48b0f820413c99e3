package com.sy277.app.core.data.model.community.task;

import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * The user's sign-in state: days signed in a row and in all, and the days around today.
 */
public class TaskSignInfoVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * continued_days is the current unbroken run; signed_days is the total of all sign-ins.
         */
        private int continued_days;
        private int signed_days;
        private List<SignListBean> sign_list;

        public int getContinued_days() {
            return continued_days;
        }

        public int getSigned_days() {
            return signed_days;
        }

        public List<SignListBean> getSign_list() {
            return sign_list;
        }
    }

    /**
     * One day: is_sign 1 when signed, is_today 1 for today (2 for the day after).
     */
    public static class SignListBean {
        /**
         * Text to show as given. is_today, not this field, marks today.
         */
        private String day_time;
        private int integral;
        private int is_sign;
        private int is_today;

        public String getDay_time() {
            return day_time;
        }

        public int getIntegral() {
            return integral;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public int getIs_today() {
            return is_today;
        }

        /**
         * Only 1 counts as today. 2, the day after, and 0 both give false.
         */
        public boolean isToday() {
            return is_today == 1;
        }
    }

    /**
     * The task centre's ad: its picture and where a tap goes.
     */
    public static class TaskAppJumpInfoBean extends AppBaseJumpInfoBean {
        /**
         * Where a tap goes comes from AppBaseJumpInfoBean; this class adds only the picture.
         */
        private String ad_pic;

        public String getAd_pic() {
            return ad_pic;
        }
    }
}
