/*
 * Carries one page of transfer games: data is a list of DataBean rows, each with a game's id,
 * icon, name, genre, type code and discount text. There are getters only, so values come solely
 * from the parsed answer.
 */
package com.sy277.app.core.data.model.transfer;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A page of the games that take transfers (the transfer main screen's grid).
 */
public class TransferGameListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Fields absent from a row keep Java defaults: 0 for gameid and game_type, null for the
     * strings.
     */
    public static class DataBean {
        private int gameid;
        private String gameicon;
        private String gamename;
        private String genre_name;
        /** 1 = BT, 2 = discount, 3 = H5. */
        private int game_type;
        private String discount;

        public int getGameid() {
            return gameid;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGenre_name() {
            return genre_name;
        }

        public int getGame_type() {
            return game_type;
        }

        public String getDiscount() {
            return discount;
        }
    }
}
