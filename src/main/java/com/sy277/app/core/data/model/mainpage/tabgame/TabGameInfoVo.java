/*
 * Groups two game lists and max_gameid, all set by the constructor. game_type is the one value set
 * afterwards, through setGame_type, and it reads 0 until then.
 */
package com.sy277.app.core.data.model.mainpage.tabgame;

import com.sy277.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * The tabbed hot / newest block of a home page, with the highest game id the server knows.
 */
public class TabGameInfoVo {
    private List<GameInfoVo> remen_list;
    private List<GameInfoVo> zuixin_list;
    private int max_gameid;
    /**
     * Not a constructor argument: it stays 0 until setGame_type is called, so set it right after
     * building the object.
     */
    private int game_type;

    /**
     * Stores all three arguments as given, with no copying and no null checks.
     */
    public TabGameInfoVo(List<GameInfoVo> remen_list, List<GameInfoVo> zuixin_list, int max_gameid) {
        this.remen_list = remen_list;
        this.zuixin_list = zuixin_list;
        this.max_gameid = max_gameid;
    }

    public List<GameInfoVo> getRemen_list() {
        return remen_list;
    }

    public List<GameInfoVo> getZuixin_list() {
        return zuixin_list;
    }

    public int getMax_gameid() {
        return max_gameid;
    }

    public int getGame_type() {
        return game_type;
    }

    public void setGame_type(int game_type) {
        this.game_type = game_type;
    }
}
