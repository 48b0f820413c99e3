/*
 * Receives confirm and cancel clicks, each handed the CustomDialog involved.
 */
package com.sy277.app.core.inner;

import com.sy277.app.core.ui.dialog.CustomDialog;

public interface OnCommonDialogClickListener {
    void onConfirm(CustomDialog dialog);

    void onCancel(CustomDialog dialog);
}
