/*
 * Plain data holder for one game card in search results: identifiers and display text, rate and
 * card counts, online state and time, and Android client package details. Each getter and setter
 * passes its value through unchanged and checks nothing. Numbers that were never set read as 0,
 * and strings that were never set read as null. The fields have package access, so classes in
 * com.sy277.app1.model.search can read and write them without going through the accessors.
 */
package com.sy277.app1.model.search;

public class SearchCardVo {
    int game_type;
    String gameicon;
    int gameid;
    String gamename;
    String gameshort;
    /**
     * An integer rate; the setter enforces no range, so any int, including negative ones, is
     * stored as given.
     */
    int max_rate;
    int offline;
    int card_num;
    /**
     * The only long field, so its getter and setter keep the full 64-bit value instead of
     * narrowing it to int like the counts above.
     */
    long online_time;
    String client_package_name;// 游戏包名
    /**
     * The size is kept as text rather than a number, so any arithmetic or comparison on it must
     * parse it first.
     */
    String client_size;

    //安卓版本号
    String client_version_code;
    int client_type;
    //安卓版本名
    String client_version_name;

    String game_summary;
    /**
     * A free-form string with no meaning defined in this class; it is only stored and returned.
     */
    String value;

    String genre_str; //游戏标签

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getGame_summary() {
        return game_summary;
    }

    public void setGame_summary(String game_summary) {
        this.game_summary = game_summary;
    }

    public int getGame_type() {
        return game_type;
    }

    public void setGame_type(int game_type) {
        this.game_type = game_type;
    }

    public String getGameicon() {
        return gameicon;
    }

    public void setGameicon(String gameicon) {
        this.gameicon = gameicon;
    }

    public int getGameid() {
        return gameid;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getGameshort() {
        return gameshort;
    }

    public void setGameshort(String gameshort) {
        this.gameshort = gameshort;
    }

    public String getGenre_str() {
        return genre_str;
    }

    public void setGenre_str(String genre_str) {
        this.genre_str = genre_str;
    }

    public int getMax_rate() {
        return max_rate;
    }

    public void setMax_rate(int max_rate) {
        this.max_rate = max_rate;
    }

    public int getOffline() {
        return offline;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public long getOnline_time() {
        return online_time;
    }

    public void setOnline_time(long online_time) {
        this.online_time = online_time;
    }

    public int getCard_num() {
        return card_num;
    }

    public void setCard_num(int card_num) {
        this.card_num = card_num;
    }

    public String getClient_package_name() {
        return client_package_name;
    }

    public void setClient_package_name(String client_package_name) {
        this.client_package_name = client_package_name;
    }

    public String getClient_size() {
        return client_size;
    }

    public void setClient_size(String client_size) {
        this.client_size = client_size;
    }

    public int getClient_type() {
        return client_type;
    }

    public void setClient_type(int client_type) {
        this.client_type = client_type;
    }

    public String getClient_version_code() {
        return client_version_code;
    }

    public void setClient_version_code(String client_version_code) {
        this.client_version_code = client_version_code;
    }

    public String getClient_version_name() {
        return client_version_name;
    }

    public void setClient_version_name(String client_version_name) {
        this.client_version_name = client_version_name;
    }
}
