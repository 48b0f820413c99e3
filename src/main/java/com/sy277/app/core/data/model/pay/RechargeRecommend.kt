/*
 * Links a numeric id to two pay type codes, each defaulting to -1.
 */
package com.sy277.app.core.data.model.pay

data class RechargeRecommend(
    var num_id: Int? = -1,
    var paytype_1: Int? = -1,
    var paytype_2: Int? = -1
)
