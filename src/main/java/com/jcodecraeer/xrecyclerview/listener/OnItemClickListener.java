/*
 * Callback for a tap on a list item, receiving the clicked view, its position and its data.
 */
package com.jcodecraeer.xrecyclerview.listener;

import android.view.View;

public interface OnItemClickListener<T> {
  void onItemClick(View view, int position,T t);
}
