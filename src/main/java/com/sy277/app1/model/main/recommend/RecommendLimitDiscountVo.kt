/*
 * Describes a limited-discount block: game items, title and title color, background, position,
 * region, and an optional jump param that starts null.
 */
package com.sy277.app1.model.main.recommend

import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean
import java.util.ArrayList

class RecommendLimitDiscountVo {

    var game_items: List<RecommendLimitDiscountGameItem>? = ArrayList()
    var title: String? = ""
    var tp_type: String? = ""
    var title_color: String? = ""
    var background: String? = ""
    var position: String? = ""
    var region: String? = ""
    var param: AppBaseJumpInfoBean.ParamBean? = null
}
