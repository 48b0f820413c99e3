/*
 * Routes every RecyclerView adapter callback through one lookup: each callback is final and hands
 * its work to an ItemDelegate chosen by view type. The view type comes from the position and its
 * item in items. The holder's own view type then picks the delegate again for binding and for
 * later lifecycle events. Holders are created with one shared LayoutInflater.
 */
package com.jcodecraeer.xrecyclerview.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import delegate.ItemDelegate;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an immutable empty list, so getItemCount returns 0 and no positions exist until
     * the list is replaced.
     */
    private List<?> items = Collections.emptyList();
    /**
     * Created on the first onCreateViewHolder from that parent's context, then reused for every
     * later holder.
     */
    private LayoutInflater inflater;

    @Override
    public final int getItemViewType(int position) {
        // items.get throws for a position outside the list, so the position must come from the
        // current getItemCount range.
        return getViewType(position, items.get(position));
    }

    public int getViewType(int position, @NonNull Object item) {
        item.getClass();
        throw new NullPointerException();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A bind without payloads goes through the three-argument overload with an empty list, so
        // a delegate sees one bind path, not two.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        findDelegate(holder).onBindViewHolder(holder, position, payloads);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return findDelegate(viewType).onCreateViewHolder(parent, inflater);
    }

    @Override
    public final long getItemId(int position) {
        // The id comes from the delegate for this position's view type and not from the item, so
        // it depends only on which delegate the type selects.
        return findDelegate(getItemViewType(position)).getItemId();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        findDelegate(holder).onViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        findDelegate(holder).onViewDetachedFromWindow(holder);
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        findDelegate(holder).onViewRecycled(holder);
    }

    @Override
    public final boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return findDelegate(holder).onFailedToRecycleView(holder);
    }

    private ItemDelegate findDelegate(@NonNull RecyclerView.ViewHolder holder) {
        // Uses the view type stored in the holder at creation, so lifecycle callbacks are keyed
        // the same way onCreateViewHolder was.
        return findDelegate(holder.getItemViewType());
    }

    private ItemDelegate findDelegate(int viewType) {
        throw new NullPointerException();
    }
}
