/*
 * Response wrapper whose data holds a list of trade goods.
 */
package com.sy277.app.core.data.model.transaction

import com.sy277.app.core.data.model.BaseVo

class TradeAuditGoodListVo : BaseVo() {

    var data: ArrayList<TradeGoodInfoVo>? = null
}
