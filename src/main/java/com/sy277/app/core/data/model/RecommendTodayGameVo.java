/*
 * Holds one game entry as nullable fields with plain getters and setters: a RecommendLabel, a list
 * of RecommendLabel, String fields and several Integer fields. Strings default to "", Integers to
 * 0, the list to a new empty ArrayList and first_label to null. Setters store what they get, null
 * included, and getters return the stored values and references unchanged. Unlike in
 * RecommendNewGameVo, has_coupon here is an Integer.
 */
package com.sy277.app.core.data.model;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Built through the implicit no-argument constructor only; each field is then filled by its
 * setter.
 */
public final class RecommendTodayGameVo {
    /**
     * The only field with no initializer, so it reads null on a fresh instance.
     */
    @Nullable
    private RecommendLabel first_label;
    @Nullable
    private String client_package_name = "";
    @Nullable
    private String client_size = "";
    @Nullable
    private String client_type = "";
    @Nullable
    private String client_version_code = "";
    @Nullable
    private String client_version_name = "";
    /**
     * A fresh empty ArrayList per instance; getGame_labels returns this very list, so changes made
     * through it alter this object.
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
    private String pic_url = "";
    @Nullable
    private String gameid = "";
    /**
     * Integer fields such as this one start at 0 but are boxed and nullable: unboxing into an int
     * after a setter stored null throws NullPointerException.
     */
    @Nullable
    private Integer gameid_type = 0;
    @Nullable
    private String gamename = "";
    @Nullable
    private String gameshort = "";
    @Nullable
    private String genre_str = "";
    @Nullable
    private String max_rate = "";
    @Nullable
    private String online_time = "";
    @Nullable
    private String payrate = "";
    @Nullable
    private String video_pic = "";
    @Nullable
    private String video_url = "";
    @Nullable
    private String android_url = "";
    /**
     * Numeric here, whereas RecommendNewGameVo keeps has_coupon as a String; the two values cannot
     * be compared without converting one.
     */
    @Nullable
    private Integer has_coupon = 0;
    /**
     * Defaults to 0 like the other Integer fields; the class itself never reads it, so what each
     * value means is decided by callers.
     */
    @Nullable
    private Integer hide_discount_label = 0;
    @Nullable
    private Integer is_flash = 0;
    /**
     * discount and flash_discount are text fields, separate from the Integer flags; any arithmetic
     * on them needs parsing that handles "" and null.
     */
    @Nullable
    private String discount = "";
    @Nullable
    private String flash_discount = "";
    @Nullable
    private Integer flash_type = 0;

    /**
     * Getters return fields directly, so a stored null or "" reaches the caller unchanged.
     */
    @Nullable
    public final String getAndroid_url() {
        return this.android_url;
    }

    @Nullable
    public final String getClient_package_name() {
        return this.client_package_name;
    }

    @Nullable
    public final String getClient_size() {
        return this.client_size;
    }

    @Nullable
    public final String getClient_type() {
        return this.client_type;
    }

    @Nullable
    public final String getClient_version_code() {
        return this.client_version_code;
    }

    @Nullable
    public final String getClient_version_name() {
        return this.client_version_name;
    }

    @Nullable
    public final String getDiscount() {
        return this.discount;
    }

    @Nullable
    public final RecommendLabel getFirst_label() {
        return this.first_label;
    }

    @Nullable
    public final String getFlash_discount() {
        return this.flash_discount;
    }

    /**
     * Returns the boxed value; a caller writing int t = getFlash_type() gets a
     * NullPointerException if null was stored.
     */
    @Nullable
    public final Integer getFlash_type() {
        return this.flash_type;
    }

    @Nullable
    public final List<RecommendLabel> getGame_labels() {
        return this.game_labels;
    }

    @Nullable
    public final String getGame_summary() {
        return this.game_summary;
    }

    @Nullable
    public final String getGame_type() {
        return this.game_type;
    }

    @Nullable
    public final String getGameicon() {
        return this.gameicon;
    }

    @Nullable
    public final String getGameid() {
        return this.gameid;
    }

    @Nullable
    public final Integer getGameid_type() {
        return this.gameid_type;
    }

    @Nullable
    public final String getGamename() {
        return this.gamename;
    }

    @Nullable
    public final String getGameshort() {
        return this.gameshort;
    }

