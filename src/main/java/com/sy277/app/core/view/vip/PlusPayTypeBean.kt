package com.sy277.app.core.view.vip

/**
 * 支付方式
 */
data class PlusPayTypeBean(
    var name: Int = 0,
    var icon: Int = 0,
    var payType: Int = 0,
    var amount: Int = 0,
    var amountString: String = "",
    var currency: String = "",
    var needChooseCurrency: Boolean = false,
)
