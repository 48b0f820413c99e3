package com.sy277.app.core.data.model.pay

/**
 * PayPal风控图片上传
 */
data class PaypalRiskPicBean(
    var type: Int = 0,
    var imageType: Int = 0,
    var localUrl: String? = null,
    var httpUrl: String? = null,
    var pic_id: String? = null
)
