package com.sy277.app.core.data.model.pay

/**
 * 支付方式Bean
 */
data class PlusPayTypeBean(
    // 方式标题
    var name: Int = 0,
    // 图片资源
    var icon: Int = 0,
    // 支付类型
    var payType: Int = 0,
    // 默认金额类型
    var amount: Int = 0,
    // 默认金额字符串
    var amountString: String = "",
    // 货币
    var currency: String = "",
    // 是否需要获取货币类型
    var needChooseCurrency: Boolean = false
)
