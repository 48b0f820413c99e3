package com.sy277.app1.model.game

/**
 * Row key for the comment title on the game detail page; count is the game's comment total.
 */
class DetailCommentTitleVo(
    var count: Int,
)
