/*
 * Handles the result of the camera and storage request made by CustomServiceHelper. A grant opens
 * the chat in the mode captured at construction. A denial shows a dialog that either opens the
 * chat anyway or sends the user to the app's settings.
 */
package app.service;

import android.app.Activity;

import com.bd91wan.lysy.R;
import com.blankj.utilcode.util.PermissionUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public final class PermissionCallback implements PermissionUtils.SimpleCallback {

    /**
     * Kept so both result paths open the chat in the same mode the request was made for.
     */
    final Activity activity;
    final boolean forgotPassword;

    PermissionCallback(Activity activity, boolean forgotPassword) {
        this.activity = activity;
        this.forgotPassword = forgotPassword;
    }

    @Override
    public void onGranted() {
        CustomServiceHelper.launchService(CustomServiceHelper.INSTANCE, this.activity, this.forgotPassword);
    }

    @Override
    public void onDenied() {
        // The first action runs onConfirmClicked and the second runs onCancelClicked; each
        // dismisses the dialog before acting.
        new QMUIDialog.MessageDialogBuilder(this.activity).setTitle(R.string.tishi).setMessage(R.string.dlg_msg_kefu_permission_dlg).addAction(R.string.hulve, (dialog, which) -> onConfirmClicked(this.activity, this.forgotPassword, dialog, which)).addAction(R.string.qianwangkaiqi, (dialog, which) -> onCancelClicked(dialog, which)).create(R.style.QMUI_Dialog).show();
    }

    // "Ignore" still opens the chat without the permissions.
    private static final void onConfirmClicked(Activity activity, boolean forgotPassword, QMUIDialog dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }

        CustomServiceHelper.launchService(CustomServiceHelper.INSTANCE, activity, forgotPassword);
    }

    // Sends the user to the app's system settings.
    private static final void onCancelClicked(QMUIDialog dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }

        PermissionUtils.launchAppDetailsSettings();
    }
}
