package com.sy277.app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import o0.e_2;
import o0.h_2;

import r0.f_2;

/**
 * Request manager that hands out AppRequestBuilder and keeps its default options as
 * AppRequestOptions.
 */
public class AppRequestManager extends RequestManager {
    public AppRequestManager(@NonNull Glide glide, @NonNull e_2 lifecycle, @NonNull h_2 treeNode,
                             @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void w(@NonNull f_2 toSet) {
        // Plain options are copied into a new AppRequestOptions, so the stored default always has
        // the subclass type that later casts rely on.
        if (toSet instanceof AppRequestOptions) {
            super.w(toSet);
        } else {
            super.w(new AppRequestOptions().a(toSet));
        }
    }

    @NonNull
    @Override
    public synchronized AppRequestManager h(@NonNull f_2 toApply) {
        return (AppRequestManager) super.h(toApply);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Every builder is created here, which is why the casts in j, k, l and load succeed.
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Bitmap> j() {
        return (AppRequestBuilder<Bitmap>) super.j();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> k() {
        return (AppRequestBuilder<Drawable>) super.k();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<GifDrawable> l() {
        return (AppRequestBuilder<GifDrawable>) super.l();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> load(
            @DrawableRes @Nullable @RawRes Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable String string) {
        return (AppRequestBuilder<Drawable>) super.load(string);
    }
}
