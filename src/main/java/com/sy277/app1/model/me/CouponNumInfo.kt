/*
 * Holds one nullable string field, count_v, which starts as "0" rather than null.
 */
package com.sy277.app1.model.me

class CouponNumInfo {
    var count_v: String? = "0"
}
