/*
 * A plain holder filled from JSON by field name, so the snake_case fields must keep the server's
 * key names. When the answer leaves a key out, the number fields stay 0 and the string fields stay
 * null, and holders should allow for both.
 */
package com.sy277.app.core.data.model.community;

/**
 * The community card of a user shown beside a comment or a reply: id, nickname, icon and levels.
 */
public class CommunityInfoVo {
    private int user_id;
    private String user_nickname;
    private String user_icon;
    private int user_level;
    private int vip_level;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }
}
