/*
 * Describes one recharge advertisement: picture, title and text, plus jump target, page type and
 * app id, with extra jump parameters held in the shared jump bean's ParamBean type.
 */
package com.sy277.app.core.data.model.pay

import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean

data class RechargeAD(
    var num_id: String? = "",
    var pic: String? = "",
    var jump_target: String? = "",
    var title: String? = "",
    var content: String? = "",
    var page_type: String? = "",
    var appid: String? = "",
    var param: AppBaseJumpInfoBean.ParamBean? = null
)
