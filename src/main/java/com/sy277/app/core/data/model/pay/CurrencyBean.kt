/*
 * Pairs an integer id with a name, defaulting to zero and empty.
 */
package com.sy277.app.core.data.model.pay

data class CurrencyBean(
    var id: Int = 0,
    var name: String = "")
