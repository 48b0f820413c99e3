package com.jcodecraeer.xrecyclerview;

import android.view.View;

/**
 * Stand-in for XRecyclerView's CustomFooterViewCallBack (com.jcodecraeer:xrecyclerview, not served by
 * the registry): told when the list's own footer view starts loading, stops, or shows the end.
 */
public interface CustomFooterViewCallBack {
    void onLoadingMore(View yourFooterView);

    void onLoadMoreComplete(View yourFooterView);

    void onSetNoMore(View yourFooterView, boolean noMore);
}
