package com.sy277.app.core.data.model.game;

import java.io.Serializable;

/**
 * The game a download belongs to, kept with the download's progress (extra1).
 */
public class GameExtraVo implements Serializable {
    private int gameid;
    private String gamename;

    public int getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }
}
