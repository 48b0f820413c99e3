/*
 * Maps payment-type fields from JSON: currency_code is a string defaulting to "0", and the rest
 * are nullable Ints defaulting to 0.
 */
package com.sy277.app.core.data.model.pay

import com.google.gson.annotations.SerializedName

/**
 * The key paytype_child_id fills paytypeCodeId, so the JSON key and the property name differ.
 */
data class PayRecommendArr(
    @SerializedName("currency_code")
    var currencyCode: String? = "0",
    @SerializedName("paytype")
    var paytype: Int? = 0,
    @SerializedName("is_success_pay")
    var isSuccessPay: Int? = 0,

    @SerializedName("paytype_child_id")
    var paytypeCodeId: Int? = 0
)
