package com.sy277.app.core.data.model.game;

import com.sy277.app.core.data.model.BaseVo;

/**
 * Answer of game_info: one game with everything its detail page shows.
 */
public class GameDataVo extends BaseVo {
    /**
     * The same GameInfoVo that lists use, here filled for the detail page.
     */
    private GameInfoVo data;

    public GameInfoVo getData() {
        return data;
    }
}
