/*
 * Holds one game's gift cards for the detail page; the setter keeps the caller's list itself,
 * unchecked, so it may be null.
 */
package com.sy277.app.core.data.model.game.detail;

import com.sy277.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * The gift-card tab of a game's detail page.
 */
public class GameCardListVo {
    private List<GameInfoVo.CardlistBean> cardlist;

    public List<GameInfoVo.CardlistBean> getCardlist() {
        return cardlist;
    }

    public void setCardlist(List<GameInfoVo.CardlistBean> cardlist) {
        this.cardlist = cardlist;
    }
}
