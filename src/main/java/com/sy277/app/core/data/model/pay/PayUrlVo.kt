/*
 * Adds a PayUrlBean, read from the JSON key "data", to the BaseVo fields; it stays null if absent.
 */
package com.sy277.app.core.data.model.pay

import com.google.gson.annotations.SerializedName
import com.sy277.app.core.data.model.BaseVo

data class PayUrlVo(
    @SerializedName("data")
    var data: PayUrlBean? = null
) : BaseVo()
