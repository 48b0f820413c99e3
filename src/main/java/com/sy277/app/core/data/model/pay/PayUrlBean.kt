package com.sy277.app.core.data.model.pay

/**
 * Payment link the server gives for an order; it is opened in the in-app browser.
 */
data class PayUrlBean(
    var pay_url: String? = null
)
