package com.sy277.app.network

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.tencent.mmkv.MMKV

object IpUtils {

    fun execute() {
        // On success, the raw response body is stored under USER_IP in the default MMKV. Failures
        // leave any earlier value in place.
        // the address is a setting (runs and tests point it at the local server)
        OkGo.get<String>(System.getProperty("app.ip_api.url", "http://ip-api.com/json"))
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    val body = response?.body() ?: return
                    MMKV.defaultMMKV().encode("USER_IP", body)
                }
            })
    }
}
