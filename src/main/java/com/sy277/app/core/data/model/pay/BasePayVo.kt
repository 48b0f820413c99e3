/*
 * Reads a payment reply whose data key holds one string, alongside the BaseVo fields.
 */
package com.sy277.app.core.data.model.pay

import com.google.gson.annotations.SerializedName
import com.sy277.app.core.data.model.BaseVo

data class BasePayVo @JvmOverloads constructor(
    @SerializedName("data")
    var `data`: String? = null
) : BaseVo()
