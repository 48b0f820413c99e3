/*
 * Extends BaseVo with a nullable list of ExchangeItemDataVo, null by default.
 */
package com.sy277.app1.model.exchange

import com.sy277.app.core.data.model.BaseVo

class ExchangeListVo : BaseVo() {

    var data: List<ExchangeItemDataVo>? = null
}
