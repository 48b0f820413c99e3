package com.sy277.app.core.data.model.version;

import com.sy277.app.core.data.model.BaseVo;

/**
 * An in-app picture pop: how often it shows (pop_model 1 once a day, 2 once), whether it can be
 * closed (pop_force 1: no close button), and its picture.
 */
public class AppPopDataVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both modes need a record of earlier shows kept elsewhere: the day last shown for 1, a
         * shown mark for 2.
         */
        private int pop_model;
        private int pop_force;
        private String pic;

        public int getPop_model() {
            return pop_model;
        }

        public int getPop_force() {
            return pop_force;
        }

        public String getPic() {
            return pic;
        }
    }
}
