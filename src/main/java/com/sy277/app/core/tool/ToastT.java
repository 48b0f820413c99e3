/*
 * Shows styled toasts through the Toasty library, each anchored at the bottom centre and raised by
 * a fraction of the screen height. Each kind (error, success, info, warning, normal) has one
 * Context-taking method that does the work. The other overloads resolve a string resource or fall
 * back to BaseApplication's context and then delegate to it, and many of the show names are plain
 * aliases. Every call builds a new toast and recomputes the shared offset, so nothing from an
 * earlier call carries over.
 */
package com.sy277.app.core.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.sy277.app.core.BaseApplication;

import es.dmoral.toasty.Toasty;
import screen.ScreenUtils;

/**
 * <pre>
 *     desc   : Toast 封装
 * </pre>
 */
public class ToastT {

    /**
     * Holds the most recently created toast. Each show method replaces it with a new one.
     */
    private static Toast mToast;

    /**
     * Offset fractions of screen height: payment toasts use 0.7 and all others use 0.3. On a
     * 2000-pixel-high screen, that puts a pay toast 1400 pixels above the bottom edge and a
     * regular one 600 pixels above it.
     */
    private static float payScale = 0.7f;
    private static float scale = 0.3f;
    /**
     * Recomputed just before each toast is positioned, so its value between calls has no effect.
     */
    private static int yOffset = 0;

    /**
     * Empty or null messages are dropped before any toast is built. The final true argument makes
     * Toasty draw its icon.
     */
    public static void error(Context context, CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        yOffset = (int) (ScreenUtils.getScreenHeight(context) * scale);
        mToast = Toasty.error(context, message, Toast.LENGTH_SHORT, true);
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        mToast.show();
    }

    /**
     * Resolves strRes against the application context and passes the id to getString without a
     * zero check.
     */
    public static void error(int strRes) {
        error(BaseApplication.getContext(), BaseApplication.getContext().getString(strRes));
    }

    /**
     * Uses BaseApplication.getContext() for both the screen height and the toast itself.
     */
    public static void error(CharSequence message) {
        error(BaseApplication.getContext(), message);
    }

    public static void success(Context context, CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        yOffset = (int) (ScreenUtils.getScreenHeight(context) * scale);
        mToast = Toasty.success(context, message, Toast.LENGTH_SHORT, true);
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        mToast.show();
    }

    /**
     * Reads the string through the caller's context rather than the application context.
     */
    public static void success(Context context, int strRes) {
        success(context, context.getResources().getString(strRes));
    }

    public static void success(CharSequence message) {
        success(BaseApplication.getContext(), message);
    }

    public static void info(CharSequence message) {
        info(BaseApplication.getContext(), message);
    }

    public static void info(Context context, CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        yOffset = (int) (ScreenUtils.getScreenHeight(context) * scale);
        mToast = Toasty.info(context, message, Toast.LENGTH_SHORT, true);
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        mToast.show();
    }

    public static void info(int strRes) {
        info(BaseApplication.getContext(), BaseApplication.getContext().getString(strRes));
    }

    public static void payInfo(CharSequence message) {
        payInfo(BaseApplication.getContext(), message);
    }

    public static void payError(CharSequence message) {
        payError(BaseApplication.getContext(), message);
    }

    /**
     * Same as info, but lifted with payScale so it sits higher on the screen.
     */
    public static void payInfo(Context context, CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        yOffset = (int) (ScreenUtils.getScreenHeight(context) * payScale);
        mToast = Toasty.info(context, message, Toast.LENGTH_SHORT, true);
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        mToast.show();
    }

    public static void payInfo(int strRes) {
        payInfo(BaseApplication.getContext(), BaseApplication.getContext().getString(strRes));
    }

    public static void payError(int strRes) {
        payError(BaseApplication.getContext(), BaseApplication.getContext().getString(strRes));
    }

    /**
     * Error styling at the payment offset; see payScale.
     */
    public static void payError(Context context, CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        yOffset = (int) (ScreenUtils.getScreenHeight(context) * payScale);
        mToast = Toasty.error(context, message, Toast.LENGTH_SHORT, true);
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        mToast.show();
    }

    public static void warning(Context context, CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        yOffset = (int) (ScreenUtils.getScreenHeight(context) * scale);
        mToast = Toasty.warning(context, message, Toast.LENGTH_SHORT, true);
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        mToast.show();
    }

    /**
     * An id of 0 is treated as no message and returns before getString is called.
     */
    public static void warning(Context context, int strRes) {
        if (strRes == 0) return;
        warning(context, context.getResources().getString(strRes));
    }

    public static void warning(CharSequence message) {
        warning(BaseApplication.getContext(), message);
    }

    /**
     * Plain Toasty style with no icon flag. The show, showToast, showMessage, showNormal and
     * showRes variants below all end here.
     */
    public static void normal(Context context, CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        yOffset = (int) (ScreenUtils.getScreenHeight(context) * scale);
        mToast = Toasty.normal(context, message, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        mToast.show();
    }

    public static void normal(CharSequence message) {
        normal(BaseApplication.getContext(), message);
    }

    /**
     * Shows the caller's drawable beside the message in the normal style.
     */
    public static void normalWithIcon(Context context, CharSequence message, Drawable icon) {
        if (TextUtils.isEmpty(message)) return;
        yOffset = (int) (ScreenUtils.getScreenHeight(context) * scale);
        mToast = Toasty.normal(context, message, icon);
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        mToast.show();
    }

    /**
     * show, showToast and showMessage are interchangeable aliases of normal.
     */
    public static void show(CharSequence message) {
        normal(message);
    }

    public static void show(Context context, CharSequence message) {
        normal(context, message);
    }

    public static void showToast(CharSequence message) {
        normal(message);
    }

    public static void showToast(Context context, CharSequence message) {
        normal(context, message);
    }

    public static void showMessage(CharSequence message) {
        normal(message);
    }

    public static void showMessage(Context context, CharSequence message) {
        normal(context, message);
    }

    public static void showNormal(Context context, CharSequence message) {
        normal(context, message);
    }

    /**
     * An id of 0 is treated as no message; otherwise the text is read through the given context.
     */
    public static void showRes(Context context, int strRes) {
        if (strRes == 0) return;
        normal(context, context.getResources().getString(strRes));
    }

    public static void showResource(int strRes) {
        showRes(BaseApplication.getContext(), strRes);
    }

    /**
     * Same place as the other toasts, but shown for Toast.LENGTH_LONG.
     */
    public static void showLong(CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        // Always uses the application context and a plain Android Toast, so none of Toasty's
        // styling applies.
        Context context = BaseApplication.getContext();
        yOffset = (int) (ScreenUtils.getScreenHeight(context) * scale);
        mToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        mToast.show();
    }

    /**
     * showError, showSuccess, successText, showWarning and showInfo only forward to the matching
     * method above.
     */
    public static void showError(CharSequence message) {
        error(message);
    }

    public static void showError(Context context, CharSequence message) {
        error(context, message);
    }

    public static void showSuccess(CharSequence message) {
        success(message);
    }

    public static void showSuccess(Context context, CharSequence message) {
        success(context, message);
    }

    public static void successText(Context context, CharSequence message) {
        success(context, message);
    }

    public static void showWarning(CharSequence message) {
        warning(message);
    }

    public static void showWarning(Context context, CharSequence message) {
        warning(context, message);
    }

    public static void showInfo(CharSequence message) {
        info(message);
    }

    public static void showInfo(Context context, CharSequence message) {
        info(context, message);
    }

}
