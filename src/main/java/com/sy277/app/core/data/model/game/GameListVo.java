package com.sy277.app.core.data.model.game;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Answer of gamelist and search_all: a page of games.
 */
public class GameListVo extends BaseVo {
    /**
     * Stays null when the answer has no data key, so check it before iterating.
     */
    private List<GameInfoVo> data;

    public List<GameInfoVo> getData() {
        return data;
    }
}
