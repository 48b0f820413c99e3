package com.sy277.app.core.data.model.game.detail;

import com.sy277.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * The "you may like" row of a game's detail page.
 */
public class GameLikeListVo {
    /**
     * Null until set; holds full GameInfoVo entries rather than a short form.
     */
    private List<GameInfoVo> like_game_list;

    public List<GameInfoVo> getLike_game_list() {
        return like_game_list;
    }

    public void setLike_game_list(List<GameInfoVo> like_game_list) {
        this.like_game_list = like_game_list;
    }
}
