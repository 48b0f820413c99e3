/*
 * Parsed page of upcoming games; each DataBean carries the game's identity, genre, booking count,
 * the user's booking status, two label lists and a list of picture addresses. Only status and
 * reserve_count have setters, so these two can be updated in place on an existing row.
 */
package com.sy277.app.core.data.model.game;

import com.sy277.app.core.data.model.BaseVo;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of booked (upcoming) games: status 0 bookable, 1 booked by the user, 10 online.
 */
public class GameAppointmentListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int gameid;
        private String gameicon;
        private String gamename;
        private String game_type;
        private String genre_str;
        /**
         * The booking count is a string, so any change to it has to parse and rewrite the text,
         * e.g. "99" becoming "100".
         */
        private String reserve_count;
        private int status;
        private List<LableBean> top_labels;
        private List<LableBean> top_labels_pre;
        /**
         * Declared as ArrayList, unlike the other lists, so its getter hands out that concrete
         * type.
         */
        private ArrayList<String> pic_arr;

        public int getGameid() {
            return gameid;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGame_type() {
            return game_type;
        }

        public String getGenre_str() {
            return genre_str;
        }

        public String getReserve_count() {
            return reserve_count;
        }

        public void setReserve_count(String reserve_count) {
            this.reserve_count = reserve_count;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<LableBean> getTop_labels() {
            return top_labels;
        }

        public List<LableBean> getTop_labels_pre() {
            return top_labels_pre;
        }

        public ArrayList<String> getPic_arr() {
            return pic_arr;
        }
    }

    /**
     * A label carries only its name; GameInfoVo's GameLabelsBean also has a background colour.
     */
    public static class LableBean {
        private String label_name;

        public String getLabel_name() {
            return label_name;
        }
    }

    /** The row above a list of bookings that opens the user's own bookings. */
    public static class HeaderBean {
    }
}
