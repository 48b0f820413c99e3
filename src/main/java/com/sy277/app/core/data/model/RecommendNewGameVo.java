/*
 * Holds one game entry as a nullable RecommendLabel, two nullable lists (RecommendNewGameCouponVo
 * records and RecommendLabel items) and a set of nullable String fields, each reached through a
 * plain getter and setter. String fields default to "", the lists to fresh empty ArrayLists and
 * first_label to null, so a new instance gives non-null values for everything but first_label. The
 * setters store what they receive without checks or copies, and the getters hand back the stored
 * references, so callers share list objects with this instance.
 */
package com.sy277.app.core.data.model;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Has only the implicit no-argument constructor; all state is set field by field through the
 * setters.
 */
public final class RecommendNewGameVo {
    /**
     * first_label has no initializer, so unlike every other field it is null on a new instance;
     * read it with a null check.
     */
    @Nullable
    private RecommendLabel first_label;
    @Nullable
    private String begintime = "";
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
     * Each instance gets its own empty ArrayList here, so getCoupon_list can be iterated without a
     * null check until setCoupon_list(null) is called; instances never share this default list.
     */
    @Nullable
    private List<RecommendNewGameCouponVo> coupon_list = new ArrayList<>();
    @Nullable
    private String endtime = "";
    @Nullable
    private String game_label = "";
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
    private String gamename = "";
    @Nullable
    private String gameshort = "";
    @Nullable
    private String genre_str = "";
    /**
     * has_coupon is a String here, while RecommendTodayGameVo keeps a field of the same name as an
     * Integer; code moving data between the two must convert.
     */
    @Nullable
    private String has_coupon = "";
    @Nullable
    private String lb_sort = "";
    /**
     * max_rate and payrate are kept as text; numeric use needs parsing that copes with both "" and
     * null.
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
    private String video_pic = "";
    @Nullable
    private String video_url = "";

    /**
     * Getters return fields directly with no fallback to "", so a null stored by a setter reaches
     * the caller.
     */
    @Nullable
    public final String getBegintime() {
        return this.begintime;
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

    /**
     * Returns the live list, not a copy: adding or removing through it changes this object's
     * coupon_list.
     */
    @Nullable
    public final List<com.sy277.app.core.data.model.RecommendNewGameCouponVo> getCoupon_list() {
        return this.coupon_list;
    }

    @Nullable
    public final String getEndtime() {
        return this.endtime;
    }

    @Nullable
    public final RecommendLabel getFirst_label() {
        return this.first_label;
    }

    @Nullable
    public final String getGame_label() {
        return this.game_label;
    }

    @Nullable
    public final List<RecommendLabel> getGame_labels() {
        // Same sharing as getCoupon_list: the returned list is the stored one.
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
    public final String getHas_coupon() {
        return this.has_coupon;
    }

    @Nullable
    public final String getLb_sort() {
        return this.lb_sort;
    }

    @Nullable
    public final String getMax_rate() {
        return this.max_rate;
    }

    @Nullable
    public final String getOffline() {
        return this.offline;
    }

    @Nullable
    public final String getOnline_time() {
        return this.online_time;
    }

    @Nullable
    public final String getPayrate() {
        return this.payrate;
    }

    @Nullable
    public final String getVideo_pic() {
        return this.video_pic;
    }

    @Nullable
    public final String getVideo_url() {
        return this.video_url;
    }

    public final void setBegintime(@Nullable String begintime) {
        this.begintime = begintime;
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

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; null is accepted and stored.
     */
    public final void setCoupon_list(@Nullable List<com.sy277.app.core.data.model.RecommendNewGameCouponVo> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public final void setEndtime(@Nullable String endtime) {
        this.endtime = endtime;
    }

    /**
     * Accepts null, which restores the same state as a new instance.
     */
    public final void setFirst_label(@Nullable RecommendLabel first_label) {
        this.first_label = first_label;
    }

    public final void setGame_label(@Nullable String game_label) {
        this.game_label = game_label;
    }

    /**
     * Stores the given list as is; passing null makes getGame_labels return null, which differs
     * from the empty-list default.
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

    public final void setGamename(@Nullable String gamename) {
        this.gamename = gamename;
    }

    public final void setGameshort(@Nullable String gameshort) {
        this.gameshort = gameshort;
    }

    public final void setGenre_str(@Nullable String genre_str) {
        this.genre_str = genre_str;
    }

    public final void setHas_coupon(@Nullable String has_coupon) {
        this.has_coupon = has_coupon;
    }

    public final void setLb_sort(@Nullable String lb_sort) {
        this.lb_sort = lb_sort;
    }

    public final void setMax_rate(@Nullable String max_rate) {
        this.max_rate = max_rate;
    }

    public final void setOffline(@Nullable String offline) {
        this.offline = offline;
    }

    public final void setOnline_time(@Nullable String online_time) {
        this.online_time = online_time;
    }

    public final void setPayrate(@Nullable String payrate) {
        this.payrate = payrate;
    }

    public final void setVideo_pic(@Nullable String video_pic) {
        this.video_pic = video_pic;
    }

    /**
     * Last setter; like the rest it does no trimming or validation, so empty or malformed text is
     * stored as given.
     */
    public final void setVideo_url(@Nullable String video_url) {
        this.video_url = video_url;
    }
}
