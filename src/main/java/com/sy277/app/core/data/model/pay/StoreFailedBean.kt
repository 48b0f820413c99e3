package com.sy277.app.core.data.model.pay

import com.google.gson.annotations.SerializedName

/**
 * 类描述：库存订单失败次数Bean
 */
data class StoreFailedBean(
    @SerializedName("fail_pay_max")
    var failPayMax: String? = ""
) {
}
