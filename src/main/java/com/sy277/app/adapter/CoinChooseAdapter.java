/*
 * Shows the top-up amount strings in a grid and tracks one selected position. selectPosition
 * stores it and redraws every row, and bindViewHolder marks the row whose position matches. The
 * click listener set here is wrapped so that a tap selects the row before the caller's listener
 * runs.
 */
package com.sy277.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.adapter.abs.AbsAdapter;

import java.util.List;

/**
 * The grid of top-up amounts: each entry is "amount@label" (R.array.coin_list) and shows its label;
 * one entry at a time is selected, by a tap or by selectPosition, until clearSelection.
 */
public class CoinChooseAdapter extends AbsAdapter<String> {
    /**
     * -1 matches no position, so no row is drawn as selected.
     */
    private int selected = -1;

    public CoinChooseAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    public void selectPosition(int position) {
        selected = position;
        // A full redraw rather than two item updates, so the row that was selected before is
        // unmarked as well.
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectPosition(-1);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener((view, position, data) -> {
            // Selection comes first, so the caller's callback runs with the tapped row already
            // marked.
            selectPosition(position);
            onItemClickListener.onItemClick(view, position, data);
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_coin_choose;
    }

    @Override
    public AbsViewHolder createViewHolder(View view) {
        return new AbsViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, String data, int position) {
        // The row layout's root is cast straight to a TextView.
        TextView text = (TextView) holder.itemView;
        int at = data.indexOf('@');
        // "10@Ten" shows "Ten", the text after the first '@'; an entry with no '@' is shown whole.
        text.setText(at < 0 ? data : data.substring(at + 1));
        text.setSelected(position == selected);
    }
}
