/*
 * TryGameItemVo itself has no members and only holds DataBean, the row type of TryGameListVo's
 * page.
 */
package com.sy277.app.core.data.model.tryplay;

/**
 * One try-play game of a list.
 */
public class TryGameItemVo {

    public static class DataBean {
        private int tid;
        private String gamename;
        private String gameicon;
        private String genre_str;
        private int status;
        private int total;
        private String endtime;
        /**
         * endTime is transient, so Java serialization and, by default, Gson leave it out; it stays
         * 0 until setEndTime is called, while count_down is filled from the answer.
         */
        private long count_down;
        /**
         * Local time in milliseconds when the count-down ends, set from count_down on arrival.
         */
        private transient long endTime;

        public int getTid() {
            return tid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getGenre_str() {
            return genre_str;
        }

        public int getStatus() {
            return status;
        }

        public int getTotal() {
            return total;
        }

        public String getEndtime() {
            return endtime;
        }

        public long getCount_down() {
            return count_down;
        }

        /**
         * getEndTime returns the local long and getEndtime the server String; only the case of one
         * letter tells them apart.
         */
        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
