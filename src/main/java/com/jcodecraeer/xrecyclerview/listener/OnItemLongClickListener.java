/*
 * Callback for a long press on a list item, receiving the view, its position and its data.
 */
package com.jcodecraeer.xrecyclerview.listener;

import android.view.View;

public interface OnItemLongClickListener<T> {
  void onItemLongClick(View view, int position, T t);
}
