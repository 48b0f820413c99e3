/*
 * Response wrapper whose data carries a TradeData with both goods lists.
 */
package com.sy277.app.core.data.model.transaction

import com.sy277.app.core.data.model.BaseVo

class TradeGoodListVo : BaseVo() {

    var data: TradeData? = null
}
