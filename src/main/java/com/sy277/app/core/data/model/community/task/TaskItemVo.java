/*
 * Parsed list of tasks: getData returns one DataBean per task with its id, name, icon,
 * description, reward in points and status. There are no setters, so each DataBean keeps the
 * status it arrived with.
 */
package com.sy277.app.core.data.model.community.task;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A list of tasks. task_status: -1/0 not done, 1 reward to claim, 10 claimed.
 */
public class TaskItemVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int tid;
        private String task_name;
        private String task_icon;
        private String description;
        private int reward_integral;
        /**
         * Uses the codes of the class comment; -1 and 0 both mean not done, so a check for "not
         * done" must accept either.
         */
        private int task_status;
        private int finished_count;
        private int task_count;

        public int getTid() {
            return tid;
        }

        public String getTask_name() {
            return task_name;
        }

        public String getTask_icon() {
            return task_icon;
        }

        public String getDescription() {
            return description;
        }

        public int getReward_integral() {
            return reward_integral;
        }

        public int getTask_status() {
            return task_status;
        }

        public int getFinished_count() {
            return finished_count;
        }

        public int getTask_count() {
            return task_count;
        }
    }
}
