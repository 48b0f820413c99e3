/*
 * Lazily builds one shared caching proxy whose files go to the video cache folder, and gives the
 * jzvd players the proxied url instead of the raw one, so that playback is cached on disk.
 */
package cn.jzvd

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer

object JZInitModel {

    private var proxy: HttpProxyCacheServer? = null

    private fun getProxy(c: Context): HttpProxyCacheServer {
        // The first call builds and stores the proxy; later calls reuse it whatever Context is
        // passed.
        return if (proxy == null) newProxy(c).also { proxy = it } else proxy!!
    }

    private fun newProxy(c: Context): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(c)
                .cacheDirectory(AndroidCacheUtils.getVideoCacheDir(c)) //缓存的地方，需要选择一个磁盘上的路径
                .build()
    }

    // Plays the given url through the caching proxy
    fun setUpUrl(jz: JzvdStd, url: String, c: Context) {
        val proxyUrl: String = getProxy(c).getProxyUrl(url)!!
        jz.setUp(
                proxyUrl
                , "")
    }

    fun setUpUrl(jz: JzvdStdWifi, url: String, c: Context) {
        jz.setUp(
                getProxy(c).getProxyUrl(url)!!
                , "")
    }
}
