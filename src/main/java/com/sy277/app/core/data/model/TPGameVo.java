/*
 * Holds fourteen nullable String fields, each with a plain getter and setter and nothing else.
 * Every field starts as "", setters store their argument unchecked, null included, and getters
 * return it unchanged.
 */
package com.sy277.app.core.data.model;

import org.jetbrains.annotations.Nullable;

/**
 * Uses only the implicit no-argument constructor, so instances start with all fields "" and are
 * filled through setters.
 */
public final class TPGameVo {
    /**
     * Unlike RecommendNewGameVo, there are no list or label fields here; every value is text.
     */
    @Nullable
    private String gameid = "";
    @Nullable
    private String gamename = "";
    @Nullable
    private String gameshort = "";
    @Nullable
    private String game_type = "";
    @Nullable
    private String gameicon = "";
    @Nullable
    private String client_type = "";
    @Nullable
    private String video_pic = "";
    @Nullable
    private String video_url = "";
    @Nullable
    private String genre_str = "";
    /**
     * payrate is text; numeric use needs parsing that copes with "" and null, since
     * Integer.parseInt and Double.parseDouble reject both.
     */
    @Nullable
    private String payrate = "";
    @Nullable
    private String online_time = "";
    @Nullable
    private String game_summary = "";
    /**
     * offline is text rather than a boolean, so callers must compare string values, and a null
     * stored by setOffline makes offline.equals(...) throw.
     */
    @Nullable
    private String offline = "";
    @Nullable
    private String game_label = "";

    /**
     * Returns the stored value with no fallback, so a null set earlier comes back as null.
     */
    @Nullable
    public final String getClient_type() {
        return this.client_type;
    }

    @Nullable
    public final String getGame_label() {
        return this.game_label;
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

    /**
     * Stores the argument as given, with no null, trim or format check.
     */
    public final void setClient_type(@Nullable String client_type) {
        this.client_type = client_type;
    }

    public final void setGame_label(@Nullable String game_label) {
        this.game_label = game_label;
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
     * Last setter; like the others it replaces the "" default even with null, after which
     * getVideo_url returns null.
     */
    public final void setVideo_url(@Nullable String video_url) {
        this.video_url = video_url;
    }
}
