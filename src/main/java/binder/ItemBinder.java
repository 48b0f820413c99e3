package binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

/**
 * Creates and binds the rows of one item type in a BaseRecyclerAdapter. The adapter hands it the
 * shared extras before creating a row, and the row's position and the item count before binding.
 */
public abstract class ItemBinder<T, VH extends RecyclerView.ViewHolder> {
    /**
     * The adapter's extras (view-tag id to value), set before each row is created.
     */
    protected Map<Integer, Object> tags;
    private int position = RecyclerView.NO_POSITION;
    private int itemCount;

    public final VH createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return onCreateViewHolder(inflater, parent);
    }

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    public void bindViewHolder(VH holder, T item, List<Object> payloads) {
        onBindViewHolder(holder, item);
    }

    protected abstract void onBindViewHolder(VH holder, T item);

    /**
     * Stable id of the item's row; NO_ID unless a binder gives its items ids.
     */
    public long getItemId(T item) {
        return RecyclerView.NO_ID;
    }

    public void setExtras(Map<Integer, Object> extras) {
        this.tags = extras;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Adapter position of the row being bound.
     */
    public int getPosition() {
        return position;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public boolean onFailedToRecycle(VH holder) {
        return false;
    }

    public void onViewAttached(VH holder) {
    }

    public void onViewDetached(VH holder) {
    }

    public void onViewRecycled(VH holder) {
    }
}
