package com.sy277.app.glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import b0.j_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;

import i0.l_2;

import r0.f_2;

import y.c_2;
import y.d_2;
import y.g_2;

/**
 * Subclass of the request options whose overrides only narrow the return type to
 * AppRequestOptions, so chained calls keep this type. Each cast holds only because the parent
 * returns the same instance or a clone of it; a new method in the chain needs the same override or
 * the chain falls back to the parent type.
 */
public final class AppRequestOptions extends f_2 {

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions h(@NonNull DecodeFormat format) {
        return (AppRequestOptions) super.h(format);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions f(@NonNull j_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions e(@NonNull Class<?> clazz) {
        return (AppRequestOptions) super.e(clazz);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions c0(@NonNull g_2<Bitmap> transformation) {
        return (AppRequestOptions) super.c0(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions e0(boolean doNotScaleUp) {
        return (AppRequestOptions) super.e0(doNotScaleUp);
    }

    @NonNull
    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @NonNull
    @Override
    public AppRequestOptions K() {
        return (AppRequestOptions) super.K();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions Z(boolean flag) {
        return (AppRequestOptions) super.Z(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions L() {
        return (AppRequestOptions) super.L();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions M() {
        return (AppRequestOptions) super.M();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions N() {
        return (AppRequestOptions) super.N();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions Y(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (AppRequestOptions) super.Y(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions Q(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.Q(overrideWidth, overrideHeight);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions R(@DrawableRes int size) {
        return (AppRequestOptions) super.R(size);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions S(@NonNull Priority priority) {
        return (AppRequestOptions) super.S(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> AppRequestOptions W(@NonNull d_2<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.W(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions X(@NonNull c_2 signature) {
        return (AppRequestOptions) super.X(signature);
    }

    @CheckResult
    @Override
    public AppRequestOptions clone() {
        // clone goes through the parent clone, which keeps the runtime class, so the cast
        // succeeds.
        return (AppRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions a(@NonNull r0.a_2<?> options) {
        // Options from a plain instance are merged into this object and keep this object's type.
        return (AppRequestOptions) super.a(options);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions g(@NonNull l_2 downsampleStrategy) {
        return (AppRequestOptions) super.g(downsampleStrategy);
    }
}
