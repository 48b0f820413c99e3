package com.sy277.app.core.data.model.community.task;

import com.sy277.app.core.data.model.BaseVo;

/**
 * The new task centre's state: whether the newbie tasks and today's daily tasks are all done
 * (1 done, 0 not yet).
 */
public class TaskCenterVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both are int flags, not booleans. Compare with 1, since 0 means not yet done.
         */
        private int newbie_task_status;
        private int daily_task_status;

        public int getNewbie_task_status() {
            return newbie_task_status;
        }

        public int getDaily_task_status() {
            return daily_task_status;
        }
    }
}
