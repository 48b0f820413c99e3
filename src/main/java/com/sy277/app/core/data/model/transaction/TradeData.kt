/*
 * Payload holding a main list and a recommended list of trade goods.
 */
package com.sy277.app.core.data.model.transaction

class TradeData {

    var list: List<TradeGoodInfoVo>? = null
    var recommend_list: List<TradeGoodInfoVo>? = null
}
