package com.sy277.app.core.data.model.game.search;

/**
 * The short form of a game that the search screen's live results show: name, icon, type and
 * genres, with the keyword that was searched for so the row can mark it in the name.
 */
public class GameSimpleInfoVo {
    /**
     * Ints default to 0 when unset, so 0 here cannot be told apart from a missing id or type.
     */
    private int gameid;
    private int game_type;
    private String gamename;
    private String gameicon;
    private String genre_str;
    private String searchValue;

    public int getGameid() {
        return gameid;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public int getGame_type() {
        return game_type;
    }

    public void setGame_type(int game_type) {
        this.game_type = game_type;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getGameicon() {
        return gameicon;
    }

    public void setGameicon(String gameicon) {
        this.gameicon = gameicon;
    }

    public String getGenre_str() {
        return genre_str;
    }

    public void setGenre_str(String genre_str) {
        this.genre_str = genre_str;
    }

    public String getSearchValue() {
        return searchValue;
    }

    /**
     * Kept apart from gamename: setting the name does not reset the keyword, so a reused object
     * keeps the old one until set again.
     */
    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }
}
