package com.sy277.app.core.data.model.community.qa;

import com.sy277.app.core.data.model.community.CommunityInfoVo;

/**
 * One answer to a question: its writer (uid and community card), text, time in seconds, the points
 * it earned, its likes and whether the user liked it (me_like 1).
 */
public class AnswerInfoVo {
    private int aid;
    private int uid;
    private String content;
    /**
     * Seconds, not milliseconds. Multiply by 1000 before comparing with
     * System.currentTimeMillis().
     */
    private long add_time;
    private int reward_integral;
    private int like_count;
    private int me_like;
    private CommunityInfoVo community_info;

    public int getAid() {
        return aid;
    }

    public int getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public long getAdd_time() {
        return add_time;
    }

    public int getReward_integral() {
        return reward_integral;
    }

    public int getLike_count() {
        return like_count;
    }

    /**
     * like_count and me_like are the only mutable fields. A like toggle must change both together
     * so the row stays consistent.
     */
    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getMe_like() {
        return me_like;
    }

    public void setMe_like(int me_like) {
        this.me_like = me_like;
    }

    public CommunityInfoVo getCommunity_info() {
        return community_info;
    }
}
