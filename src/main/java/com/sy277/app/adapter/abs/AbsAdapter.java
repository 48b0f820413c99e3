/*
 * Base RecyclerView adapter with one row layout over a list it holds by reference.
 * onCreateViewHolder inflates getLayoutResId and hands the view to createViewHolder.
 * onBindViewHolder passes the item to bindData, which by default forwards to bindViewHolder, and
 * then sets a click handler on the row. clear and addAll change the list without notifying the
 * RecyclerView, so a caller must still call a notify method for the rows to change.
 */
package com.sy277.app.adapter.abs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sy277.app.adapter.OnItemClickListener;

import java.util.List;

/**
 * Adapter of one row layout over a list: subclasses give the layout, make the view holder and bind
 * an item (bindData, or bindViewHolder).
 */
public abstract class AbsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    /**
     * The caller's list itself: clear and addAll change it, and any changes made from outside show
     * up here.
     */
    protected List<T> datas;
    private OnItemClickListener onItemClickListener;

    public AbsAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public abstract int getLayoutResId();

    public abstract AbsViewHolder createViewHolder(View view);

    /**
     * A subclass overrides either this method or bindViewHolder; overriding this one bypasses
     * bindViewHolder.
     */
    public void bindData(RecyclerView.ViewHolder holder, T data, int position) {
        bindViewHolder(holder, data, position);
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder, T data, int position) {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets RecyclerView layout
        // params and the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T data = datas.get(position);
        bindData(holder, data, position);
        // The listener field is read at tap time, so a listener set after binding still fires. The
        // position is the holder's current one, while data is the item captured when the row was
        // bound.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition(), data);
            }
        });
    }

    public void clear() {
        if (datas != null) datas.clear();
    }

    public void addAll(List<T> list) {
        if (datas != null && list != null) datas.addAll(list);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    public static class AbsViewHolder extends RecyclerView.ViewHolder {
        public AbsViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        protected <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }
    }
}
