package loadmore;

import android.view.View;

import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;

/**
 * Told which state view of a list is being shown, so it can adjust that view.
 */
public interface EmptyViewCallback extends CustomFooterViewCallBack {
    /**
     * @param empty whether the list has no items
     */
    void onShowView(View retryView, boolean empty);

    /**
     * Implementations write only these three state calls; the footer callbacks below are defaults
     * that forward to them.
     */
    void onShowEmpty(View emptyView);

    void onShowError(View errorView);

    /** XRecyclerView's footer calls, each handed to the state it shows. */
    @Override
    default void onSetNoMore(View yourFooterView, boolean noMore) {
        onShowView(yourFooterView, noMore);
    }

    @Override
    default void onLoadingMore(View yourFooterView) {
        onShowEmpty(yourFooterView);
    }

    @Override
    default void onLoadMoreComplete(View yourFooterView) {
        onShowError(yourFooterView);
    }
}
