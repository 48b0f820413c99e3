package com.sy277.app.network.listener

/** What NetWorkUtils.poolDomains reports: a host of URL.HTTP_URLS resolved, or none did. */
interface NetworkPollingListener {
    fun onSuccess()
    fun onFailure()
}
