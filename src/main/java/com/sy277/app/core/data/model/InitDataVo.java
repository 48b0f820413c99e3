/*
 * Extends BaseVo with one DataBean that holds section titles, show switches, contact strings, sign
 * URLs, a theme object, an integer frame list and a MenuExtend list. DataBean is a plain holder:
 * every getter returns its field unchanged and every setter stores its argument unchanged, with no
 * checks or copying. Nothing in the class fills data, and some DataBean fields have getters but no
 * setters. InitModel keeps one instance of this class and reads the frame list from it.
 */
package com.sy277.app.core.data.model;

import com.sy277.app.core.data.model.splash.SplashVo;

import java.util.List;

public class InitDataVo extends BaseVo {
    /**
     * No setter exists for data, so getData returns null until something writes the field
     * directly; InitModel checks for that null.
     */
    private DataBean data;

    /**
     * Returns the same DataBean each time, so changes made through it stay in this object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Static nested, so an instance needs no outer InitDataVo.
     */
    public static class DataBean {

        /**
         * Plain titles are null until set and have no default, unlike the tj_ titles further down,
         * which start with fixed text.
         */
        private String new_title;

        private String jingpin_title;

        private String hot_title;

        /**
         * Held as an int that reads 0 until set; this class gives it no meaning or range.
         */
        private int is_cn_ip;

        private String ios_xiufu;
        /**
         * qq, email and qq_qun each have a matching _show field; all of them are Strings, so a
         * show setting here is text that readers must compare as text.
         */
        private String qq;
        /**
         * Public as well as behind a getter and setter, so it can be written either way; the same
         * holds for wx_gzh, facebook, sina_weibo and every tj_ field.
         */
        public String line_message;
        private String qq_show;
        private String email;
        private String email_show;
        private String qq_qun;
        private String qq_qun_show;
        public String wx_gzh;
        public String facebook;
        public String sina_weibo;

        /**
         * hot_new_module, s_c_t_button_show and the zk_ and h5_ groups below form parallel sets of
         * the same settings, each a String left null until set.
         */
        private String hot_new_module;
        /**
         * The tj_ fields start with defaults, fixed text for titles and 1 for every int field, and
         * keep them until replaced, so a reader sees null or 0 there only if something stores it.
         */
        public String tj_h5_hot_title = "大家都在玩";
        public int tj_lunbo = 1;
        public int tj_new_game_show = 1;
        public int tj_today_recommend_show = 1;

        public String tj_recommend_game_title= "精品游戏推荐";
        public int tj_role_dm_show = 1;
        public String tj_role_dm_title = "武侠";
        public int tj_role_sg_show = 1;
        public String tj_role_sg_title = "传奇";
        public int tj_role_xx_show = 1;
        public String tj_role_xx_title = "卡牌";
        public int tj_s_c_t_button_show = 1;
        public int tj_time_discount_game_show = 1;
        public String tj_discount_game_title = "送首充专区";
        /**
         * tj_s_c_t_button_show is an int that defaults to 1, while the plain, zk_ and h5_ versions
         * are Strings that default to null, so the two kinds need different checks.
         */
        private String s_c_t_button_show;
        private String zk_s_c_t_button_show;
        private String h5_s_c_t_button_show;

        private String zk_jingpin_title;
        private String zk_hot_title;
        private String zk_new_title;
        private String zk_hot_new_module;

        private String h5_jingpin_title;
        private String h5_hot_title;
        private String h5_hot_new_module;
        private String h5_new_title;

        /**
         * invite_type and wx_control are ints that read 0 until set.
         */
        private int invite_type;

        private int wx_control;

        /**
         * 推荐标题
         */
        private String recommend_title;
        private String zk_recommend_title;
        private String h5_recommend_title;

        /**
         * 推荐列表是否显示
         */
        private String recommend_show;
        /**
         * Like recommend_show, these are Strings rather than int switches like the tj_ ones, so a
         * show test compares text.
         */
        private String zk_recommend_show;
        private String h5_recommend_show;

        /**
         * Both sign URLs are stored as given; nothing here checks their form.
         */
        private String tf_sign_url;

        private String presonal_sign_url;

