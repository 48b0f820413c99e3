package com.sy277.app1.model.rebate

import com.sy277.app.core.data.model.rebate.RebateInfoVo

/**
 * The user's own rebate games (first page only) and one page of the games open for rebate.
 */
class RebateGameListDataVo {
    /**
     * Null or empty on pages after the first.
     */
    var my_rebate: List<RebateInfoVo>? = null
    var rebate_gamelist: List<RebateInfoVo>? = null
}
