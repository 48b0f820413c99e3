/*
 * Lists service persons as name tiles and marks the one last tapped with white text on the main
 * colour. chosen holds that position: the wrapped click listener sets it, redraws every tile and
 * then passes the click on to the caller's listener, while clearChoices resets it. bindData
 * compares each position with chosen to pick the tile's colours.
 */
package com.sy277.app.core.view.kefu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.adapter.OnItemClickListener;
import com.sy277.app.adapter.abs.AbsAdapter;
import com.sy277.app.core.data.model.kefu.KefuPersionListVo;

import java.util.List;

/**
 * The grid of service persons to rate; the tapped one stays marked until clearChoices.
 */
public class KefuPersonAdapter extends AbsAdapter<KefuPersionListVo.DataBean> {
    /**
     * -1 means nothing is chosen. It is a list position, not an id, and clearData and addData
     * leave it as it is.
     */
    private int chosen = -1;

    public KefuPersonAdapter(Context context, List<KefuPersionListVo.DataBean> datas) {
        super(context, datas);
    }

    public void clearData() {
        clear();
    }

    public void addData(List<KefuPersionListVo.DataBean> list) {
        addAll(list);
    }

    public void clearChoices() {
        chosen = -1;
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        // The caller's listener is wrapped, so the tile is marked before the caller sees the
        // click.
        super.setOnItemClickListener((view, position, data) -> {
            chosen = position;
            // The whole list is redrawn because both the old chosen tile and the new one change
            // colour.
            notifyDataSetChanged();
            listener.onItemClick(view, position, data);
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_kefu_person;
    }

    @Override
    public AbsViewHolder createViewHolder(View view) {
        return new AbsViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, KefuPersionListVo.DataBean data, int position) {
        TextView nameView = holder.itemView.findViewById(R.id.tv_name);
        nameView.setText(data.getName());
        // Example: with chosen at 2, tile 2 gets white text on the main colour, and every other
        // tile gets dark text on a light background.
        nameView.setTextColor(ContextCompat.getColor(context, position == chosen ? R.color.white : R.color.colorDark6));
        nameView.setBackgroundColor(ContextCompat.getColor(context, position == chosen ? R.color.color_main : R.color.colorLightC));
    }
}
