/*
 * Holds one recommend-page slider entry as a data class, so equals, hashCode and copy cover all
 * twelve nullable properties; param reuses the jump bean's ParamBean type.
 */
package com.sy277.app1.model.main.recommend

import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean

data class Slider2(
        var slider_id: String? = null,//    ID
        var pic: String? = null,//    图片地址
        var jump_target: String? = null,//    跳转类型
        var title: String? = null,//    标题
        var game_type: String? = null,//    游戏版本类型
        var client_type: String? = null,
        var page_type: String? = null,//    页面类型
        var lb_sort: String? = null,
        var begintime: String? = null,
        var endtime: String? = null,
        var appid: String? = null,
        var param: AppBaseJumpInfoBean.ParamBean? = null
)
