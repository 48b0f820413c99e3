/*
 * Glide app module that routes network image loading through an OkHttp client and sizes Glide's
 * caches. The client uses its own DNS resolver and HTTP/1.1 only. registerComponents swaps in that
 * loader and, on the main thread, sets the memory category. applyOptions sets the memory cache,
 * bitmap pool, default RGB_565 format and disk cache, where the later setDiskCache replaces the
 * earlier one.
 */
package com.sy277.app.glide;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;

import com.lorvinix.http.HttpDns;

import com.bumptech.glide.load.model.GlideUrl;

import constants.StateEventKeys;


import java.io.File;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class GlideModuleConfig extends com.bumptech.glide.module.AppGlideModule {
    /**
     * Passing null to init for both key and trust managers selects the platform defaults; if setup
     * throws, the method returns null.
     */
    private SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext instance = SSLContext.getInstance("TLS");
            instance.init(null, null, new SecureRandom());
            sSLSocketFactory = instance.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sSLSocketFactory;
    }

    public static File getGlideCacheDir(Context context){
        // getExternalCacheDir can return null, for example when external storage is unavailable,
        // and the File constructor then yields the relative path Glide_cache.
        return new File(context.getExternalCacheDir(),"Glide_cache");
    }

    private OkHttpClient createOkHttpClient() {
        try {
            OkHttpClient.Builder newBuilder = new OkHttpClient.Builder();
            newBuilder.dns(new HttpDns());//使用自定义的DNS
            List<Protocol> li = new ArrayList<>();
            li.add(Protocol.HTTP_1_1);
            // OkHttp requires the protocol list to include HTTP/1.1, and with it as the only entry
            // HTTP/2 is never negotiated.
            newBuilder.protocols(li);

            return newBuilder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace drops the existing GlideUrl-to-InputStream loaders, so URL loads use this client
        // instead of Glide's default HttpURLConnection fetcher.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(createOkHttpClient()));
        // Glide asserts the main thread inside setMemoryCategory, so on any other thread the call
        // is skipped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.setMemoryCategory(MemoryCategory.NORMAL);
        }
    }

    /**
     * The first disk cache is 1024 * 1024 * 250 = 262,144,000 bytes, placed in internal storage.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //磁盘缓存大小 250M
        int cacheSize = 1024 * 1024 * 250;
        //设置磁盘缓存
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, (long) cacheSize));

        // The same value, read as bytes, sizes both the memory cache and the bitmap pool.
        int diskCacheSize = StateEventKeys.CACHE_SIZE;

        builder.setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache(diskCacheSize));
        builder.setBitmapPool(new LruBitmapPool(diskCacheSize));

        //设置成PREFER_RGB_565 的 bitmapFormat
        builder.setDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().format(DecodeFormat.PREFER_RGB_565));


        // This second setDiskCache call comes after the first one, so this cache, 1024 * 1024 * 1024 =
        // 1,073,741,824 bytes, is the one that applies.
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory(context, "Glide_cache", 1024 * 1024 * 1024));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning AndroidManifest.xml for legacy GlideModule
        // entries.
        return false;
    }
}
