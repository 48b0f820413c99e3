/*
 * Request options subtype whose chained setters return AppRequestOptions instead of
 * RequestOptions, so option chains stay in the app type. Each override forwards to RequestOptions
 * and casts the result. The result is this object or a clone of it, so the cast is sound.
 * AppRequestManager stores its options in this type, and AppRequestBuilder.apply accepts it like
 * any other options.
 */
package com.sy277.app.glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

public final class AppRequestOptions extends RequestOptions {

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions format(@NonNull DecodeFormat format) {
        // The format is only a preference; Glide still decodes with alpha when the source image
        // has transparency.
        return (AppRequestOptions) super.format(format);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions decode(@NonNull Class<?> clazz) {
        return (AppRequestOptions) super.decode(clazz);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions useAnimationPool(boolean doNotScaleUp) {
        return (AppRequestOptions) super.useAnimationPool(doNotScaleUp);
    }

    @NonNull
    @Override
    public AppRequestOptions autoClone() {
        // After autoClone, a later setter leaves this object unchanged and applies the change to a
        // copy, so shared defaults keep their values.
        return (AppRequestOptions) super.autoClone();
    }

    @NonNull
    @Override
    public AppRequestOptions lock() {
        // Once the options are locked, further setter calls throw, so a locked instance can be
        // shared without being changed.
        return (AppRequestOptions) super.lock();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Sets the fraction of the target size to decode at; for example, 0.25 on an 800 by 800
        // view gives 200 by 200.
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions override(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions placeholder(@DrawableRes int size) {
        // The argument, named size here, is treated as a drawable resource id by its annotation
        // and by the superclass.
        return (AppRequestOptions) super.placeholder(size);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions signature(@NonNull Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @CheckResult
    @Override
    public AppRequestOptions clone() {
        // Object.clone keeps the runtime class, so the copy is an AppRequestOptions and the cast
        // cannot fail.
        return (AppRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Settings explicitly set in the argument overwrite the same settings here; settings the
        // argument leaves untouched keep their current values.
        return (AppRequestOptions) super.apply(options);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        // Controls how the source is scaled toward the target size before any transformation runs.
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }
}
