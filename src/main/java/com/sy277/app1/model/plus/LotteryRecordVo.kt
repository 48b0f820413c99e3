package com.sy277.app1.model.plus

/**
 * One line of the lottery page's winners bulletin: who won (user_nickname) and what (remarks).
 */
class LotteryRecordVo {
    /**
     * Empty by default, but null if the answer sends null.
     */
    var user_nickname: String? = ""
    var remarks: String? = ""
}
