package com.sy277.app.core.data.model.pay

/**
 * H5 payment page the server gives for an order.
 */
data class PayH5UrlBean(
    var pay_url: String? = null
)
