package com.sy277.app.base.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

/**
 * Binder of one item class in BaseRecyclerAdapter: makes the row's view holder and binds an item
 * to it. Before a bind the adapter sets the row's position and the item count; the adapter's
 * extras (the owning fragment ...) are handed over as tags.
 */
public abstract class VHolder<T, VH extends AbsHolder> {
    /**
     * The adapter's extras map as handed over, not a copy; null until setExtras runs.
     */
    protected Map<Integer, Object> tags;
    /**
     * position and itemCount are only as current as the last setPosition and setItemCount before a
     * bind.
     */
    protected int position;
    protected int itemCount;

    public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected void onBindViewHolder(@NonNull VH holder, @NonNull T item) {
    }

    public final VH createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return onCreateViewHolder(inflater, parent);
    }

    @SuppressWarnings("unchecked")
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item, List<Object> payloads) {
        // Payloads are ignored, so a partial update reruns the full bind. An item of the wrong
        // class fails with ClassCastException in onBindViewHolder.
        onBindViewHolder((VH) holder, (T) item);
    }

    public void setExtras(Map<Integer, Object> extras) {
        this.tags = extras;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public long getItemId(Object item) {
        // NO_ID by default, so rows have no stable ids unless this is overridden.
        return RecyclerView.NO_ID;
    }

    public boolean onFailedToRecycle(RecyclerView.ViewHolder holder) {
        // false keeps RecyclerView's default: a holder with transient state is not reused.
        return false;
    }

    @SuppressWarnings("unchecked")
    public final void onViewAttached(RecyclerView.ViewHolder holder) {
        onViewAttached((VH) holder);
    }

    /**
     * Override either method. Overriding this one without calling super skips
     * onViewAttachedToWindow; the same holds for the detach pair.
     */
    public void onViewAttached(@NonNull VH holder) {
        onViewAttachedToWindow(holder);
    }

    public void onViewAttachedToWindow(@NonNull VH holder) {
    }

    @SuppressWarnings("unchecked")
    public final void onViewDetached(RecyclerView.ViewHolder holder) {
        onViewDetached((VH) holder);
    }

    public void onViewDetached(@NonNull VH holder) {
        onViewDetachedFromWindow(holder);
    }

    public void onViewDetachedFromWindow(@NonNull VH holder) {
    }

    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }
}
