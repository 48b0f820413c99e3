/*
 * Describes one try-play game's detail. data holds the trial's id, game name, icon, genre text,
 * total and end time, plus task_list, which splits the reward tasks into three lists. TaskListVo
 * and its task rows implement Serializable, so the whole task_list can travel by Java
 * serialization as one object.
 */
package com.sy277.app.core.data.model.tryplay;

import com.sy277.app.core.data.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * One try-play game's detail: the game, the trial's time and its reward tasks in three groups.
 */
public class TryGameInfoVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int tid;
        private String gamename;
        private String gameicon;
        private String genre_str;
        private int total;
        private String endtime;
        /**
         * task_list is null when the answer leaves it out, and each of its three lists can be null
         * in the same way.
         */
        private TaskListVo task_list;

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

        public int getTotal() {
            return total;
        }

        public String getEndtime() {
            return endtime;
        }

        public TaskListVo getTask_list() {
            return task_list;
        }
    }

    /**
     * The reward tasks: attach (power), level and pay; handed to the reward list as an argument.
     */
    public static class TaskListVo implements Serializable {
        /**
         * Inside TaskListVo, DataBean means the nested task row, which hides the outer
         * TryGameInfoVo.DataBean; renaming either class changes what these lists hold.
         */
        private List<DataBean> attach;
        private List<DataBean> level;
        private List<DataBean> pay;

        public List<DataBean> getAttach() {
            return attach;
        }

        public List<DataBean> getLevel() {
            return level;
        }

        public List<DataBean> getPay() {
            return pay;
        }

        /**
         * One task. task_type: 1 role level, 2 role power, 3 top-up; status: 1 not reached,
         * 2 can be claimed, 3 claimed, 4 none left.
         */
        public static class DataBean implements Serializable {
            /**
             * Each task row has its own tid and ttid beside the tid of the outer DataBean; all are
             * plain ints copied from the answer.
             */
            private int tid;
            private int ttid;
            private int task_type;
            private String task_level;
            private int task_val;
            private int task_integral;
            /**
             * Every field of a task row is a primitive or a String, which keeps the row
             * serializable; a new field of another type must be Serializable too, or writing
             * task_list fails with NotSerializableException.
             */
            private int task_stock;
            private int task_got_num;
            private int status;

            public int getTid() {
                return tid;
            }

            public int getTtid() {
                return ttid;
            }

            public int getTask_type() {
                return task_type;
            }

            public String getTask_level() {
                return task_level;
            }

            public int getTask_val() {
                return task_val;
            }

            public int getTask_integral() {
                return task_integral;
            }

            public int getTask_stock() {
                return task_stock;
            }

            public int getTask_got_num() {
                return task_got_num;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
