/*
 * Callback that reports a tab click with its tab string and untyped parameters.
 */
package com.sy277.app.core.view.classification.dialog;

public interface OnGameCenterDialogClickListener {
    void onTabClick(String tab, Object params);
}
