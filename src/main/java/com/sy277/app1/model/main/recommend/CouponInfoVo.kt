/*
 * Holds one coupon's details as mutable nullable properties, each with a default. An absent value
 * therefore reads as 0, -1, 0L or null instead of failing.
 */
package com.sy277.app1.model.main.recommend

class CouponInfoVo {
    var coupon_id: Int? = 0

    var gameid: Int? = 0

    var goods_type: Int? = 0

    var goods_pic: String? = null

    var coupon_name: String? = null

    //优惠券使用说明
    var cdt: String? = null

    //优惠券使用说明(简版)
    var use_cdt: String? = null

    var use_cdt_2: String? = null

    //优惠券面额
    var amount: Int? = 0

    //兑换价格
    var integral: String? = null

    //有效期
    var expiry: String? = null

    //发放总量
    var total_count: Int? = 0

    //已领取
    var get_count: Int? = 0

    //领取限制
    var user_limit_count: String? = null

    /**
     * Defaults to -1, unlike the other Int fields here, which default to 0.
     */
    var status: Int? = -1

    var begintime: Long? = 0L

    var endtime: Long? = 0L

    //1=无门槛
    var game_type: Int? = 0

    //使用范围
    var range: String? = null
}
