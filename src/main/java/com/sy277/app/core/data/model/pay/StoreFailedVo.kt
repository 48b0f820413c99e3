package com.sy277.app.core.data.model.pay

import com.google.gson.annotations.SerializedName
import com.sy277.app.core.data.model.BaseVo

/**
 * 类描述：支付失败次数VO
 */
data class StoreFailedVo(
    @SerializedName("data")
    var data: StoreFailedBean? = null
) : BaseVo() {
}
