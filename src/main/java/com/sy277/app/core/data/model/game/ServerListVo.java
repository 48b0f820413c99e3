package com.sy277.app.core.data.model.game;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A page of the serverlist answer: each entry is the game with the server that opens.
 */
public class ServerListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Extends GameInfoVo so each entry holds the game's own fields and its server fields in one
     * object.
     */
    public static class DataBean extends GameInfoVo {
        private int server_id;
        private String servername;
        /** Opening time, in seconds. */
        private long begintime;

        public int getServer_id() {
            return server_id;
        }

        public String getServername() {
            return servername;
        }

        /**
         * Seconds, not milliseconds: multiply by 1000 before using it as a millisecond time value.
         */
        public long getBegintime() {
            return begintime;
        }
    }
}
