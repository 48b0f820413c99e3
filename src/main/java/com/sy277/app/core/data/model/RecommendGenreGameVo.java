/*
 * Holds the data for one game recommended by genre, as plain mutable properties with one getter
 * and one setter per field and no logic beyond assignment. Its fields match RecommendGameVo's
 * except that it adds max_rate and has no first_label. All String fields default to "", is_flash
 * to 0 and game_labels to an empty ArrayList, so a new instance has no null fields at all. Setters
 * accept null and store arguments unchanged, so a value read back is exactly the last one set.
 */
package com.sy277.app.core.data.model;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * @description : 推荐游戏中按类型推荐的单个游戏数据
 */
public final class RecommendGenreGameVo {
    @Nullable
    private String android_url = "";
    @Nullable
    private String client_package_name = "";
    @Nullable
    private String client_size = "";
    @Nullable
    private String client_type = "";
    /**
     * Kept as a String, so ordering versions needs an explicit parse by the caller; the "" default
     * would fail Integer.parseInt with NumberFormatException.
     */
    @Nullable
    private String client_version_code = "";
    @Nullable
    private String client_version_name = "";
    @Nullable
    private String content_id = "";
    @Nullable
    private String discount = "";
    @Nullable
    private String flash_discount = "";
    @Nullable
    private String flash_discount_endtime = "";
    /**
     * Begins as an empty mutable ArrayList, so iterating a new instance never meets null; the
     * getter returns this very list, so edits made through it change this object.
     */
    @Nullable
    private List<RecommendLabel> game_labels = new ArrayList<>();
    @Nullable
    private String game_summary = "";
    @Nullable
    private String game_type = "";
    @Nullable
    private String gameicon = "";
    @Nullable
    private String gameid = "";
    @Nullable
    private String gameid_type = "";
    @Nullable
    private String gamename = "";
    @Nullable
    private String gameshort = "";
    @Nullable
    private String genre_str = "";
    @Nullable
    private String has_coupon = "";
    @Nullable
    private String hide_discount_label = "";
    @Nullable
    private String id = "";
    @Nullable
    private String ios_url = "";
    /**
     * Boxed Integer defaulting to 0. It accepts null through set_flash(null), after which
     * auto-unboxing the value from is_flash() throws NullPointerException.
     */
    @Nullable
    private Integer is_flash = 0;
    /**
     * Appears only in this class, not in RecommendGameVo. Like the other text fields it is stored
     * unparsed and starts as "", so any numeric use needs a parse and a guard for the empty
     * default.
     */
    @Nullable
    private String max_rate = "";
    @Nullable
    private String offline = "";
    @Nullable
    private String online_time = "";
    @Nullable
    private String payrate = "";
    @Nullable
    private String pic_url = "";
    @Nullable
    private String video_pic = "";
    /**
     * Defaults to "" like the other URL fields, so an empty check and a null check are both needed
     * to tell whether any video is present.
     */
    @Nullable
    private String video_url = "";

    @Nullable
    public final String getAndroid_url() {
        return android_url;
    }

    public final void setAndroid_url(@Nullable String android_url) {
        this.android_url = android_url;
    }

    @Nullable
    public final String getClient_package_name() {
        return client_package_name;
    }

    public final void setClient_package_name(@Nullable String client_package_name) {
        this.client_package_name = client_package_name;
    }

    @Nullable
    public final String getClient_size() {
        return client_size;
    }

    public final void setClient_size(@Nullable String client_size) {
        this.client_size = client_size;
    }

    @Nullable
    public final String getClient_type() {
        return client_type;
    }

    public final void setClient_type(@Nullable String client_type) {
        this.client_type = client_type;
    }

    @Nullable
    public final String getClient_version_code() {
        return client_version_code;
    }

    public final void setClient_version_code(@Nullable String client_version_code) {
        this.client_version_code = client_version_code;
    }

    @Nullable
    public final String getClient_version_name() {
        return client_version_name;
    }

    public final void setClient_version_name(@Nullable String client_version_name) {
        this.client_version_name = client_version_name;
    }

    @Nullable
    public final String getContent_id() {
        return content_id;
    }

    public final void setContent_id(@Nullable String content_id) {
        this.content_id = content_id;
    }

    @Nullable
    public final String getDiscount() {
        return discount;
    }

    public final void setDiscount(@Nullable String discount) {
        this.discount = discount;
    }

