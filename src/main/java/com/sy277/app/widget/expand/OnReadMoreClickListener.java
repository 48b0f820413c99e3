/*
 * Callback pair fired when collapsible text expands or folds back.
 */
package com.sy277.app.widget.expand;

public interface OnReadMoreClickListener {

    void onExpand();

    void onFold();

}
