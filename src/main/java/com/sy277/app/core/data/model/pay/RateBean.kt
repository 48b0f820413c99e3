/*
 * Holds currency exchange rates that Gson reads from JSON. Each field is bound to a key naming a
 * currency pair. Eight keys start with CNY and pair it with another currency, and fourteen keys
 * pair another currency with CNY.
 */
package com.sy277.app.core.data.model.pay

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. A key missing
 * from the JSON therefore leaves its rate at 0F, while an explicit JSON null sets it to null, and
 * readers must handle both.
 */
data class RateBean(
    @SerializedName("CNY_HKD")
    var cNYHKD: Float? = 0F,
    @SerializedName("CNY_IDR")
    var cNYIDR: Float? = 0F,
    @SerializedName("CNY_MYR")
    var cNYMYR: Float? = 0F,
    @SerializedName("CNY_SGD")
    var cNYSGD: Float? = 0F,
    @SerializedName("CNY_THB")
    var cNYTHB: Float? = 0F,
    @SerializedName("CNY_TWD")
    var cNYTWD: Float? = 0F,
    @SerializedName("CNY_USD")
    var cNYUSD: Float? = 0F,
    @SerializedName("CNY_VND")
    var cNYVND: Float? = 0F,
    @SerializedName("HKD_CNY")
    var hKDCNY: Float? = 0F,
    @SerializedName("IDR_CNY")
    var iDRCNY: Float? = 0F,
    @SerializedName("MYR_CNY")
    var mYRCNY: Float? = 0F,
    @SerializedName("SGD_CNY")
    var sGDCNY: Float? = 0F,
    @SerializedName("THB_CNY")
    var tHBCNY: Float? = 0F,
    @SerializedName("TWD_CNY")
    var tWDCNY: Float? = 0F,
    @SerializedName("USD_CNY")
    var uSDCNY: Float? = 0F,
    @SerializedName("VND_CNY")
    var vNDCNY: Float? = 0F,
    @SerializedName("PHP_CNY")
    var pHPCNY: Float? = 0F,
    @SerializedName("BUK_CNY")
    var bUKCNY: Float? = 0F,
    @SerializedName("KHR_CNY")
    var kHRCNY: Float? = 0F,
    @SerializedName("LAK_CNY")
    var lAKCNY: Float? = 0F,
    @SerializedName("BND_CNY")
    var bNDCNY: Float? = 0F,
    @SerializedName("BRL_CNY")
    var bRLCNY: Float? = 0F
)
