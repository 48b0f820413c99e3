/*
 * Holds remarks and addtime, defaulting to an empty string and zero.
 */
package com.sy277.app1.model.exchange

class ExchangeItemDataVo {
    var remarks: String? = ""
    var addtime: Long? = 0
}
