/*
 * Parsed task-centre state held in one DataBean. It reuses two types from elsewhere: the try-play
 * entries are TryGameItemVo.DataBean and the ad is the TaskAppJumpInfoBean from TaskSignInfoVo, so
 * changes to those types reach this answer too.
 */
package com.sy277.app.core.data.model.community.task;

import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.tryplay.TryGameItemVo;

import java.util.List;

/**
 * The task centre's state: today's sign-in and recharge, the newbie tasks (0 open, 1 done), the
 * try-play games and the centre's ad.
 */
public class TaskStatusVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int sign_status;
        private int today_pay_status;
        private int newbie_task_status;
        /**
         * trial_count arrives as its own field and is not computed from trial_list, so nothing
         * here makes the two agree.
         */
        private int trial_count;
        private List<TryGameItemVo.DataBean> trial_list;
        private TaskSignInfoVo.TaskAppJumpInfoBean center_illustration;

        public int getSign_status() {
            return sign_status;
        }

        public int getToday_pay_status() {
            return today_pay_status;
        }

        public int getNewbie_task_status() {
            return newbie_task_status;
        }

        public int getTrial_count() {
            return trial_count;
        }

        public List<TryGameItemVo.DataBean> getTrial_list() {
            return trial_list;
        }

        public TaskSignInfoVo.TaskAppJumpInfoBean getCenter_illustration() {
            return center_illustration;
        }
    }
}
