/*
 * Finds the first reachable API host by trying the entries of URL.HTTP_URLS in order. poolDomains
 * checks one index and parseDomain resolves that host by DNS on a background task. On failure it
 * calls poolDomains with the next index, so the listener gets onSuccess for the first host that
 * resolves, or onFailure once every entry has failed. checkDomain is a separate, deprecated ping
 * check that only logs its result.
 */
package com.sy277.app.network

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sy277.app.config.URL
import com.sy277.app.network.listener.NetworkPollingListener

import java.net.InetAddress
import java.net.UnknownHostException

object NetWorkUtils {

    /**
     * Callers start with index 0. An index at or past the list size ends the chain, which also
     * covers an empty list.
     */
    fun poolDomains(index: Int, netWorkListener: NetworkPollingListener) {
        if (index < URL.HTTP_URLS.size) {
            parseDomain(URL.HTTP_URLS[index], index, netWorkListener)
        } else {
            //超过域名数量 返回失败
            netWorkListener.onFailure()
        }
    }

    @Deprecated(message = "")
    fun checkDomain(host: String) {
        // Runs a single ping with a short deadline on a fixed pool of one thread, and logs the
        // boolean exit-status result; failures and cancels are ignored.
        ThreadUtils.executeByFixed(1, object : ThreadUtils.Task<Boolean>() {
            override fun onSuccess(result: Boolean?) {
                LogUtils.eTag("net-util", "checkDomain --- $host : $result")
            }

            override fun onCancel() {
            }

            override fun onFail(t: Throwable?) {

            }

            override fun doInBackground(): Boolean {
                val r = Runtime.getRuntime().exec("ping -c 1 -w 100 $host")
                val status = r.waitFor()
                return status == 0
            }

        })
    }

    private fun parseDomain(
        host: String,
        index: Int,
        netWorkListener: NetworkPollingListener
    ) {
        // A host with a scheme keeps only the text after "://", so "https" plus the host resolves
        // just the host part; a bare host is used as is.
        val domain = if (host.contains("://")) host.split("://")[1] else host

        var ipAddress = ""
        ThreadUtils.executeByFixed(1, object : ThreadUtils.Task<Boolean>() {
            // A null or false result and a thrown exception both move on to the next index, so
            // each host gets exactly one attempt.
            override fun onSuccess(result: Boolean?) {
                if (result != null && result)
                    netWorkListener.onSuccess()
                else {
                    //当前域名无法解析 检查下一个域名
                    poolDomains(index + 1, netWorkListener)
                }
            }

            override fun onFail(t: Throwable?) {
                //当前域名无法解析 检查下一个域名
                poolDomains(index + 1, netWorkListener)
            }

            override fun onCancel() {
            }

            // Only UnknownHostException gives false; any other exception goes to onFail, which
            // also tries the next host.
            override fun doInBackground(): Boolean? {
                try {
                    val byName = InetAddress.getByName(domain)
                    ipAddress = byName?.hostAddress ?: ""
                } catch (e: UnknownHostException) {
                    e.printStackTrace()
                    return false
                }
                return true
            }
        })
    }
}
