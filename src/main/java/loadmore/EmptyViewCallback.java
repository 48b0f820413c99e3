package loadmore;

import android.view.View;

/**
 * Told which state view of a list is being shown, so it can adjust that view.
 */
public interface EmptyViewCallback {
    /**
     * @param empty whether the list has no items
     */
    void onShowView(View retryView, boolean empty);

    void onShowEmpty(View emptyView);

    void onShowError(View errorView);
}
