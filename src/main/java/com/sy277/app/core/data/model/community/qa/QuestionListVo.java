package com.sy277.app.core.data.model.community.qa;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Answer of question_list: a page of a game's questions, each with its first answers.
 */
public class QuestionListVo extends BaseVo {
    /**
     * Each question's answerlist holds only its first answers, not all of them.
     */
    private List<QuestionInfoVo> data;

    public List<QuestionInfoVo> getData() {
        return data;
    }
}
