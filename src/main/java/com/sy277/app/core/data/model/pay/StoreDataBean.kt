/*
 * Holds the store's payment settings as parsed from JSON by Gson: recommended pay entries, bank
 * cards, lists of integers per currency code, integer show flags, a sort list, pay type strings
 * and a RateBean, with no logic of its own.
 */
package com.sy277.app.core.data.model.pay

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use. A key missing from the JSON then keeps its default (empty list, empty string, 0, 1
 * or a new RateBean). A key sent as null sets the property to null, which is why every type is
 * nullable and callers must still check.
 */
data class StoreDataBean(
    @SerializedName("pay_recommend_arr")
    var payRecommendArr: List<PayRecommendArr>? = ArrayList(),
    @SerializedName("cny")
    var cny: List<Int>? = ArrayList(),
    @SerializedName("default_amount_index")
    var default_amount_index: Int? = 1,
    @SerializedName("recommend_text")
    var recommend_text: String? = "",
    @SerializedName("bank_list")
    var bank_list: List<BankCard>? = ArrayList(),
    @SerializedName("coupon_intro")
    var couponIntro: String? = "",
    @SerializedName("credit")
    var credit: List<Int>? = ArrayList(),
    @SerializedName("hkd")
    var hkd: List<Int>? = ArrayList(),
    @SerializedName("idr")
    var idr: List<Int>? = ArrayList(),
    @SerializedName("mol_show")
    var molShow: Int? = 0,
    @SerializedName("myr")
    var myr: List<Int>? = ArrayList(),
    @SerializedName("p99pay_show")
    var p99payShow: Int? = 0,
    @SerializedName("pay_sort")
    var paySort: List<Int>? = ArrayList(),
    @SerializedName("paypal_show")
    var paypalShow: Int? = 0,
    @SerializedName("wx_pay_type")
    var wx_pay_type: String? = "",
    @SerializedName("ali_pay_type")
    var ali_pay_type: String? = "",
    @SerializedName("rate_arr")
    var rateArr: RateBean? = RateBean(),
    @SerializedName("sgd")
    var sgd: List<Int>? = ArrayList(),
    @SerializedName("thb")
    var thb: List<Int>? = ArrayList(),
    @SerializedName("twd")
    var twd: List<Int>? = ArrayList(),
    @SerializedName("usd")
    var usd: List<Int>? = ArrayList(),
    @SerializedName("vnd")
    var vnd: List<Int>? = ArrayList(),
    @SerializedName("php")
    var php: List<Int>? = ArrayList(),
    @SerializedName("buk")
    var buk: List<Int>? = ArrayList(),
    @SerializedName("khr")
    var khr: List<Int>? = ArrayList(),
    @SerializedName("lak")
    var lak: List<Int>? = ArrayList(),
    @SerializedName("bnd")
    var bnd: List<Int>? = ArrayList(),
    @SerializedName("brl")
    var brl: List<Int>? = ArrayList()
)
