package com.sy277.app

/**
 * Build and channel settings that requests and the start screens read, and the ad switches the
 * server sets at start.
 */
object AppBuildConfig {
    var APPLICATION_ID: String = "com.bd91wan.lysy"

    /** Sent as appid with every request. */
    var APP_UPDATE_ID: String = "4"

    /** Channel id used when the package carries none. */
    var CHANNEL_ID: String = "ea0000001"

    var DEBUG: Boolean = false

    var IS_PACKAGE_STORE: Boolean = false

    /**
     * The ad switches stay 0 until the server's start data sets them.
     */
    var adPurchaseControl: Int = 0

    var adControl: Int = 0

    var ucState: Int = 0
}
