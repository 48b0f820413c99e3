package com.sy277.jp.api

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS settings of the Compose screens' http client: a TLS context over the platform's trust store.
 */
object SSLUtils {
    class SSLParams(val sslSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    /** The factory and its trust manager, or null when the platform gives no X509 trust manager. */
    fun getSSLSocketFactory(): SSLParams? {
        return try {
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null key store makes the factory use the platform's default trusted certificates.
            tmf.init(null as KeyStore?)
            // The first X509 manager is used; with none the method gives null.
            val tm = tmf.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull() ?: return null
            val context = SSLContext.getInstance("TLS")
            // No key managers means no client certificate; a null random source takes the default.
            context.init(null, arrayOf(tm), null)
            SSLParams(context.socketFactory, tm)
        } catch (e: Exception) {
            // Any failure while building the context also gives null.
            null
        }
    }
}
