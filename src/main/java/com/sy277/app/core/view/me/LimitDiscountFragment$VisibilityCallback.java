/*
 * Supplies the footer callback for LimitDiscountFragment's list. Each of the three hooks makes the
 * view it is given visible and ignores a null view; none of them sets a view back to hidden.
 */
package com.sy277.app.core.view.me;

import android.view.View;

import loadmore.EmptyViewCallback;

import org.jetbrains.annotations.Nullable;

public final class LimitDiscountFragment$VisibilityCallback implements EmptyViewCallback {
    LimitDiscountFragment$VisibilityCallback() {
    }

    @Override
    public void onShowView(@Nullable View retryView, boolean empty) {
        if (retryView != null) {
            retryView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowEmpty(@Nullable View emptyView) {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowError(@Nullable View errorView) {
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }
}