        /**
         * The theme reuses SplashVo's nested DataBean type and is null until set.
         */
        private SplashVo.AppStyleVo.DataBean theme;
        /**
         * InitModel.getFirstGameType reads this list, skips entries equal to 1234, and falls back
         * to 1 when the list is absent or holds nothing else.
         */
        private List<Integer> frame;
        /** The extra menu entries the server shows (BaseSplashActivity keeps them in AppModel). */
        private MenuExtend menu_extend;
        /** 1: the game videos are on. */
        private int video_open;
        /** 0: a download needs a logged-in user. */
        private int unlogin_download_open;

        /**
         * getMenu_extend, getVideo_open and getUnlogin_download_open have no setters in this
         * class, so their values come only from direct field writes; otherwise they stay null, 0
         * and 0.
         */
        public MenuExtend getMenu_extend() {
            return menu_extend;
        }

        public int getVideo_open() {
            return video_open;
        }

        public int getUnlogin_download_open() {
            return unlogin_download_open;
        }

        /**
         * The getters from here on return fields exactly as stored, with no fallback: an unset
         * String gives null and an unset int gives 0, apart from the tj_ fields with defaults.
         */
        public String getNew_title() {
            return new_title;
        }

        public String getJingpin_title() {
            return jingpin_title;
        }

        public String getHot_title() {
            return hot_title;
        }

        public String getQq() {
            return qq;
        }

        public String getQq_show() {
            return qq_show;
        }

        public String getEmail() {
            return email;
        }

        public String getEmail_show() {
            return email_show;
        }

        public String getQq_qun() {
            return qq_qun;
        }

        public String getQq_qun_show() {
            return qq_qun_show;
        }

        public String getWx_gzh() {
            return wx_gzh;
        }

        public String getHot_new_module() {
            return hot_new_module;
        }

        public String getS_c_t_button_show() {
            return s_c_t_button_show;
        }

        public String getZk_hot_title() {
            return zk_hot_title;
        }

        public String getZk_new_title() {
            return zk_new_title;
        }

        public String getZk_hot_new_module() {
            return zk_hot_new_module;
        }

        public String getZk_jingpin_title() {
            return zk_jingpin_title;
        }

        public String getZk_s_c_t_button_show() {
            return zk_s_c_t_button_show;
        }

        public String getH5_jingpin_title() {
            return h5_jingpin_title;
        }

        public String getH5_hot_title() {
            return h5_hot_title;
        }

        public String getH5_new_title() {
            return h5_new_title;
        }

        public String getH5_hot_new_module() {
            return h5_hot_new_module;
        }

        public String getH5_s_c_t_button_show() {
            return h5_s_c_t_button_show;
        }

        /**
         * These tj_ getters return the field defaults set above until something replaces them.
         */
        public String getTj_h5_hot_title() {
            return tj_h5_hot_title;
        }

        public int getTj_lunbo() {
            return tj_lunbo;
        }

        public int getTj_new_game_show() {
            return tj_new_game_show;
        }

        public int getTj_today_recommend_show() {
            return tj_today_recommend_show;
        }

        public String getTj_recommend_game_title() {
            return tj_recommend_game_title;
        }

        public int getTj_role_dm_show() {
            return tj_role_dm_show;
        }

        public String getTj_role_dm_title() {
            return tj_role_dm_title;
        }

        public int getTj_role_sg_show() {
            return tj_role_sg_show;
        }

        public String getTj_role_sg_title() {
            return tj_role_sg_title;
        }

        public int getTj_role_xx_show() {
            return tj_role_xx_show;
        }

        public String getTj_role_xx_title() {
            return tj_role_xx_title;
        }

        public int getTj_s_c_t_button_show() {
            return tj_s_c_t_button_show;
        }

        public int getTj_time_discount_game_show() {
            return tj_time_discount_game_show;
        }

        public String getTj_discount_game_title() {
            return tj_discount_game_title;
        }

        /**
         * Returns the same value as the public line_message field, so a direct write to that field
         * shows here.
         */
        public String getLine_message() {
            return line_message;
        }

        public String getIos_xiufu() {
            return ios_xiufu;
        }

