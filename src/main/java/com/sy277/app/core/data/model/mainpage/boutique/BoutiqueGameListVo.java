package com.sy277.app.core.data.model.mainpage.boutique;

import java.util.List;

/**
 * The boutique strip: its games (the payload's list) and the game type that picks its title.
 * getData and getList read the same list.
 */
public class BoutiqueGameListVo {
    private List<BoutiqueGameVo> list;
    /**
     * The constructor leaves this at 0 until setGame_type is called, so set it before the strip's
     * title is picked.
     */
    private int game_type;

    public BoutiqueGameListVo(List<BoutiqueGameVo> list) {
        this.list = list;
    }

    public List<BoutiqueGameVo> getList() {
        return list;
    }

    public List<BoutiqueGameVo> getData() {
        return list;
    }

    public int getGame_type() {
        return game_type;
    }

    public void setGame_type(int game_type) {
        this.game_type = game_type;
    }
}
