package com.sy277.app.core.data.model.recycle;

import java.util.List;

/**
 * A game with the user's sub-accounts in it that can be recycled, and the game's recycle rate.
 */
public class XhGameRecycleVo {
    private String gameicon;
    private String gamename;
    /**
     * Rate as text, as the server sends it; parse before any arithmetic, and allow for null.
     */
    private String recycle_ratio;
    private List<XhRecycleItemVo> xh_list;

    public String getGameicon() {
        return gameicon;
    }

    public String getGamename() {
        return gamename;
    }

    public String getRecycle_ratio() {
        return recycle_ratio;
    }

    public List<XhRecycleItemVo> getXh_list() {
        return xh_list;
    }
}
