/*
 * Carries the user's session and profile in data, next to loginAccount, which the answer does not
 * fill. Unlike most answers here, both the wrapper and every DataBean field have setters, so the
 * app can build or edit this object after parsing. UserInfoModel hands out the DataBean as the
 * current user, and CommunityRepository.refreshUserData reads its uid, token and username to fetch
 * the profile again.
 */
package com.sy277.app.core.data.model.user;

import com.sy277.app.core.data.model.BaseVo;

/**
 * Answer of login, auto_login and get_userinfo: the user's session and profile. loginAccount is
 * the account name the user typed, set by LoginRepository.
 */
public class UserInfoVo extends BaseVo {
    private DataBean data;
    /**
     * loginAccount sits beside data, not inside it, so setData replaces the profile and keeps the
     * typed account name.
     */
    private String loginAccount;

    public DataBean getData() {
        return data;
    }

    /**
     * setData swaps the whole DataBean at once; a null argument leaves getData returning null for
     * later readers.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    /**
     * The getters return each stored value as it is; no field is checked or derived on the way in
     * or out.
     */
    public static class DataBean {
        /**
         * uid, token and username together are what refreshUserData passes straight to getUserInfo
         * to reload this profile.
         */
        private int uid;
        private String username;
        private String token;
        private String auth;
        private String password;
        private String user_nickname;
        private String user_icon;
        private String mobile;
        private String real_name;
        private String idcard;
        /**
         * Int fields absent from the answer read 0, so a vip_level of 0 cannot be told apart from
         * a missing value.
         */
        private int vip_level;
        private int user_level;
        /**
         * integral is the points value that refreshUserData reloads after a points exchange;
         * setIntegral changes only the local copy.
         */
        private int integral;
        private int act_num;
        /**
         * pingtaibi arrives as a String while chongzhi is a float, so arithmetic on pingtaibi
         * needs parsing first.
         */
        private String pingtaibi;
        private float chongzhi;
        private int is_special;
        private String tgid;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public int getVip_level() {
            return vip_level;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public int getUser_level() {
            return user_level;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getAct_num() {
            return act_num;
        }

        public void setAct_num(int act_num) {
            this.act_num = act_num;
        }

        public String getPingtaibi() {
            return pingtaibi;
        }

        public void setPingtaibi(String pingtaibi) {
            this.pingtaibi = pingtaibi;
        }

        public float getChongzhi() {
            return chongzhi;
        }

        public void setChongzhi(float chongzhi) {
            this.chongzhi = chongzhi;
        }

        public int getIs_special() {
            return is_special;
        }

        public void setIs_special(int is_special) {
            this.is_special = is_special;
        }

        public String getTgid() {
            return tgid;
        }

        public void setTgid(String tgid) {
            this.tgid = tgid;
        }
    }
}
