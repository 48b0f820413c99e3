package com.sy277.app.core.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.sy277.app.core.BaseApplication;

import es.dmoral.toasty.Toasty;

/**
 * <pre>
 *     desc   : Toast 封装
 * </pre>
 */
public class ToastT {

    private static Toast mToast;

    private static float payScale = 0.7f;
    private static float scale = 0.3f;
    private static int yOffset = 0;

    public static void error(Context context, CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        yOffset = (int) (ScreenUtil.getScreenHeight(context) * scale);
        mToast = Toasty.error(context, message, Toast.LENGTH_SHORT, true);
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        mToast.show();
    }

    public static void error(int strRes) {
        error(BaseApplication.getContext(), BaseApplication.getContext().getString(strRes));
    }

    public static void error(CharSequence message) {
        error(BaseApplication.getContext(), message);
    }

    public static void success(Context context, CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        yOffset = (int) (ScreenUtil.getScreenHeight(context) * scale);
        mToast = Toasty.success(context, message, Toast.LENGTH_SHORT, true);
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        mToast.show();
    }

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
        yOffset = (int) (ScreenUtil.getScreenHeight(context) * scale);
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

    public static void payInfo(Context context, CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        yOffset = (int) (ScreenUtil.getScreenHeight(context) * payScale);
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

    public static void payError(Context context, CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        yOffset = (int) (ScreenUtil.getScreenHeight(context) * payScale);
        mToast = Toasty.error(context, message, Toast.LENGTH_SHORT, true);
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        mToast.show();
    }

    public static void warning(Context context, CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        yOffset = (int) (ScreenUtil.getScreenHeight(context) * scale);
        mToast = Toasty.warning(context, message, Toast.LENGTH_SHORT, true);
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        mToast.show();
    }

    public static void warning(Context context, int strRes) {
        if (strRes == 0) return;
        warning(context, context.getResources().getString(strRes));
    }

    public static void warning(CharSequence message) {
        warning(BaseApplication.getContext(), message);
    }

    public static void normal(Context context, CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        yOffset = (int) (ScreenUtil.getScreenHeight(context) * scale);
        mToast = Toasty.normal(context, message, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        mToast.show();
    }

    public static void normal(CharSequence message) {
        normal(BaseApplication.getContext(), message);
    }

    public static void normalWithIcon(Context context, CharSequence message, Drawable icon) {
        if (TextUtils.isEmpty(message)) return;
        yOffset = (int) (ScreenUtil.getScreenHeight(context) * scale);
        mToast = Toasty.normal(context, message, icon);
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        mToast.show();
    }

}
