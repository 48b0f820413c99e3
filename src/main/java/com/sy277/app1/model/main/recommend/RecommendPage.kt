package com.sy277.app1.model.main.recommend

import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean

/**
 * One game section of the home page; style_id picks how it is shown ("2" typed, "3" limited
 * discount ending at extend_endtime, in seconds), param is the jump of its "more" link.
 */
class RecommendPage {
    var title: String? = null
    var style_id: String? = null
    /**
     * Seconds as text, null when absent; parse and multiply by 1000 before comparing with the
     * clock.
     */
    var extend_endtime: String? = null
    var list: List<GameInfoVo>? = null
    var param: AppBaseJumpInfoBean.ParamBean? = null
}