        public int getIs_cn_ip() {
            return is_cn_ip;
        }

        public int getInvite_type() {
            return invite_type;
        }

        public int getWx_control() {
            return wx_control;
        }

        public String getZk_recommend_title() {
            return zk_recommend_title;
        }

        public String getH5_recommend_title() {
            return h5_recommend_title;
        }

        public String getRecommend_title() {
            return recommend_title;
        }

        public String getZk_recommend_show() {
            return zk_recommend_show;
        }

        public String getH5_recommend_show() {
            return h5_recommend_show;
        }

        /**
         * An unset value is null, so calling a method on the result throws NullPointerException.
         */
        public String getRecommend_show() {
            return recommend_show;
        }

        public SplashVo.AppStyleVo.DataBean getTheme() {
            return theme;
        }

        public String getTf_sign_url() {
            return tf_sign_url;
        }

        public String getPresonal_sign_url() {
            return presonal_sign_url;
        }

        /**
         * Null until set; InitModel treats null like an empty list.
         */
        public List<Integer> getFrame() {
            return frame;
        }

        public String getFacebook() {
            return facebook;
        }

        public String getSina_weibo() {
            return sina_weibo;
        }

        public void setNew_title(String new_title) {
            this.new_title = new_title;
        }

        public void setJingpin_title(String jingpin_title) {
            this.jingpin_title = jingpin_title;
        }

        public void setHot_title(String hot_title) {
            this.hot_title = hot_title;
        }

        /**
         * Any int is accepted, and no range is enforced.
         */
        public void setIs_cn_ip(int is_cn_ip) {
            this.is_cn_ip = is_cn_ip;
        }

