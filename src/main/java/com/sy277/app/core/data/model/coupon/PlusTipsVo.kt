/*
 * Holds one mutable Int property named int, and two instances are equal when their values match.
 */
package com.sy277.app.core.data.model.coupon

data class PlusTipsVo(var int: Int)
