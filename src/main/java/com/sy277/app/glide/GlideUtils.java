/*
 * Static helpers that load a URL or local image into an ImageView with Glide, picking GIF or
 * Bitmap decoding from the URL's ending and applying center-crop, circle or rounded-corner shapes.
 * The URL helpers share one path: skip when the Activity is destroyed or the view is null, show
 * the given drawable directly for an empty URL, otherwise load the URL with that drawable as
 * placeholder. Each non-empty request first calls applyDefaultRequestOptions with
 * DiskCacheStrategy.ALL on the manager Glide.with returns, which also changes that manager's
 * defaults for its later requests.
 */
package com.sy277.app.glide;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sy277.app.R;
import screen.ScreenUtils;

import java.io.File;

/**
 * GlideUtils
 */

public class GlideUtils {


    /**
     * 普通加载图片
     */
    public static void loadNormalImage(Context mContext, String url, ImageView imageView, int drawableId) {
        // Glide.with throws for an Activity that is already destroyed, so a late callback after
        // the screen closed would crash without this check.
        if (checkActivityDestroyed(mContext)) return;
        if (imageView == null) return;

        // A null or empty URL shows drawableId as the final image, without the cache options,
        // placeholder or centerCrop the URL paths use.
        if (TextUtils.isEmpty(url)) {
            Glide.with(mContext)
                    .load(drawableId)
                    .into(imageView);
            return;
        }

        // The check is case-sensitive and needs .gif at the very end, so "a.GIF" or "a.gif?v=1"
        // take the Bitmap path and show only the first frame.
        if (url.endsWith(".gif")) {
            Glide.with(mContext)
                    .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .asGif()
                    .load(url)
                    .centerCrop()
                    .placeholder(drawableId)
                    .into(imageView);
        } else {
            Glide.with(mContext)
                    .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .asBitmap()
                    .load(url)
                    .centerCrop()
                    .placeholder(drawableId)
                    .into(imageView);
        }

    }

    /**
     * 普通加载图片
     */
    @SuppressWarnings("unused")
    public static void loadNormalImage(Context mContext, String url, ImageView imageView) {
        // Uses R.mipmap.ic_placeholder both as placeholder and as the image for an empty URL.
        loadNormalImage(mContext, url, imageView, R.mipmap.ic_placeholder);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // Passes border width 0 and R.color.white to the full overload; what a zero width draws is
        // decided in GlideCircleTransform.
        loadCircleImage(context, url, imageView, R.mipmap.ic_placeholder, 0, R.color.white);
    }

    /**
     * 加载圆形图片(自定义占位图)
     */
    public static void loadCircleImage(final Context context, String url, ImageView imageView, int drawableId) {
        loadCircleImage(context, url, imageView, drawableId, 0, R.color.white);
    }

    /**
     * 加载自定义边框的圆形图片
     *
     * @param borderWidth 圆形边框宽度
     * @param borderColor 圆形边框颜色资源ID
     */
    public static void loadCircleImage(final Context context, String url, ImageView imageView, int drawableId, int borderWidth, int borderColor) {
        // Same guards and empty-URL path as loadNormalImage; unlike it, no centerCrop is applied
        // before the circle transform.
        if (checkActivityDestroyed(context)) return;
        if (imageView == null) return;

        if (TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(drawableId)
                    .into(imageView);
            return;
        }

        if (url.endsWith(".gif")) {
            // borderWidth is in dp: it is multiplied by the screen density and truncated, so 2 at
            // density 2.75 gives 5 pixels; borderColor must be a color resource id, since
            // ContextCompat.getColor resolves it and throws for an unknown id.
            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .asGif()
                    .load(url)
                    .placeholder(drawableId)
                    .transform(new GlideCircleTransform(context, (int) (borderWidth * ScreenUtils.getScreenDensity(context)), ContextCompat.getColor(context, borderColor)))
                    .into(imageView);
        } else {
            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .asBitmap()
                    .load(url)
                    .placeholder(drawableId)
                    .transform(new GlideCircleTransform(context, (int) (borderWidth * ScreenUtils.getScreenDensity(context)), ContextCompat.getColor(context, borderColor)))
                    .into(imageView);
        }
    }

    /**
     * 加载圆角图片(圆角默认为5)
     */
    @SuppressWarnings("unused")
    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        // Uses R.mipmap.ic_placeholder as placeholder.
        loadRoundImage(context, url, imageView, R.mipmap.ic_placeholder);
    }

    /**
     * 加载圆角图片(自定义占位图)
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int drawableId) {
        // The corner value 5 is passed to GlideRoundTransform as it is; its unit is set there.
        loadRoundImage(context, url, imageView, drawableId, 5);
    }

    /**
     * 加载圆角图片(自定义圆角大小)
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int drawableId, int round) {
        if (checkActivityDestroyed(context)) return;
        if (imageView == null) return;

        if (TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(drawableId)
                    .into(imageView);
            return;
        }

        if (url.endsWith(".gif")) {
            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .asGif()
                    .load(url)
                    .centerCrop()
                    .transform(new GlideRoundTransform(context, round))
                    .placeholder(drawableId)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .asBitmap()
                    .load(url)
                    .centerCrop()
                    .transform(new GlideRoundTransform(context, round))
                    .placeholder(drawableId)
                    .into(imageView);
        }
    }

    /**
     * 加载本地图片
     */
    public static void loadLocalImage(Context mContext, String filePath, ImageView imageView) {
        // The try only covers building and starting the request; decode or file errors happen
        // later on Glide's threads and never reach this catch.
        try {
            if (checkActivityDestroyed(mContext)) return;
            if (imageView == null) return;
            // An empty path returns without touching the view, so it keeps what it showed before,
            // unlike the URL helpers, which show a drawable.
            if (TextUtils.isEmpty(filePath)) return;
            Glide.with(mContext)
                    .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .asBitmap()
                    .load(new File(filePath))
                    .centerCrop()
                    .into(imageView);
        } catch (Exception e) {
            // Failures are only printed; the caller gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * 加载资源图片
     */
    @SuppressWarnings("unused")
    public static void loadLocalResImage(Context mContext, int resId, ImageView imageView) {
        // Unlike loadLocalImage, imageView is not checked here; what into throws for a null view
        // is caught below and printed.
        try {
            if (checkActivityDestroyed(mContext)) return;
            Glide.with(mContext)
                    .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .asBitmap()
                    .load(resId)
                    .centerCrop()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    private static boolean checkActivityDestroyed(Context context) {
        // Only an Activity can be reported as destroyed; Application contexts, wrapped contexts
        // and null all give false.
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }
}
