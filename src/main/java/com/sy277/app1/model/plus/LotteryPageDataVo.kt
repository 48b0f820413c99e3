/*
 * Groups a UserBlance, a picture string and a LotteryRecordVo list, of which only user_blance
 * starts null.
 */
package com.sy277.app1.model.plus

import java.util.ArrayList

class LotteryPageDataVo {
    var user_blance: UserBlance? = null
    var lottery_pic: String? = ""
    var record_list: List<LotteryRecordVo>? = ArrayList()
}