    @Nullable
    public final String getFlash_discount() {
        return flash_discount;
    }

    public final void setFlash_discount(@Nullable String flash_discount) {
        this.flash_discount = flash_discount;
    }

    @Nullable
    public final String getFlash_discount_endtime() {
        return flash_discount_endtime;
    }

    public final void setFlash_discount_endtime(@Nullable String flash_discount_endtime) {
        this.flash_discount_endtime = flash_discount_endtime;
    }

    @Nullable
    public final List<RecommendLabel> getGame_labels() {
        return game_labels;
    }

    /**
     * Keeps the caller's list reference without copying: later changes to that list are visible
     * here, and passing null makes getGame_labels() return null.
     */
    public final void setGame_labels(@Nullable List<RecommendLabel> game_labels) {
        this.game_labels = game_labels;
    }

    @Nullable
    public final String getGame_summary() {
        return game_summary;
    }

    public final void setGame_summary(@Nullable String game_summary) {
        this.game_summary = game_summary;
    }

    @Nullable
    public final String getGame_type() {
        return game_type;
    }

    public final void setGame_type(@Nullable String game_type) {
        this.game_type = game_type;
    }

    @Nullable
    public final String getGameicon() {
        return gameicon;
    }

    public final void setGameicon(@Nullable String gameicon) {
        this.gameicon = gameicon;
    }

    @Nullable
    public final String getGameid() {
        return gameid;
    }

    public final void setGameid(@Nullable String gameid) {
        this.gameid = gameid;
    }

    @Nullable
    public final String getGameid_type() {
        return gameid_type;
    }

    public final void setGameid_type(@Nullable String gameid_type) {
        this.gameid_type = gameid_type;
    }

    @Nullable
    public final String getGamename() {
        return gamename;
    }

    public final void setGamename(@Nullable String gamename) {
        this.gamename = gamename;
    }

    @Nullable
    public final String getGameshort() {
        return gameshort;
    }

    public final void setGameshort(@Nullable String gameshort) {
        this.gameshort = gameshort;
    }

    @Nullable
    public final String getGenre_str() {
        return genre_str;
    }

    public final void setGenre_str(@Nullable String genre_str) {
        this.genre_str = genre_str;
    }

    @Nullable
    public final String getHas_coupon() {
        return has_coupon;
    }

    public final void setHas_coupon(@Nullable String has_coupon) {
        this.has_coupon = has_coupon;
    }

    @Nullable
    public final String getHide_discount_label() {
        return hide_discount_label;
    }

    public final void setHide_discount_label(@Nullable String hide_discount_label) {
        this.hide_discount_label = hide_discount_label;
    }

    @Nullable
    public final String getId() {
        return id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public final String getIos_url() {
        return ios_url;
    }

    public final void setIos_url(@Nullable String ios_url) {
        this.ios_url = ios_url;
    }

    /**
     * Read through is_flash() and written through set_flash(), names that break the getX/setX
     * pattern the other members use, so callers must use these exact names.
     */
    @Nullable
    public final Integer is_flash() {
        return is_flash;
    }

    public final void set_flash(@Nullable Integer is_flash) {
        this.is_flash = is_flash;
    }

    @Nullable
    public final String getMax_rate() {
        return max_rate;
    }

    public final void setMax_rate(@Nullable String max_rate) {
        this.max_rate = max_rate;
    }

    @Nullable
    public final String getOffline() {
        return offline;
    }

    public final void setOffline(@Nullable String offline) {
        this.offline = offline;
    }

    @Nullable
    public final String getOnline_time() {
        return online_time;
    }

    public final void setOnline_time(@Nullable String online_time) {
        this.online_time = online_time;
    }

    @Nullable
    public final String getPayrate() {
        return payrate;
    }

    public final void setPayrate(@Nullable String payrate) {
        this.payrate = payrate;
    }

    @Nullable
    public final String getPic_url() {
        return pic_url;
    }

    public final void setPic_url(@Nullable String pic_url) {
        this.pic_url = pic_url;
    }

    @Nullable
    public final String getVideo_pic() {
        return video_pic;
    }

    public final void setVideo_pic(@Nullable String video_pic) {
        this.video_pic = video_pic;
    }

    @Nullable
    public final String getVideo_url() {
        return video_url;
    }

    public final void setVideo_url(@Nullable String video_url) {
        this.video_url = video_url;
    }
}
