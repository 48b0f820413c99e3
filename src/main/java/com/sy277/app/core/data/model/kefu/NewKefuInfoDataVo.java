/*
 * Models a BaseVo response whose payload, data, is a DataVo holding a phone string, an email
 * string and two KefuData objects under h5_kf and jy_kf. KefuData is a flat set of String fields
 * plus one int, is_yinxiao, each with a getter and setter and no other logic. DataVo and KefuData
 * are inner classes, not static ones, so each instance is tied to an enclosing NewKefuInfoDataVo.
 * Outside code cannot create one with a bare new.
 */
package com.sy277.app.core.data.model.kefu;

import com.sy277.app.core.data.model.BaseVo;

public class NewKefuInfoDataVo extends BaseVo {

    /**
     * Explicitly null at start, so getData returns null until setData runs; callers must check it
     * before reaching the nested values.
     */
    private DataVo data = null;

    public DataVo getData() {
        return data;
    }

    public void setData(DataVo data) {
        this.data = data;
    }

    /**
     * Creating one from outside needs an enclosing instance, as in outer.new DataVo(). Its fields
     * are package-private and start null.
     */
    public class DataVo {

        /**
         * h5_kf and jy_kf are separate KefuData objects: setting one leaves the other unchanged,
         * and either may be null.
         */
        KefuData h5_kf;
        String kefu_phone;
        KefuData jy_kf;
        String ts_email;

        public KefuData getH5_kf() {
            return h5_kf;
        }

        public String getKefu_phone() {
            return kefu_phone;
        }

        public KefuData getJy_kf() {
            return jy_kf;
        }

        public String getTs_email() {
            return ts_email;
        }

        public void setH5_kf(KefuData h5_kf) {
            this.h5_kf = h5_kf;
        }

        public void setKefu_phone(String kefu_phone) {
            this.kefu_phone = kefu_phone;
        }

        public void setJy_kf(KefuData jy_kf) {
            this.jy_kf = jy_kf;
        }

        public void setTs_email(String ts_email) {
            this.ts_email = ts_email;
        }
    }

    /**
     * Like DataVo, this is an inner class that needs an enclosing NewKefuInfoDataVo instance, as
     * in outer.new KefuData(). All fields are package-private and start null, except is_yinxiao,
     * which starts at 0.
     */
    public class KefuData {

        String qq_num;
        String qq_qun;
        String qq_qun_key;
        String wx_gzh;
        String facebook_url;
        String facebook_title;
        String facebook_content;
        String messenger_url;
        String messenger_title;
        String messenger_content;
        String line_messenger;
        String weibo_url;
        String yinxiao_url;
        int is_yinxiao;

        public String getQq_num() {
            return qq_num;
        }

        public String getQq_qun() {
            return qq_qun;
        }

        public String getQq_qun_key() {
            return qq_qun_key;
        }

        public String getWx_gzh() {
            return wx_gzh;
        }

        public String getFacebook_url() {
            return facebook_url;
        }

        public String getFacebook_title() {
            return facebook_title;
        }

        public String getFacebook_content() {
            return facebook_content;
        }

        public String getMessenger_url() {
            return messenger_url;
        }

        public String getMessenger_title() {
            return messenger_title;
        }

        public String getMessenger_content() {
            return messenger_content;
        }

        public String getLine_messenger() {
            return line_messenger;
        }

        public String getWeibo_url() {
            return weibo_url;
        }

        public String getYinxiao_url() {
            return yinxiao_url;
        }

        /**
         * Returns 0 when never set, since an int field has no null state, so callers cannot tell
         * an unset value from an explicit 0.
         */
        public int getIs_yinxiao() {
            return is_yinxiao;
        }

        public void setQq_num(String qq_num) {
            this.qq_num = qq_num;
        }

        public void setQq_qun(String qq_qun) {
            this.qq_qun = qq_qun;
        }

        public void setQq_qun_key(String qq_qun_key) {
            this.qq_qun_key = qq_qun_key;
        }

        public void setWx_gzh(String wx_gzh) {
            this.wx_gzh = wx_gzh;
        }

        public void setFacebook_url(String facebook_url) {
            this.facebook_url = facebook_url;
        }

        public void setFacebook_title(String facebook_title) {
            this.facebook_title = facebook_title;
        }

        public void setFacebook_content(String facebook_content) {
            this.facebook_content = facebook_content;
        }

        public void setMessenger_url(String messenger_url) {
            this.messenger_url = messenger_url;
        }

        public void setMessenger_title(String messenger_title) {
            this.messenger_title = messenger_title;
        }

        public void setMessenger_content(String messenger_content) {
            this.messenger_content = messenger_content;
        }

        public void setLine_messenger(String line_messenger) {
            this.line_messenger = line_messenger;
        }

        public void setWeibo_url(String weibo_url) {
            this.weibo_url = weibo_url;
        }

        public void setYinxiao_url(String yinxiao_url) {
            this.yinxiao_url = yinxiao_url;
        }

        public void setIs_yinxiao(int is_yinxiao) {
            this.is_yinxiao = is_yinxiao;
        }
    }
}
