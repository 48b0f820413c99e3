package com.sy277.app1.model.rebate

import com.sy277.app.core.data.model.BaseVo

/**
 * Response wrapper for the rebate game list; data may be null.
 */
class RebateGameListVo : BaseVo() {
    /**
     * Check for null before reading the lists.
     */
    var data: RebateGameListDataVo? = null
}
