package com.sy277.app1.model.plus

/**
 * The member day of the Plus page (VipActivity/init): vip_day and is_vip are 1 when today is a
 * member day and the user a member; total is the coin reward the user may claim, as text.
 */
class PlusDayBean {
    /**
     * Nullable; compare with 1 rather than unboxing.
     */
    var vip_day: Int? = 0
    var is_vip: Int? = 0
    var total: String? = ""
}
