/*
 * Read-only view of one boutique game. None of its four fields has a setter, so a key the payload
 * omits leaves the Java default: 0 for the ids, null for the strings.
 */
package com.sy277.app.core.data.model.mainpage.boutique;

/**
 * One game in the boutique strip.
 */
public class BoutiqueGameVo {
    private int gameid;
    private int game_type;
    private String gamename;
    private String gameicon;

    public int getGameid() {
        return gameid;
    }

    public int getGame_type() {
        return game_type;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGameicon() {
        return gameicon;
    }
}
