package com.sy277.app.core.data.model.rebate;

import java.io.Serializable;

/**
 * One game open for rebate: apply_id is the user's earlier application (0 when none), max_rate the
 * highest return rate in percent.
 */
public class RebateInfoVo implements Serializable {
    /**
     * A primitive, so a missing apply_id reads 0, the same as no application.
     */
    private int apply_id;
    private String gameicon;
    private String gamename;
    private int game_type;
    /**
     * Kept as text as the server sends it; parse it before any arithmetic, and allow for null.
     */
    private String max_rate;

    public int getApply_id() {
        return apply_id;
    }

    public String getGameicon() {
        return gameicon;
    }

    public String getGamename() {
        return gamename;
    }

    public int getGame_type() {
        return game_type;
    }

    public String getMax_rate() {
        return max_rate;
    }
}
