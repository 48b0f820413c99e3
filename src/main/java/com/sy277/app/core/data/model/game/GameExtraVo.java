/*
 * A small Serializable record of a game's id, name and package name, filled through its setters by
 * GameInfoVo.getGameExtraVo; being Serializable lets it be stored with a download task and read
 * back later.
 */
package com.sy277.app.core.data.model.game;

import java.io.Serializable;

/**
 * The game a download belongs to, kept with the download's progress (extra1).
 */
public class GameExtraVo implements Serializable {
    private int gameid;
    private String gamename;
    private String client_package_name;

    public int getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getClient_package_name() {
        return client_package_name;
    }

    public void setClient_package_name(String client_package_name) {
        this.client_package_name = client_package_name;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }
}
