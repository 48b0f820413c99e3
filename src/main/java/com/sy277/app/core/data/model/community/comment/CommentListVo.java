package com.sy277.app.core.data.model.community.comment;

import com.sy277.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Answer of comment_list: a page of a game's comments.
 */
public class CommentListVo extends BaseVo {
    /**
     * Comments reuse CommentInfoVo's entry type, so a change to that type changes this list too.
     */
    private List<CommentInfoVo.DataBean> data;

    public List<CommentInfoVo.DataBean> getData() {
        return data;
    }
}
