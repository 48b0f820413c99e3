package com.sy277.app.core.data.model.game;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A page of booked (upcoming) games.
 */
public class GameAppointmentListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gameicon;
        private String gamename;

        public String getGameicon() {
            return gameicon;
        }

        public String getGamename() {
            return gamename;
        }
    }
}
