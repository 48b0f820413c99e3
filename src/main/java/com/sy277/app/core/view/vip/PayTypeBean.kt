/*
 * Mutable record for one payment option; omitted fields default to zero or false, except isNormal,
 * which defaults to true.
 */
package com.sy277.app.core.view.vip

data class PayTypeBean(
        //支付方式名字
        var name: Int = 0,
        //图标
        var icon: Int = 0,

        var payType: Int = 0,
        //支付渠道编号
        var payTypeCodeId: Int = 0,

        var isNextPage: Boolean = false,

        var isSuccessPay: Boolean = false,
        var isNormal: Boolean = true
)
