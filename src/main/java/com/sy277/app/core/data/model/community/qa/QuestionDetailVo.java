package com.sy277.app.core.data.model.community.qa;

import com.sy277.app.core.data.model.BaseVo;

/**
 * Answer of question_info: the question with the page of its answers that was asked for.
 */
public class QuestionDetailVo extends BaseVo {
    /**
     * Its answerlist is only the requested page. a_count gives the full total.
     */
    private QuestionInfoVo data;

    public QuestionInfoVo getData() {
        return data;
    }
}
