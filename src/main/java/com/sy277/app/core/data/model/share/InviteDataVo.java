/*
 * Models the invite answer as nested beans: the envelope's DataBean holds the share link and intro
 * plus an InviteInfoBean of counts. InviteDataInfoVo is a separate, flat bean of per-channel share
 * texts, and nothing in this class links it to DataBean. Every field is a read-only string, so any
 * key the payload lacks reads as null.
 */
package com.sy277.app.core.data.model.share;

import com.sy277.app.core.data.model.BaseVo;

/**
 * Answer of the invite calls: the link and text to share, the user's invite counts, and the texts
 * that the invite dialog shares to each channel.
 */
public class InviteDataVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String share_url;
        private String share_intro;
        /**
         * Null when the payload has no invite_info object; check it before reading the counts.
         */
        private InviteInfoBean invite_info;

        public String getShare_url() {
            return share_url;
        }

        public String getShare_intro() {
            return share_intro;
        }

        public InviteInfoBean getInvite_info() {
            return invite_info;
        }
    }

    public static class InviteInfoBean {
        /**
         * Both counts arrive as strings, so parse them before any arithmetic or comparison.
         */
        private String invite_count;
        private String pay_count_50;

        public String getInvite_count() {
            return invite_count;
        }

        public String getPay_count_50() {
            return pay_count_50;
        }
    }

    /** What the invite dialog shares: the link, its icon and one title and text per channel. */
    public static class InviteDataInfoVo {
        /**
         * One url and one icon serve every channel; the class keeps no per-channel copies of them.
         */
        private String url;
        private String icon;
        private String wx_title;
        private String wx_description;
        private String wx_group;
        private String qq_title;
        private String qq_description;
        /**
         * This channel has only a description; the class has no title field for it.
         */
        private String qqzone_description;
        private String copy_title;
        private String copy_description;

        public String getUrl() {
            return url;
        }

        public String getIcon() {
            return icon;
        }

        public String getWx_title() {
            return wx_title;
        }

        public String getWx_description() {
            return wx_description;
        }

        public String getWx_group() {
            return wx_group;
        }

        public String getQq_title() {
            return qq_title;
        }

        public String getQq_description() {
            return qq_description;
        }

        public String getQqzone_description() {
            return qqzone_description;
        }

        public String getCopy_title() {
            return copy_title;
        }

        public String getCopy_description() {
            return copy_description;
        }
    }
}
