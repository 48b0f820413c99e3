package com.sy277.app1.model.plus

/**
 * Holds one history row, with every field nullable but starting at zero or empty, and addtime as a
 * Long.
 */
class LotteryHistoryDataVo {
    var id: Int? = 0
    var uid: Int? = 0
    var addtime: Long? = 0
    var integral: Int? = 0
    var reward_type: Int? = 0
    var remarks: String? = ""
}