        public void setIos_xiufu(String ios_xiufu) {
            this.ios_xiufu = ios_xiufu;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setLine_message(String line_message) {
            this.line_message = line_message;
        }

        public void setQq_show(String qq_show) {
            this.qq_show = qq_show;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmail_show(String email_show) {
            this.email_show = email_show;
        }

        public void setQq_qun(String qq_qun) {
            this.qq_qun = qq_qun;
        }

        public void setQq_qun_show(String qq_qun_show) {
            this.qq_qun_show = qq_qun_show;
        }

        public void setWx_gzh(String wx_gzh) {
            this.wx_gzh = wx_gzh;
        }

        public void setFacebook(String facebook) {
            this.facebook = facebook;
        }

        public void setSina_weibo(String sina_weibo) {
            this.sina_weibo = sina_weibo;
        }

        public void setHot_new_module(String hot_new_module) {
            this.hot_new_module = hot_new_module;
        }

        public void setS_c_t_button_show(String s_c_t_button_show) {
            this.s_c_t_button_show = s_c_t_button_show;
        }

        public void setZk_s_c_t_button_show(String zk_s_c_t_button_show) {
            this.zk_s_c_t_button_show = zk_s_c_t_button_show;
        }

        public void setH5_s_c_t_button_show(String h5_s_c_t_button_show) {
            this.h5_s_c_t_button_show = h5_s_c_t_button_show;
        }

        public void setZk_jingpin_title(String zk_jingpin_title) {
            this.zk_jingpin_title = zk_jingpin_title;
        }

        public void setZk_hot_title(String zk_hot_title) {
            this.zk_hot_title = zk_hot_title;
        }

        public void setZk_new_title(String zk_new_title) {
            this.zk_new_title = zk_new_title;
        }

        public void setZk_hot_new_module(String zk_hot_new_module) {
            this.zk_hot_new_module = zk_hot_new_module;
        }

        public void setH5_jingpin_title(String h5_jingpin_title) {
            this.h5_jingpin_title = h5_jingpin_title;
        }

        public void setH5_new_title(String h5_new_title) {
            this.h5_new_title = h5_new_title;
        }

        public void setH5_hot_title(String h5_hot_title) {
            this.h5_hot_title = h5_hot_title;
        }

        public void setH5_hot_new_module(String h5_hot_new_module) {
            this.h5_hot_new_module = h5_hot_new_module;
        }

        /**
         * Passing null or 0 to a tj_ setter replaces the field default for good; nothing restores
         * it afterwards.
         */
        public void setTj_h5_hot_title(String tj_h5_hot_title) {
            this.tj_h5_hot_title = tj_h5_hot_title;
        }

        public void setTj_lunbo(int tj_lunbo) {
            this.tj_lunbo = tj_lunbo;
        }

        public void setTj_new_game_show(int tj_new_game_show) {
            this.tj_new_game_show = tj_new_game_show;
        }

        public void setTj_today_recommend_show(int tj_today_recommend_show) {
            this.tj_today_recommend_show = tj_today_recommend_show;
        }

        public void setTj_recommend_game_title(String tj_recommend_game_title) {
            this.tj_recommend_game_title = tj_recommend_game_title;
        }

        public void setTj_role_dm_show(int tj_role_dm_show) {
            this.tj_role_dm_show = tj_role_dm_show;
        }

        public void setTj_role_dm_title(String tj_role_dm_title) {
            this.tj_role_dm_title = tj_role_dm_title;
        }

        /**
         * The show setters take ints; this class attaches no meaning to values other than the
         * default 1.
         */
        public void setTj_role_sg_show(int tj_role_sg_show) {
            this.tj_role_sg_show = tj_role_sg_show;
        }

        public void setTj_role_sg_title(String tj_role_sg_title) {
            this.tj_role_sg_title = tj_role_sg_title;
        }

        public void setTj_role_xx_show(int tj_role_xx_show) {
            this.tj_role_xx_show = tj_role_xx_show;
        }

        public void setTj_role_xx_title(String tj_role_xx_title) {
            this.tj_role_xx_title = tj_role_xx_title;
        }

        public void setTj_s_c_t_button_show(int tj_s_c_t_button_show) {
            this.tj_s_c_t_button_show = tj_s_c_t_button_show;
        }

        public void setTj_time_discount_game_show(int tj_time_discount_game_show) {
            this.tj_time_discount_game_show = tj_time_discount_game_show;
        }

        public void setTj_discount_game_title(String tj_discount_game_title) {
            this.tj_discount_game_title = tj_discount_game_title;
        }

        public void setInvite_type(int invite_type) {
            this.invite_type = invite_type;
        }

        public void setWx_control(int wx_control) {
            this.wx_control = wx_control;
        }

        public void setZk_recommend_title(String zk_recommend_title) {
            this.zk_recommend_title = zk_recommend_title;
        }

        public void setH5_recommend_title(String h5_recommend_title) {
            this.h5_recommend_title = h5_recommend_title;
        }

        public void setRecommend_title(String recommend_title) {
            this.recommend_title = recommend_title;
        }

        public void setZk_recommend_show(String zk_recommend_show) {
            this.zk_recommend_show = zk_recommend_show;
        }

        public void setH5_recommend_show(String h5_recommend_show) {
            this.h5_recommend_show = h5_recommend_show;
        }

        public void setRecommend_show(String recommend_show) {
            this.recommend_show = recommend_show;
        }

        /**
         * Stores the theme reference, so later changes to that object show through getTheme.
         */
        public void setTheme(SplashVo.AppStyleVo.DataBean theme) {
            this.theme = theme;
        }

        public void setTf_sign_url(String tf_sign_url) {
            this.tf_sign_url = tf_sign_url;
        }

        public void setPresonal_sign_url(String presonal_sign_url) {
            this.presonal_sign_url = presonal_sign_url;
        }

        /**
         * Keeps the caller's list rather than a copy, so later edits to it show in getFrame and in
         * InitModel.getFirstGameType.
         */
        public void setFrame(List<Integer> frame) {
            this.frame = frame;
        }
    }

    /**
     * An entry of the extra menu the server sends at start (menu_extend); kept as a whole.
     */
    public static class MenuItem {
    }

    /** The init answer's menu_extend: its entries. */
    public static class MenuExtend {
        /**
         * No setter exists, so the list stays null unless written directly; getList can return
         * null as well as an empty list.
         */
        private List<MenuItem> list;

        /**
         * Returns the list itself, so callers share it with this object.
         */
        public List<MenuItem> getList() {
            return list;
        }
    }
}
