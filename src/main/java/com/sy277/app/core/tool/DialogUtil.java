/*
 * Shows and hides one loading dialog shared by the whole app, and hands out builders for
 * CommonDialog. The static loadingDialog is reused while callers pass the same activity and is
 * replaced when the activity changes. Any error from showing or dismissing is swallowed.
 */
package com.sy277.app.core.tool;

import android.app.Activity;
import android.content.Context;

import com.sy277.app.core.ui.dialog.CommonDialog;
import com.sy277.app.core.ui.dialog.LoadingDialog;

public class DialogUtil {

    /**
     * Bound to the activity it was created with, and null until the first show.
     */
    private static LoadingDialog loadingDialog;

    /**
     * 显示Loading窗口
     */
    public static void showLoadingDialog(Context context) {
        showLoadingDialog(context, null);
    }

    /**
     * 显示带提示文字的Loading窗口，Context变化时重新创建
     *
     */
    public static void showLoadingDialog(Context context, String msg) {
        // Only a live Activity can host the dialog, so an application context or a finishing
        // activity makes this call a no-op.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        try{
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
                if (!StringUtil.isEmpty(msg)) {
                    loadingDialog.setTip(msg);
                }
                loadingDialog.show();
            } else {
                // When the activity is the same, the old dialog is shown again and msg is not
                // applied, so an earlier tip stays on screen.
                if (loadingDialog.getLoadingDialogContext() == context) {
                    loadingDialog.show();
                } else {
                    loadingDialog.dismiss();
                    loadingDialog = new LoadingDialog(context);
                    if (!StringUtil.isEmpty(msg)) {
                        loadingDialog.setTip(msg);
                    }
                    loadingDialog.show();
                }
            }
        }catch (Throwable throwable){
        }
    }

    public static void dismissLoadingDialog(Context context) {
        try{
            // A context that is not an Activity throws ClassCastException here, which the catch
            // absorbs, so nothing is dismissed.
            if (((Activity) context).isFinishing()) {
                return;
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }catch (Throwable throwable){
        }
    }

    public static CommonDialog.Builder getDialogBuilder(Context context){
        CommonDialog.Builder builder =new CommonDialog.Builder(context);
        return builder;
    }
}
