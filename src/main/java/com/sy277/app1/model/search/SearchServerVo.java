package com.sy277.app1.model.search;

/**
 * One server in the server search results: the game and when the server opens (seconds).
 */
public class SearchServerVo {
    int game_type;
    String gameicon;
    int gameid;
    String gamename;
    /**
     * Seconds; multiply by 1000 before passing to parseTime, which takes milliseconds.
     */
    long server_begintime;
    /**
     * The search keyword the row highlights; the search screen fills it in.
     */
    String value;

    public int getGame_type() {
        return game_type;
    }

    public String getGameicon() {
        return gameicon;
    }

    public int getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public long getServer_begintime() {
        return server_begintime;
    }

    public String getValue() {
        return value;
    }

    /**
     * Set after parsing; the answer itself does not carry the keyword.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
