package com.sy277.app.core.data.model.mainpage.navigation;

import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.game.GameNavigationVo;

import java.util.List;

/**
 * The game_genre answer: the genres in data; a home page also shows it as a strip of its game type.
 */
public class GameNavigationListVo extends BaseVo {
    private List<GameNavigationVo> data;
    private int game_type;

    public GameNavigationListVo(List<GameNavigationVo> data) {
        this.data = data;
    }

    public List<GameNavigationVo> getData() {
        return data;
    }

    public int getGame_type() {
        return game_type;
    }

    public void setGame_type(int game_type) {
        this.game_type = game_type;
    }
}
