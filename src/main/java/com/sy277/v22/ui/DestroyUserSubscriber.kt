/*
 * Bridges the Rx reply to an OnNetWorkListener. The request map goes to RxSubscriber, and each
 * reply passed to onSuccess, null included, is handed on unchanged. onFailure does nothing here.
 */
package com.sy277.v22.ui

import com.sy277.app.core.data.model.BaseResponseVo
import com.sy277.app.core.inner.OnNetWorkListener
import com.sy277.app.network.rx.RxSubscriber
import java.util.TreeMap

class DestroyUserSubscriber(
    map: TreeMap<String, String>,
    private val onNetWorkListener: OnNetWorkListener<BaseResponseVo<Any?>?>
) : RxSubscriber<BaseResponseVo<Any?>?>(
    map
) {
    override fun onFailure(msg: String) {
    }

    override fun onSuccess(baseResponseVo: BaseResponseVo<Any?>?) {
        onNetWorkListener.onSuccess(baseResponseVo)
    }
}
