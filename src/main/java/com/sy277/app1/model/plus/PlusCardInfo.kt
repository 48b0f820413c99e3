/*
 * Holds four nullable Int fields for each card entry, each starting at zero, including
 * expiry_time.
 */
package com.sy277.app1.model.plus

class PlusCardInfo {
    var preferential_amount: Int? = 0
    var total: Int? = 0
    var vip_level: Int? = 0
    var expiry_time: Int? = 0
}
