/*
 * Holds one game within a limited-time discount entry as plain mutable properties with a getter
 * and setter per field and no other logic. It carries a smaller field set than RecommendGameVo:
 * the display, discount and timing fields remain, while the download URLs, package and version
 * fields, ids other than gameid, and labels are absent. All String fields start as "" and is_flash
 * starts at 0, so a new instance has no null fields. Every setter stores its argument unchanged,
 * null included, so readers must still null-check.
 */
package com.sy277.app.core.data.model;

import org.jetbrains.annotations.Nullable;

/**
 * @description : 限时特惠中单个游戏信息
 */
public final class RecommendLimitDiscountGameItem {
    /**
     * Defaults to "" rather than null, so a new item returns an empty string here; the same
     * default applies to every String field in this class.
     */
    @Nullable
    private String client_type = "";
    @Nullable
    private String discount = "";
    @Nullable
    private String flash_discount = "";
    /**
     * Stored as raw text with no format imposed or checked, and nothing here relates it to
     * is_flash or flash_discount; any parsing and comparison is left to the caller.
     */
    @Nullable
    private String flash_discount_endtime = "";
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
    @Nullable
    private String hide_discount_label = "";
    /**
     * Boxed Integer starting at 0. set_flash(null) is allowed, and auto-unboxing the result of
     * is_flash() afterwards throws NullPointerException.
     */
    @Nullable
    private Integer is_flash = 0;
    @Nullable
    private String offline = "";
    @Nullable
    private String online_time = "";
    @Nullable
    private String payrate = "";
    /**
     * Unlike RecommendGameVo, this item has no pic_url, so video_pic is the only picture field
     * carried here.
     */
    @Nullable
    private String video_pic = "";
    @Nullable
    private String video_url = "";

    @Nullable
    public final String getClient_type() {
        return client_type;
    }

    public final void setClient_type(@Nullable String client_type) {
        this.client_type = client_type;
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
    public final String getHide_discount_label() {
        return hide_discount_label;
    }

    public final void setHide_discount_label(@Nullable String hide_discount_label) {
        this.hide_discount_label = hide_discount_label;
    }

    /**
     * The accessors for is_flash are named is_flash() and set_flash() rather than getIs_flash and
     * setIs_flash, so callers must use exactly these names.
     */
    @Nullable
    public final Integer is_flash() {
        return is_flash;
    }

    public final void set_flash(@Nullable Integer is_flash) {
        this.is_flash = is_flash;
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
