package com.sy277.app.core.data.model.game;

import java.util.List;

/**
 * A game collection (游戏集) as game_album answers it: its title, picture and description, which
 * head its list, and a page of its games.
 */
public class GameCollectionHeaderVo {
    private String title;
    private String pic;
    private String description;
    /**
     * One page of the collection's games, not all of them.
     */
    private List<GameInfoVo> list;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getDescription() {
        return description;
    }

    public List<GameInfoVo> getList() {
        return list;
    }
}
