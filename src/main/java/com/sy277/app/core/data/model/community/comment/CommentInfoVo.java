/*
 * Maps the comment answer onto nested objects. The top level adds a single DataBean to the BaseVo
 * envelope, DataBean holds one comment with its author card, its picture list and its reply list,
 * and PicInfoVo and ReplyInfoVo describe the items of those two lists. Gson fills the fields by
 * their snake_case names, so renaming a field stops it from being read. Keys missing from the
 * answer leave ints at 0 and strings and lists at null. The setters let a screen change a comment
 * after it is shown, such as its like count or its replies.
 */
package com.sy277.app.core.data.model.community.comment;

import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.community.CommunityInfoVo;

import java.util.List;

/**
 * A game's comment as the comment list gives it, with its pictures and first replies; as the
 * answer of comment_info, one comment with a page of its replies.
 */
public class CommentInfoVo extends BaseVo {
    /**
     * Null when the answer has no data key, so check isStateOK and this field together before
     * reading.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int cid;
        private int uid;
        private String content;
        /**
         * Stays the server's text; unlike ReplyInfoVo.reply_time, which is a long, nothing here
         * converts it to a time value.
         */
        private String release_time;
        private int like_count;
        /**
         * Each like field has its own setter and neither changes the other, so a screen that
         * changes a like sets me_like and like_count together.
         */
        private int me_like;
        /**
         * Kept apart from reply_list: setReply_list does not touch this count, so a screen that
         * adds a reply updates both.
         */
        private int reply_count;
        private int hq_status;
        private int reward_integral;
        private int view_count;
        /** The game commented on, as the user's own comment list shows it. */
        private int gameid;
        private int game_type;
        private String gameicon;
        private String gamename;
        private String genre_str;
        /** -1 turned down by the review, with its fail_reason; modify_count edits so far. */
        private int verify_status;
        private String fail_reason;
        private int modify_count;
        /**
         * Null if the answer leaves it out; holders should check it before reading the author's
         * name or icon.
         */
        private CommunityInfoVo community_info;
        /**
         * Null, not empty, if the answer leaves the key out; each entry carries its own two paths.
         */
        private List<PicInfoVo> pics;
        private List<ReplyInfoVo> reply_list;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRelease_time() {
            return release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getMe_like() {
            return me_like;
        }

        public void setMe_like(int me_like) {
            this.me_like = me_like;
        }

        public int getReply_count() {
            return reply_count;
        }

        public void setReply_count(int reply_count) {
            this.reply_count = reply_count;
        }

        public int getHq_status() {
            return hq_status;
        }

        public void setHq_status(int hq_status) {
            this.hq_status = hq_status;
        }

        public int getReward_integral() {
            return reward_integral;
        }

        public void setReward_integral(int reward_integral) {
            this.reward_integral = reward_integral;
        }

        /**
         * view_count and the fields below it up to modify_count have getters only, so they come
         * from parsing alone and Java code cannot change them.
         */
        public int getView_count() {
            return view_count;
        }

        public int getGameid() {
            return gameid;
        }

        public int getGame_type() {
            return game_type;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGenre_str() {
            return genre_str;
        }

        public int getVerify_status() {
            return verify_status;
        }

        public String getFail_reason() {
            return fail_reason;
        }

        public int getModify_count() {
            return modify_count;
        }

        public CommunityInfoVo getCommunity_info() {
            return community_info;
        }

        public void setCommunity_info(CommunityInfoVo community_info) {
            this.community_info = community_info;
        }

        public List<PicInfoVo> getPics() {
            return pics;
        }

        public void setPics(List<PicInfoVo> pics) {
            this.pics = pics;
        }

        public List<ReplyInfoVo> getReply_list() {
            return reply_list;
        }

        public void setReply_list(List<ReplyInfoVo> reply_list) {
            this.reply_list = reply_list;
        }
    }

    /**
     * Holds two addresses per picture, pic_path and high_pic_path, each filled on its own, so
     * either may be null.
     */
    public static class PicInfoVo {
        private String pic_path;
        private String high_pic_path;

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public String getHigh_pic_path() {
            return high_pic_path;
        }

        public void setHigh_pic_path(String high_pic_path) {
            this.high_pic_path = high_pic_path;
        }
    }

    /**
     * One reply, holding two community cards, community_info and to_community_info, beside the ids
     * uid and touid; rid and reply_time have getters only, so their values come from parsing
     * alone.
     */
    public static class ReplyInfoVo {
        private int rid;
        private int cid;
        private int uid;
        private int touid;
        private String content;
        /**
         * A long, unlike DataBean.release_time, which is a string; convert one of them before
         * comparing the two.
         */
        private long reply_time;
        private int like_count;
        private int me_like;
        private CommunityInfoVo community_info;
        /**
         * Null when the answer leaves it out, just as community_info is.
         */
        private CommunityInfoVo to_community_info;

        public int getRid() {
            return rid;
        }

        public long getReply_time() {
            return reply_time;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getMe_like() {
            return me_like;
        }

        public void setMe_like(int me_like) {
            this.me_like = me_like;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getTouid() {
            return touid;
        }

        public void setTouid(int touid) {
            this.touid = touid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public CommunityInfoVo getCommunity_info() {
            return community_info;
        }

        public void setCommunity_info(CommunityInfoVo community_info) {
            this.community_info = community_info;
        }

        public CommunityInfoVo getTo_community_info() {
            return to_community_info;
        }

        public void setTo_community_info(CommunityInfoVo to_community_info) {
            this.to_community_info = to_community_info;
        }
    }
}
