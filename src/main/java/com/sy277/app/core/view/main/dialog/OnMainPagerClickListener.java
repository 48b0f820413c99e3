/*
 * Callback for taps in the app pop-up, receiving the tapped view's id.
 */
package com.sy277.app.core.view.main.dialog;

public interface OnMainPagerClickListener {
    void onClick(int resId);
}
