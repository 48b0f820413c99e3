package com.sy277.app.core.data.model.pay

import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean

/**
 * Every field is a nullable String defaulting to empty; only param defaults to null.
 */
data class RechargeSlider (
    var client_type: String? = "",// 客户端类型
    var jump_target: String? = "",// 跳转目标
    var pic: String? = "",// 图片路径
    var page_type: String? = "",// 具体跳转目标
    var goods_id: String? = "",// 跳转目标id
    var slider_id: String? = "",// 幻灯片id
    var lb_sort: String? = "",// 排序
    var begintime: String? = "",// 开始时间
    var endtime: String? = "",// 结束时间
    var param: AppBaseJumpInfoBean.ParamBean? = null,// 额外参数
)
