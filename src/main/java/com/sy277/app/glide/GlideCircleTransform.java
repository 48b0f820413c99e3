/*
 * A Glide transformation that crops a bitmap to a circle of the requested size and, when the width
 * is above 0, strokes a ring of the given colour along its edge. The width and colour are fixed at
 * construction, and equals, hashCode and updateDiskCacheKey all use both, so Glide's memory and
 * disk caches keep pictures made with different rings apart.
 */
package com.sy277.app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the picture to a circle and draws a ring of the given width (pixels) and colour around
 * it; a width of 0 draws no ring.
 */
public class GlideCircleTransform extends BitmapTransformation {
    /**
     * Fixed prefix mixed into both the hash code and the disk-cache key, so this transform's keys
     * differ from other transforms' keys.
     */
    private static final String ID = "com.sy277.app.glide.GlideCircleTransform";
    private final int borderWidth;
    private final int borderColor;

    public GlideCircleTransform(Context context, int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        if (borderWidth > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            // The stroke is centred on the path, so drawing at r minus half the width keeps the
            // whole ring inside the bitmap: for a 100 by 100 circle and width 4, r is 50, the path
            // radius is 48 and the ring covers 46 to 50.
            float r = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
            new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, r - borderWidth / 2f, paint);
        }
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform && ((GlideCircleTransform) o).borderWidth == borderWidth
                && ((GlideCircleTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return (ID.hashCode() * 31 + borderWidth) * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + borderWidth + "," + borderColor).getBytes(Charset.forName("UTF-8")));
    }
}
