/*
 * Sends the destroy-user request. The action key and password go into a sorted map, which is
 * turned into post data and posted to the server. The reply, after RxSchedulers.io_main(), reaches
 * a DestroyUserSubscriber that forwards it to the caller's listener.
 */
package com.sy277.v22.ui

import com.lorvinix.http.rx.RxSchedulers
import com.sy277.app.config.URL
import com.sy277.app.core.data.BaseRepository
import com.sy277.app.core.data.model.BaseResponseVo
import com.sy277.app.core.inner.OnNetWorkListener
import java.util.TreeMap

class DestroyRepository : BaseRepository() {

    fun destroyUser(
        pwd: String,
        onNetWorkListener: OnNetWorkListener<BaseResponseVo<Any?>?>
    ) {
        // A TreeMap keeps the keys in sorted order, both for createPostData and for the
        // subscriber, which receives the same map.
        val param = TreeMap<String, String>()
        param["api"] = "user_shield"
        param["pwd"] = pwd
        val postData = createPostData(param)
        // addDisposable registers the subscription. The same listener goes both into the
        // subscriber's constructor and through addListener.
        this.addDisposable(
            this.iApiService.postClaimData(URL.getHttpUrl(), postData, aesKeyToken)
                .compose(RxSchedulers.io_main())
                .subscribeWith(
                    DestroyUserSubscriber(param, onNetWorkListener).addListener(
                        onNetWorkListener
                    ) as DestroyUserSubscriber?
                )
        )
    }
}
