/*
 * Callback pair separating a tab's selection from a repeat tap.
 */
package com.sy277.app.widget.tablayout;

public interface OnTabSelectListener {
    void onTabSelect(int position, Object tag);
    void onTabReselect(int position);
}
