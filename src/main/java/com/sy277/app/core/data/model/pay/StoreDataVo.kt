package com.sy277.app.core.data.model.pay

import com.google.gson.annotations.SerializedName
import com.sy277.app.core.data.model.BaseVo

/**
 * 类描述：库存详情信息VO
 */
data class StoreDataVo(
    @SerializedName("data")
    var data: StoreDataBean? = null
) : BaseVo() {
}
