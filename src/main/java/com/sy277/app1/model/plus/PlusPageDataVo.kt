/*
 * Gathers a PlusCardInfo list, a PlusInfo, a TradePayDataVo.RateVo and two counters; the list and
 * object fields start null and the Ints start at zero.
 */
package com.sy277.app1.model.plus

import com.sy277.app.core.data.model.transaction.TradePayDataVo

class PlusPageDataVo {
    var amount_arr: List<PlusCardInfo>? = null
    var user_vip: PlusInfo? = null
    var vip_count: Int? = 0
    var pay_sort: List<Int>? = null//支付方式排序数组
    var rate_arr: TradePayDataVo.RateVo? = null
    var get_ptb: Int? = 0
}
