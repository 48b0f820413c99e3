/*
 * Holds five nullable numeric fields: endtime and endtime_vip are Long, the rest are Int, and all
 * start at zero.
 */
package com.sy277.app1.model.plus

class PlusInfo {
    var vip_level: Int? = 0
    var endtime: Long? = 0
    var tester_do: Int? = 0
    var uid: Int? = 0
    var endtime_vip: Long? = 0
}
