package com.sy277.app.core.data.model.kefu;

import com.sy277.app.core.data.model.BaseVo;

/**
 * Answer of vip_kefu_info: whether the user's VIP service block shows, the user's level there and
 * the VIP service QQ number.
 */
public class VipKefuInfoDataVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int show_vip_kefu;
        private int level;
        private String vip_qq;

        /**
         * Only exactly 1 counts as shown; 0, a missing key or any other value gives false.
         */
        public boolean isShowVipKefu() {
            return show_vip_kefu == 1;
        }

        public int getLevel() {
            return level;
        }

        public String getVip_qq() {
            return vip_qq;
        }
    }
}
