/*
 * Bundles a game list with its game type and title, all fixed at construction. getList hands back
 * the reference it was given, not a copy, so a change made through it shows wherever that list is
 * shared.
 */
package com.sy277.app.core.data.model.mainpage.hot;

import com.sy277.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * A titled block of games (hot or newest) on a home page.
 */
public class HotGameInfoVo {
    private List<GameInfoVo> list;
    private int game_type;
    private String title;

    public HotGameInfoVo(List<GameInfoVo> list, int game_type, String title) {
        this.list = list;
        this.game_type = game_type;
        this.title = title;
    }

    public List<GameInfoVo> getList() {
        return list;
    }

    public int getGame_type() {
        return game_type;
    }

    public String getTitle() {
        return title;
    }
}
