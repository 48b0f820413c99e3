/*
 * Keeps a list of items and maps each item's runtime class to a VHolder registered through the
 * builder, so one RecyclerView can show rows of mixed kinds. The builder's register calls fill a
 * ViewTypes that the adapter takes over when it is built. getItemViewType asks it for the index of
 * the item's class, and onCreateViewHolder, onBindViewHolder and the attach, detach and recycle
 * callbacks turn that index back into a VHolder. Item clicks and long clicks are wired at bind
 * time and report the item's index at the moment of the tap.
 */
package com.sy277.app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.jcodecraeer.xrecyclerview.util.Preconditions;
import com.sy277.app.base.holder.VHolder;
import com.sy277.app.base.viewtype.ViewTypes;

/**
 * Adapter that picks a VHolder per row from the runtime class of its item, via the
 * ViewTypes filled by AdapterBuilder.register.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> data;
    private ViewTypes binderMapper;
    private LayoutInflater inflater;

    /**
     * Given to each VHolder in onCreateViewHolder; putExtra skips null values, so no key here ever
     * maps to null.
     */
    public HashMap<Integer, Object> extras = new HashMap<>();

    public BaseRecyclerAdapter(@NonNull BaseRecyclerAdapter.AdapterBuilder builder) {
        Preconditions.checkNotNull(builder);
        data = new ArrayList<>();
        // The builder's ViewTypes is taken by reference, so a register call made on the builder
        // after build still reaches this adapter.
        binderMapper = builder.typeMapper;
    }

    public void addData(T itemData) {
        Preconditions.checkNotNull(itemData);
        data.add(itemData);
        // The new item sits at the last index: a list that holds 5 items after the add reports an
        // insert at position 4.
        notifyItemInserted(data.size() - 1);
    }

    public void addAll(List<T> data) {
        Preconditions.checkNotNull(data);
        this.data.addAll(data);
        // The inserted range starts at the old size: 3 existing items plus 2 added gives size 5,
        // so the start is 5 - 2 = 3 and the count is 2.
        notifyItemRangeInserted(this.data.size() - data.size(), data.size());
    }

    @SuppressWarnings("unchecked")
    public void addAllData(List<? extends T> data) {
        // Elements of a subtype of T can sit in a List<T>, so the unchecked cast only widens how
        // the argument is typed before addAll copies its elements.
        addAll((List<T>) data);
    }

    public void clear() {
        // No change is reported to RecyclerView here, so the caller sends the matching notify
        // after clearing.
        data.clear();
    }

    /**
     * Returns the adapter's own list, so edits made through it bypass the notify calls.
     */
    public List<?> getDataList() {
        return data;
    }

    public int getItemType(@NonNull Object entity) {
        // The view type depends on the item's exact runtime class, not on the declared type T.
        return binderMapper.getClassIndexOf(entity.getClass());
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public final long getItemId(int position) {
        // The id comes from the VHolder of the item's type, so each registered holder decides the
        // ids of its own items.
        int type = getItemViewType(position);
        VHolder binder = binderMapper.getItemView(type);
        return binder.getItemId(data.get(position));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Delegates with an empty payload list, so all binding goes through the payload overload.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        // The holder's stored view type picks the same VHolder that created it in
        // onCreateViewHolder.
        VHolder itemBinder = binderMapper.getItemView(holder.getItemViewType());
        // Position and count are set just before each bind, because the VHolder is looked up by
        // type and not per row.
        itemBinder.setPosition(position);
        itemBinder.setItemCount(getItemCount());
        itemBinder.bindViewHolder(holder, data.get(position), payloads);

        // The listeners capture the bound item and look up its place at the tap, since rows may
        // have been inserted, removed or cleared without a rebind; a row whose item is gone
        // reports nothing. The click is set only when the list has an item listener, so that a row
        // whose holder puts its own tap on the row's root (task rows, hot-search games) keeps it.
        final T item = data.get(position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int current = data.indexOf(item);
                if (current != -1) {
                    itemClickListener.onItemClick(v, current, item);
                }
            });
        }
        // Set on every bind. indexOf gives -1 once the item is gone, and handleItemLongClick skips
        // that case.
        holder.itemView.setOnLongClickListener(v -> handleItemLongClick(data.indexOf(item), v));
    }

    @Override
    public int getItemViewType(int position) {
        T t = data.get(position);
        return getItemType(t);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Built once from the first parent's context and reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        VHolder<?, ?> itemBinder = binderMapper.getItemView(viewType);
        // extras reaches the VHolder before it builds the view holder, so the shared values can be
        // read while the views are created.
        itemBinder.setExtras(extras);
        return itemBinder.createViewHolder(inflater, viewGroup);
    }

    public BaseRecyclerAdapter putExtra(int key,Object value){
        if (value!=null){
            this.extras.put(key,value);
        }
        return this;
    }

    /** Hands value to every holder as the view tag key (R.id.tag_fragment: the owning fragment). */
    public BaseRecyclerAdapter setTag(int key, Object value) {
        return putExtra(key, value);
    }

    /**** 用于通知ViewHolder状态变化 *****/
    @Override
    public final boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        // View types of 10000 or more are not looked up in ViewTypes; for them these hooks do
        // nothing, and this one returns false.
        if (holder.getItemViewType() < 10000) {
            return getBinder(holder).onFailedToRecycle(holder);
        }
        return false;
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() < 10000) {
            getBinder(holder).onViewAttached(holder);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() < 10000) {
            getBinder(holder).onViewDetached(holder);
        }
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() < 10000) {
            getBinder(holder).onViewRecycled(holder);
        }
    }

    private VHolder getBinder(@NonNull RecyclerView.ViewHolder holder) {
        return binderMapper.getItemView(holder.getItemViewType());
    }

    private boolean handleItemLongClick(int position, View v) {
        // position is -1 when the bound item has left the list; then the listener is not called.
        if (itemLongClickListener != null && position != -1) {
            itemLongClickListener.onItemLongClick(v, position, data.get(position));
        }
        // Returning true consumes the long press even when nothing was reported, so no click
        // follows it.
        return true;
    }

    public void setDatas(List<T> data) {
        Preconditions.checkNotNull(data);
        // The given list replaces data by reference with no notify, so later add calls also change
        // the caller's list.
        this.data = data;
    }

    /**** AdapterBuilder *****/
    public static class AdapterBuilder<T> {
        private ViewTypes typeMapper;

        public AdapterBuilder() {
            // Each builder owns a new ViewTypes, so adapters from separate builders never share
            // registrations.
            typeMapper = new ViewTypes();
        }

        public BaseRecyclerAdapter.AdapterBuilder register(@NonNull Class<? extends T> type, @NonNull VHolder binder) {
            Preconditions.checkNotNull(type);
            Preconditions.checkNotNull(binder);
            typeMapper.save(type, binder);
            return this;
        }

        public BaseRecyclerAdapter build() {
            // Each build makes a new adapter over this builder's ViewTypes; two adapters built
            // from one builder share it.
            return new BaseRecyclerAdapter(this);
        }
    }

    /** The builder under the name most screens use: bind is register. */
    public static class Builder<T> extends AdapterBuilder<T> {
        /**
         * Returns Builder<T> rather than the raw AdapterBuilder from register, so chained bind
         * calls keep the subclass type.
         */
        public Builder<T> bind(@NonNull Class<? extends T> type, @NonNull VHolder binder) {
            register(type, binder);
            return this;
        }
    }

    /**
     * //item点击事件回调接口
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        /**
         * position is the item's index at tap time, and item is the object that was bound to the
         * row.
         */
        void onItemClick(View view, int position, Object item);
    }

    /**
     * Set this before rows are bound; onBindViewHolder only attaches the click to rows bound while
     * a listener is present.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * //item长按点击事件回调接口
     */
    private OnItemLongClickListener itemLongClickListener;

    /**
     * handleItemLongClick passes the index found at the press and the item now stored at that
     * index.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, Object item);
    }
}
