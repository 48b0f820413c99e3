package com.sy277.app1.model.plus

/**
 * The reward of one lottery draw: the prize slot it stopped at (reward_id), its type (coupon,
 * integral, vip, thanks) and amount.
 */
class LotteryRewardVo {
    /**
     * Stays 0 when the answer has no reward_id.
     */
    var reward_id: Int = 0
    var type: String? = ""
    var amount: Int? = 0
}
