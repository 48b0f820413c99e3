/*
 * Reads a payment reply whose data object Gson maps to PayH5UrlBean.
 */
package com.sy277.app.core.data.model.pay

import com.google.gson.annotations.SerializedName
import com.sy277.app.core.data.model.BaseVo

data class PayH5UrlVo @JvmOverloads constructor(

    @SerializedName("data")
    var data: PayH5UrlBean? = null

) : BaseVo()
