/*
 * Reads a payment reply whose data object maps to PayInfoVo.DataBean, imported here under the
 * alias PayBean.
 */
package com.sy277.app.core.data.model.pay

import com.google.gson.annotations.SerializedName
import com.sy277.app.core.data.model.BaseVo
import com.sy277.app.core.data.model.user.PayInfoVo.DataBean as PayBean

data class PayCNVo @JvmOverloads constructor(

    @SerializedName("data")
    var data: PayBean? = null

) : BaseVo()
