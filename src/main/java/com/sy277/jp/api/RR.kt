package com.sy277.jp.api

/**
 * Envelope of the Compose screens' answers: {"state":"ok","msg":"...","data":...}.
 */
class RR<T> {
    /**
     * isOk compares this ignoring case; null or any other value is not ok.
     */
    var state: String? = null
    var msg: String? = null
    var data: T? = null
}

/**
 * True when the server answered "ok", read as BaseVo.isStateOK reads its state.
 */
fun RR<*>.isOk(): Boolean = "ok".equals(state, ignoreCase = true)
