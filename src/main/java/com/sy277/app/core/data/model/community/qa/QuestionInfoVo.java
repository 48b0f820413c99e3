package com.sy277.app.core.data.model.community.qa;

import com.sy277.app.core.data.model.community.CommunityInfoVo;

import java.util.List;

/**
 * One question on a game: its asker, text, time in seconds, the count of its answers and a page of
 * them (answerlist).
 */
public class QuestionInfoVo {
    private int qid;
    private String content;
    /**
     * Seconds; multiply by 1000 for a millisecond clock.
     */
    private long add_time;
    /**
     * The full answer total, which can be larger than answerlist's size, since that list holds one
     * page.
     */
    private int a_count;
    private CommunityInfoVo community_info;
    private List<AnswerInfoVo> answerlist;

    public int getQid() {
        return qid;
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

    public CommunityInfoVo getCommunity_info() {
        return community_info;
    }

    public List<AnswerInfoVo> getAnswerlist() {
        return answerlist;
    }
}
