/*
 * Contract for one row type: a holder is made in onCreateViewHolder and then bound per position,
 * with payloads carrying partial updates; the other calls match RecyclerView.Adapter's attach,
 * detach and recycle callbacks.
 */
package delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Creates and binds the rows of one view type in a DelegateAdapter.
 */
public interface ItemDelegate {
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater);

    void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads);

    long getItemId();

    void onViewAttachedToWindow(RecyclerView.ViewHolder holder);

    void onViewDetachedFromWindow(RecyclerView.ViewHolder holder);

    void onViewRecycled(RecyclerView.ViewHolder holder);

    /**
     * As in RecyclerView.Adapter, returning true lets a holder with transient state be recycled
     * anyway.
     */
    boolean onFailedToRecycleView(RecyclerView.ViewHolder holder);
}
