/*
 * Wraps one mutable Int called type, and two instances are equal when their type values match.
 */
package com.sy277.app.core.data.model.coupon

data class CouponTitleVo(var type: Int)
