/*
 * Holds a desc and a code_type string, both null until set.
 */
package com.sy277.app1.model.exchange

class ExchangeDataVo {
    var desc: String? = null
    var code_type: String? = null
}
