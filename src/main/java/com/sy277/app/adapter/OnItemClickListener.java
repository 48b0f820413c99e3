/*
 * Callback for a click on a list item, given its view, position and data.
 */
package com.sy277.app.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position, Object data);
}
