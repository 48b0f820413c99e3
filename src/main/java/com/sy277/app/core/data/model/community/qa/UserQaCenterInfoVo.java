package com.sy277.app.core.data.model.community.qa;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Answer of user_question_list: a page of the questions a user asked.
 */
public class UserQaCenterInfoVo extends BaseVo {
    /**
     * These rows are not QuestionInfoVo. They carry the game flat and have no asker card or answer
     * list.
     */
    private List<QaCenterQuestionVo> data;

    public List<QaCenterQuestionVo> getData() {
        return data;
    }

    /**
     * A question of the user with its game; last_answer_time is when it was last answered and
     * verify_status -1 marks a question the review turned down.
     */
    public static class QaCenterQuestionVo {
        private int qid;
        private String gameicon;
        private String gamename;
        private String content;
        private long add_time;
        private int a_count;
        private int reward_integral;
        /**
         * Seconds, like add_time.
         */
        private long last_answer_time;
        /**
         * Only -1 is given a meaning. Test for -1 exactly rather than for any negative or any
         * non-zero value.
         */
        private int verify_status;

        public int getQid() {
            return qid;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getContent() {
            return content;
        }

        public long getAdd_time() {
            return add_time;
        }

        public int getA_count() {
            return a_count;
        }

        public int getReward_integral() {
            return reward_integral;
        }

        public long getLast_answer_time() {
            return last_answer_time;
        }

        public int getVerify_status() {
            return verify_status;
        }
    }
}
