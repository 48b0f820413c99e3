/*
 * Wraps one CouponListVo.DataBean, and its equality and hashCode come from that bean's own.
 */
package com.sy277.app.core.data.model.coupon

data class IntegralCouponVo(var vo: CouponListVo.DataBean)