    @Nullable
    public final String getGenre_str() {
        return this.genre_str;
    }

    @Nullable
    public final Integer getHas_coupon() {
        return this.has_coupon;
    }

    @Nullable
    public final Integer getHide_discount_label() {
        return this.hide_discount_label;
    }

    @Nullable
    public final String getMax_rate() {
        return this.max_rate;
    }

    @Nullable
    public final String getOnline_time() {
        return this.online_time;
    }

    @Nullable
    public final String getPayrate() {
        return this.payrate;
    }

    /**
     * pic_url and gameicon are independent fields; setting one leaves the other at its own value.
     */
    @Nullable
    public final String getPic_url() {
        return this.pic_url;
    }

    @Nullable
    public final String getVideo_pic() {
        return this.video_pic;
    }

    @Nullable
    public final String getVideo_url() {
        return this.video_url;
    }

    /**
     * Reads is_flash; this accessor pair uses the names is_flash() and set_flash instead of the
     * getX/setX form of the other accessors.
     */
    @Nullable
    public final Integer is_flash() {
        return this.is_flash;
    }

    public final void setAndroid_url(@Nullable String android_url) {
        this.android_url = android_url;
    }

    public final void setClient_package_name(@Nullable String client_package_name) {
        this.client_package_name = client_package_name;
    }

    public final void setClient_size(@Nullable String client_size) {
        this.client_size = client_size;
    }

    public final void setClient_type(@Nullable String client_type) {
        this.client_type = client_type;
    }

    public final void setClient_version_code(@Nullable String client_version_code) {
        this.client_version_code = client_version_code;
    }

    public final void setClient_version_name(@Nullable String client_version_name) {
        this.client_version_name = client_version_name;
    }

    public final void setDiscount(@Nullable String discount) {
        this.discount = discount;
    }

    public final void setFirst_label(@Nullable RecommendLabel first_label) {
        this.first_label = first_label;
    }

    public final void setFlash_discount(@Nullable String flash_discount) {
        this.flash_discount = flash_discount;
    }

    public final void setFlash_type(@Nullable Integer flash_type) {
        this.flash_type = flash_type;
    }

    /**
     * Stores the caller's list reference without copying; null is accepted and replaces the
     * empty-list default.
     */
    public final void setGame_labels(@Nullable List<RecommendLabel> game_labels) {
        this.game_labels = game_labels;
    }

    public final void setGame_summary(@Nullable String game_summary) {
        this.game_summary = game_summary;
    }

    public final void setGame_type(@Nullable String game_type) {
        this.game_type = game_type;
    }

    public final void setGameicon(@Nullable String gameicon) {
        this.gameicon = gameicon;
    }

    public final void setGameid(@Nullable String gameid) {
        this.gameid = gameid;
    }

    public final void setGameid_type(@Nullable Integer gameid_type) {
        this.gameid_type = gameid_type;
    }

    public final void setGamename(@Nullable String gamename) {
        this.gamename = gamename;
    }

    public final void setGameshort(@Nullable String gameshort) {
        this.gameshort = gameshort;
    }

    public final void setGenre_str(@Nullable String genre_str) {
        this.genre_str = genre_str;
    }

    /**
     * Accepts null, after which getHas_coupon returns null instead of the 0 default.
     */
    public final void setHas_coupon(@Nullable Integer has_coupon) {
        this.has_coupon = has_coupon;
    }

    public final void setHide_discount_label(@Nullable Integer hide_discount_label) {
        this.hide_discount_label = hide_discount_label;
    }

    public final void setMax_rate(@Nullable String max_rate) {
        this.max_rate = max_rate;
    }

    public final void setOnline_time(@Nullable String online_time) {
        this.online_time = online_time;
    }

    public final void setPayrate(@Nullable String payrate) {
        this.payrate = payrate;
    }

    public final void setPic_url(@Nullable String pic_url) {
        this.pic_url = pic_url;
    }

    public final void setVideo_pic(@Nullable String video_pic) {
        this.video_pic = video_pic;
    }

    public final void setVideo_url(@Nullable String video_url) {
        this.video_url = video_url;
    }

    /**
     * Writes is_flash; null is stored as is, so readers must check for it before unboxing.
     */
    public final void set_flash(@Nullable Integer is_flash) {
        this.is_flash = is_flash;
    }
}
