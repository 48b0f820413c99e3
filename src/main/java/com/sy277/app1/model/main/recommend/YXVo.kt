package com.sy277.app1.model.main.recommend

import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean

/**
 * One game section of a feed drawn as pages of lineNum rows; param is the jump of its "more" link.
 * The games are a copy that the holder may pad to fill its last page.
 */
class YXVo(
    var lineNum: Int,
    var title: String,
    list: List<GameInfoVo>,
    var param: AppBaseJumpInfoBean.ParamBean?
) {
    /**
     * A copy of list, so padding data never changes the caller's list.
     */
    var data: MutableList<GameInfoVo> = list.toMutableList()
}
