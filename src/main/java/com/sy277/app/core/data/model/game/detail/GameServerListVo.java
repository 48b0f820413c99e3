package com.sy277.app.core.data.model.game.detail;

import com.sy277.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * The server row of a game's detail page: the game's servers and their opening times.
 */
public class GameServerListVo {
    /**
     * Entries reuse GameInfoVo.ServerListBean, so a change there also changes this row's data.
     */
    private List<GameInfoVo.ServerListBean> serverlist;

    public List<GameInfoVo.ServerListBean> getServerlist() {
        return serverlist;
    }

    public void setServerlist(List<GameInfoVo.ServerListBean> serverlist) {
        this.serverlist = serverlist;
    }
}
