/*
 * Holds one coupon record as nineteen nullable String fields, each with a plain getter and setter
 * and no logic between them. Every field starts as the empty string, so a new instance reads ""
 * everywhere until a setter runs. The setters keep whatever they are handed, null included, and
 * the getters return it unchanged. Nothing here parses or validates, so number-like or time-like
 * text such as amount or endtime stays raw text for callers to convert.
 */
package com.sy277.app.core.data.model;

import org.jetbrains.annotations.Nullable;

/**
 * Final, with only the implicit no-argument constructor, so instances are built empty and then
 * filled through the setters.
 */
public final class RecommendNewGameCouponVo {
    /**
     * The "" default keeps getAmount non-null on a fresh object; it becomes null only if
     * setAmount(null) is called.
     */
    @Nullable
    private String amount = "";
    @Nullable
    private String begintime = "";
    @Nullable
    private String cdt = "";
    @Nullable
    private String coupon_id = "";
    @Nullable
    private String coupon_name = "";
    @Nullable
    private String endtime = "";
    @Nullable
    private String expiry = "";
    @Nullable
    private String game_type = "";
    @Nullable
    private String gameid = "";
    /**
     * get_count and total_count are stored as text, so any arithmetic on them needs parsing first,
     * and Integer.parseInt throws NumberFormatException on both "" and null.
     */
    @Nullable
    private String get_count = "";
    @Nullable
    private String goods_pic = "";
    @Nullable
    private String goods_type = "";
    @Nullable
    private String integral = "";
    @Nullable
    private String range = "";
    @Nullable
    private String status = "";
    @Nullable
    private String total_count = "";
    @Nullable
    private String use_cdt = "";
    @Nullable
    private String use_cdt_2 = "";
    @Nullable
    private String user_limit_count = "";

    /**
     * Stores the reference as given, with no null or format check; passing null replaces the ""
     * default, and getAmount then returns null.
     */
    public final void setAmount(@Nullable String amount) {
        this.amount = amount;
    }

    public final void setBegintime(@Nullable String begintime) {
        this.begintime = begintime;
    }

    public final void setCdt(@Nullable String cdt) {
        this.cdt = cdt;
    }

    public final void setCoupon_id(@Nullable String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public final void setCoupon_name(@Nullable String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public final void setEndtime(@Nullable String endtime) {
        this.endtime = endtime;
    }

    public final void setExpiry(@Nullable String expiry) {
        this.expiry = expiry;
    }

    public final void setGame_type(@Nullable String game_type) {
        this.game_type = game_type;
    }

    public final void setGameid(@Nullable String gameid) {
        this.gameid = gameid;
    }

    public final void setGet_count(@Nullable String get_count) {
        this.get_count = get_count;
    }

    public final void setGoods_pic(@Nullable String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public final void setGoods_type(@Nullable String goods_type) {
        this.goods_type = goods_type;
    }

    public final void setIntegral(@Nullable String integral) {
        this.integral = integral;
    }

    public final void setRange(@Nullable String range) {
        this.range = range;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    public final void setTotal_count(@Nullable String total_count) {
        this.total_count = total_count;
    }

    public final void setUse_cdt(@Nullable String use_cdt) {
        this.use_cdt = use_cdt;
    }

    public final void setUse_cdt_2(@Nullable String use_cdt_2) {
        this.use_cdt_2 = use_cdt_2;
    }

    public final void setUser_limit_count(@Nullable String user_limit_count) {
        this.user_limit_count = user_limit_count;
    }

    /**
     * Returns the stored field directly; callers must allow for null even though the initial value
     * is "".
     */
    @Nullable
    public final String getAmount() {
        return this.amount;
    }

    @Nullable
    public final String getBegintime() {
        return this.begintime;
    }

    @Nullable
    public final String getCdt() {
        return this.cdt;
    }

    @Nullable
    public final String getCoupon_id() {
        return this.coupon_id;
    }

    @Nullable
    public final String getCoupon_name() {
        return this.coupon_name;
    }

    @Nullable
    public final String getEndtime() {
        return this.endtime;
    }

    @Nullable
    public final String getExpiry() {
        return this.expiry;
    }

    @Nullable
    public final String getGame_type() {
        return this.game_type;
    }

    @Nullable
    public final String getGameid() {
        return this.gameid;
    }

    @Nullable
    public final String getGet_count() {
        return this.get_count;
    }

    @Nullable
    public final String getGoods_pic() {
        return this.goods_pic;
    }

    @Nullable
    public final String getGoods_type() {
        return this.goods_type;
    }

    @Nullable
    public final String getIntegral() {
        return this.integral;
    }

    @Nullable
    public final String getRange() {
        return this.range;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    @Nullable
    public final String getTotal_count() {
        return this.total_count;
    }

    @Nullable
    public final String getUse_cdt() {
        return this.use_cdt;
    }

    @Nullable
    public final String getUse_cdt_2() {
        return this.use_cdt_2;
    }

    /**
     * Last accessor; like every getter here it returns the field with no fallback, so a null set
     * earlier comes back as null.
     */
    @Nullable
    public final String getUser_limit_count() {
        return this.user_limit_count;
    }
}
