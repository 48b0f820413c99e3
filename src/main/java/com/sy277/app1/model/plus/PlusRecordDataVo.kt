package com.sy277.app1.model.plus

/**
 * Holds one record row, where addtime is a Long while expiry_time is a String that starts empty.
 */
class PlusRecordDataVo {
    var addtime: Long? = 0
    var typeid: Int? = 0
    var vip_level: Int? = 0
    var remarks: String? = ""
    var expiry_time: String? = ""
}
