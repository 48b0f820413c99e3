package com.sy277.app.core.data.model.mainpage;

import com.sy277.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * The row of games the user played lately (the home index's play_list).
 */
public class H5PlayedVo {
    private List<GameInfoVo> data;

    /**
     * Keeps the given list itself, not a copy, and null stays null.
     */
    public H5PlayedVo(List<GameInfoVo> data) {
        this.data = data;
    }

    public List<GameInfoVo> getData() {
        return data;
    }
}
