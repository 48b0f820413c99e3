package com.sy277.app.bus

/**
 * 实名认证回调
 */
data class CertificationEvent(var eventName:String)
