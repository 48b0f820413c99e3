/*
 * Carries one banner entry: a ParamBean from AppBaseJumpInfoBean plus four strings that start
 * empty rather than null.
 */
package com.sy277.app1.model.me

import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean

class ExtendsBannerVo {
    var param: AppBaseJumpInfoBean.ParamBean? = null
    var client_type: String? = ""
    var jump_target: String? = ""
    var pic: String? = ""
    var page_type: String? = ""
}
