/*
 * Callback that reports a click on an item view together with its position.
 */
package com.sy277.app.core.view.transaction.adapter;

import android.view.View;

public interface OnItemClickListenter {
    //点击事件
    void onItemClick(View v, int position);
}
