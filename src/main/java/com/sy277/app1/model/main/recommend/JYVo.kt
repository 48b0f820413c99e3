package com.sy277.app1.model.main.recommend

import com.sy277.app.core.data.model.transaction.TradeGoodInfoVo

/**
 * The trade row of the home feed: the goods on sale.
 */
class JYVo(var data: List<TradeGoodInfoVo>)
