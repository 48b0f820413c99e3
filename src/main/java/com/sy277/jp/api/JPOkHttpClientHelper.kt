/*
 * Sends HTTP GET and form POST requests to a configurable endpoint and reports each outcome
 * through a callback as a success flag plus a text result. `get` and `post` both use the client
 * from `getClient`, which builds an OkHttp client on first use and keeps it for later calls. The
 * client comes from `clientBuild`, which sets timeouts, URL-decoded logcat logging and the TLS
 * setup. Requests run asynchronously, so callbacks fire on OkHttp's worker threads rather than the
 * caller's.
 */
package com.sy277.jp.api

import android.util.Log
import com.lorvinix.http.HttpDns
import com.sy277.jp.ext.log
import java.io.IOException
import java.net.URLDecoder
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.text.Charsets
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object JPOkHttpClientHelper {
    private val mTAG = "OKHTTP"
    // the setting app.jpapi.url points it elsewhere
    private val url = System.getProperty("app.jpapi.url", "http://192.168.0.232/api.php")
    /**
     * Filled on the first `getClient(true)` call and reused after that; it is never rebuilt.
     */
    private var dnsClient: OkHttpClient? = null
    private var noneDnsClient: OkHttpClient? = null

    fun getClient(withDns: Boolean = true): OkHttpClient {
        return if (withDns) {
            // The elvis operator builds a client only when the cached one is null, so the
            // `HttpDns` resolver is attached once per cached instance.
            dnsClient ?: clientBuild()
                .dns(HttpDns())
                .build()
                .also { dnsClient = it }
        } else {
            noneDnsClient ?: clientBuild()
                .build()
                .also { noneDnsClient = it }
        }
    }

    private fun clientBuild(): OkHttpClient.Builder {
        return OkHttpClient()
            .newBuilder()
            .addInterceptor(loggerInterceptor())
            .callTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .apply {
                val sslParams = SSLUtils.getSSLSocketFactory()
                // If `SSLUtils` yields no parameters, a TLS context backed by the platform's
                // default trust manager is used instead; if that also fails, OkHttp's own TLS
                // defaults stay in place.
                val factory = sslParams?.sslSocketFactory ?: getSslSocketFactory()
                if (factory != null) {
                    sslSocketFactory(
                        factory,
                        sslParams?.trustManager ?: getTrustManager(),
                    )
                }
            }
    }

    private fun loggerInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(logger())
            .also {
                // Level BASIC logs only the request line and response status to logcat, never headers or bodies.
                it.level = HttpLoggingInterceptor.Level.BASIC
            }
    }


    private fun logger(): HttpLoggingInterceptor.Logger {
        return HttpLoggingInterceptor.Logger {
            // Unescaped, "50%" would fail to decode and "a+b" would decode to "a b"; after
            // escaping they become "50%25" and "a%2Bb", which decode back to "50%" and "a+b",
            // while a real escape such as "%20" still decodes to a space.
            try {
                // Escape stray '%' and '+' so URL-decoding keeps them literal
                val text = URLDecoder.decode(
                    it
                        .replace(Regex("%(?![0-9a-fA-F]{2})"), "%25")
                        .replace(Regex("\\+"), "%2B"), "utf-8"
                )
                Log.i(mTAG, text)
            } catch (e: Exception) {
                e.printStackTrace()
                // A decode failure still logs the raw message.
                Log.i(mTAG, it)
            }
        }
    }

    private fun getSslSocketFactory(): SSLSocketFactory? {
        return try {
            SSLContext.getInstance("TLS")
                .apply {
                    init(null, arrayOf<TrustManager>(getTrustManager()), SecureRandom())
                }
                .socketFactory
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun getTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default trusted certificates;
        // `first()` throws if no X509 manager is returned.
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    fun get(cb: ((success: Boolean, res: String) -> Unit)? = null, _url: String = url) {
        "http-get".log()
        val _req = Request.Builder()
            .url(_url)
            .get()
            .build()
        getClient().newCall(_req).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cb?.invoke(false, e.localizedMessage ?: "")
            }

            override fun onResponse(call: Call, response: Response) {
                // Only status 200 counts as success; other codes such as 204 or 500 report false
                // but still pass the body text, or an empty string when there is none.
                cb?.invoke(200 == response.code, response.body?.string() ?: "")
            }
        })
    }

    fun post(
        data: String = "",
        cb: ((success: Boolean, res: String) -> Unit)? = null,
        _url: String = url
    ) {
        "http-post".log()
        // The whole payload travels as one URL-encoded form field named "data", encoded as UTF-8.
        val _data = FormBody.Builder(Charsets.UTF_8)
            .add("data", data)
            .build()
        val req = Request.Builder()
            .url(_url)
            .post(_data)
            .build()
        getClient().newCall(req).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cb?.invoke(false, e.localizedMessage ?: "")
            }

            override fun onResponse(call: Call, response: Response) {
                cb?.invoke(200 == response.code, response.body?.string() ?: "")
            }
        })
    }

}
