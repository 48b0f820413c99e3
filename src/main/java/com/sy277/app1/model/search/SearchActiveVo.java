package com.sy277.app1.model.search;

/**
 * One activity in the activity search results: its title and page, its game, and when it starts
 * or ends (seconds, 0 when unset).
 */
public class SearchActiveVo {
    int game_type;
    String gameicon;
    int gameid;
    String gamename;
    String title;
    String url;
    /**
     * begintime and endtime are seconds; multiply by 1000 before passing them to parseTime, which
     * takes milliseconds. A 0 means no time was given.
     */
    long begintime;
    long endtime;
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

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public long getBegintime() {
        return begintime;
    }

    public long getEndtime() {
        return endtime;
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
