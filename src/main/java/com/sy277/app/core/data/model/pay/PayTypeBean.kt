/*
 * Describes one payment option as mutable values, so a default instance can be built empty and
 * filled in later.
 */
package com.sy277.app.core.data.model.pay

data class PayTypeBean(var name: Int = 0,
                       var icon: Int = 0,
                       var payType: Int = 0,
                       var payTypeCodeId: Int = 0,
                       var isNextPage: Boolean = false,
                       var isSuccessPay: Boolean = false,
                       var isNormal: Boolean = true //是否是常规类型
)
