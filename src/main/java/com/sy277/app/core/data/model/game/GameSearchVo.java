package com.sy277.app.core.data.model.game;

/**
 * The search bar row at the top of a home page: the hint text it shows and the game type of the
 * page it sits on.
 */
public class GameSearchVo {
    private int gameType;
    private String gameSearch;

    /**
     * Only the game type is fixed at creation; the hint text arrives later through setGameSearch.
     */
    public GameSearchVo(int gameType) {
        this.gameType = gameType;
    }

    public int getGameType() {
        return gameType;
    }

    public String getGameSearch() {
        return gameSearch;
    }

    public void setGameSearch(String gameSearch) {
        this.gameSearch = gameSearch;
    }
}
