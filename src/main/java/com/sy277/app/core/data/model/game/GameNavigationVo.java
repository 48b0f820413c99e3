package com.sy277.app.core.data.model.game;

/**
 * One game genre of the game_genre list: its id, name and game type.
 */
public class GameNavigationVo {
    /**
     * Field names are the JSON keys; renaming one silently leaves it at its default.
     */
    private int genre_id;
    private String genre_name;
    private String type;

    public int getGenre_id() {
        return genre_id;
    }

    public String getGenre_name() {
        return genre_name;
    }

    public String getType() {
        return type;
    }
}
