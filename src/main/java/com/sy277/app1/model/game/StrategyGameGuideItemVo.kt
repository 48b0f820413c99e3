/*
 * Adds nullable fields such as pic and begintime to the parent jump bean's page_type and param.
 */
package com.sy277.app1.model.game

import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean
import com.sy277.app.core.data.model.jump.AppJumpInfoBean

class StrategyGameGuideItemVo(page_type: String?, param: AppBaseJumpInfoBean.ParamBean?) :
    AppJumpInfoBean(page_type, param) {

    /**
     * Passing an empty page_type and a null param allows creation with no arguments.
     */
    constructor() : this("", null)

    var begintime              :Long?=0
    var client_type            :Int?=0
    var endtime                :String?=""
    var jump_target            :Int?=0
    var lb_sort                :Int?=0
    var pic                    :String?=""
}
