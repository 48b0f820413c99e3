package com.sy277.app.core.data.model.community.qa;

/**
 * Questions the user is invited to answer.
 */
public class UserQaCanAnswerInfoVo {

    /** One invitation: the question (qid, text, time in seconds, answer count) and its game. */
    public static class AnswerInviteInfoVo {
        /**
         * The game's name and icon come flat on the row rather than as a nested game object.
         */
        private int qid;
        private String gameicon;
        private String gamename;
        private String content;
        /**
         * Seconds, like the other add_time fields in this package.
         */
        private long add_time;
        private int a_count;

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
    }
}
