package com.sy277.app.base.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Item holder whose subclasses name their hooks in either way: the layout as getLayoutResId or
 * getLayoutId, the view holder from createViewHolder or createHolder, the bind as onBindViewHolder,
 * bindItem, bindData or bind. Each hook not overridden hands on to the next.
 */
public abstract class BaseDecoratedItemHolder<T, VH extends AbsHolder> extends BaseItemHolder<T, VH> {

    public BaseDecoratedItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    public int getLayoutId() {
        throw new IllegalStateException(getClass().getName() + " names no layout");
    }

    @Override
    public VH createViewHolder(View itemView) {
        return createHolder(itemView);
    }

    public VH createHolder(View itemView) {
        throw new IllegalStateException(getClass().getName() + " makes no view holder");
    }

    @Override
    protected void onBindViewHolder(@NonNull VH holder, @NonNull T item) {
        bindItem(holder, item);
    }

    protected void bindItem(@NonNull VH holder, @NonNull T item) {
        bindData(holder, item);
    }

    protected void bindData(@NonNull VH holder, @NonNull T item) {
        bind(holder, item);
    }

    protected void bind(@NonNull VH holder, @NonNull T item) {
    }
}
