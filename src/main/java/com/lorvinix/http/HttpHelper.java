/*
 * Builds the app's HTTP clients and Retrofit services behind one lazily created instance. init
 * configures OkGo's shared OkHttp client with HttpDns, a disk cache, 10-second timeouts and TLS
 * using the platform's default X509 trust manager. create and reCreate derive Retrofit's client
 * from that OkGo client, so init must run first. getHttpClientWithoutDns returns a separate client
 * with default DNS, no cache and 5-second timeouts. One Retrofit instance is shared by create and
 * replaced by reCreate.
 */
package com.lorvinix.http;

import android.annotation.SuppressLint;
import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lorvinix.TrustAllHostnameVerifier;
import com.lorvinix.util.TUtil;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit管理类
 */
public class HttpHelper {
    /**
     * Built by the first create call and reused afterwards, so the url passed to later create
     * calls is ignored until reCreate replaces it.
     */
    private Retrofit mRetrofit = null;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private volatile static HttpHelper mHttpHelper = null;
    /**
     * Created with the instance; if the platform offers no X509 trust manager, construction throws
     * IllegalStateException out of getInstance.
     */
    private final X509TrustManager mTrustManager = createTrustManager();

    public static HttpHelper getInstance() {
        if (mHttpHelper == null) {
            synchronized (HttpHelper.class) {
                if (mHttpHelper == null) {
                    mHttpHelper = new HttpHelper();
                }
            }
        }
        return mHttpHelper;
    }

    private HttpHelper() {
    }

    /**
     * Each call builds a new client that is not registered with OkGo and resolves names with
     * OkHttp's default DNS.
     */
    public OkHttpClient getHttpClientWithoutDns() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.sslSocketFactory(createSSLSocketFactory(), mTrustManager);
        httpClientBuilder.hostnameVerifier(new TrustAllHostnameVerifier());
        httpClientBuilder.cache(null);
        httpClientBuilder.readTimeout(5, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(5, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(5, TimeUnit.SECONDS);

        return httpClientBuilder.build();
    }

    private static X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store; the first
            // X509TrustManager found is returned.
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * Each call builds a fresh TLS context around mTrustManager; if creating or initialising it
     * fails, the stack trace is printed and null is returned.
     */
    private SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{mTrustManager}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    @SuppressLint("CheckResult")
    public void init(Application app) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder().dns(new HttpDns());
        httpClientBuilder.sslSocketFactory(createSSLSocketFactory(), mTrustManager);
        httpClientBuilder.hostnameVerifier(new TrustAllHostnameVerifier());
        // 1024 * 1024 * 10 gives 10,485,760 bytes of disk cache in an HttpCache folder under the
        // app's cache directory.
        httpClientBuilder.cache(new Cache(new File(app.getCacheDir(), "HttpCache"), 1024 * 1024 * 10));
        // 10 * 1000 ms gives 10-second read, write and connect timeouts.
        httpClientBuilder.readTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        httpClientBuilder.writeTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        httpClientBuilder.connectTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        // OkGo's own caching is set to NO_CACHE while the OkHttp client keeps its disk cache, and
        // OkGo's retry count is set to 3.
        OkGo.getInstance().init(app)
                .setOkHttpClient(httpClientBuilder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .setRetryCount(3);
    }

    public <T> T create(String url, Class<T> service) {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(url)
                    .client(OkGo.getInstance().getOkHttpClient().newBuilder()
                            .sslSocketFactory(createSSLSocketFactory(), mTrustManager)
                            .hostnameVerifier(new TrustAllHostnameVerifier()).build())
                    .build();
        }
        // Throws NullPointerException for a null service; Retrofit's create also requires service
        // to be an interface.
        TUtil.checkNotNull(service);
        TUtil.checkNotNull(mRetrofit);
        return mRetrofit.create(service);
    }

    /**
     * Always builds a new Retrofit with this url and stores it, so later create calls use this url
     * too.
     */
    public <T> T reCreate(String url, Class<T> service) {
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(url)
                .client(OkGo.getInstance().getOkHttpClient().newBuilder()
                        .sslSocketFactory(createSSLSocketFactory(), mTrustManager)
                        .hostnameVerifier(new TrustAllHostnameVerifier()).build())
                .build();
        TUtil.checkNotNull(service);
        TUtil.checkNotNull(mRetrofit);
        return mRetrofit.create(service);
    }
}
