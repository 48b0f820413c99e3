/*
 * Binds a GameSearchVo to a single text view: the item's text is set as the bar's hint and a tap
 * opens GameSearchFragment through FragmentHolderActivity, using the holder's context.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.BaseItemHolder;
import com.sy277.app.core.data.model.game.GameSearchVo;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.game.GameSearchFragment;

/**
 * The search bar at the top of a home page: shows the best-search hint and opens the game search.
 */
public class GameSearchItemHolder extends BaseItemHolder<GameSearchVo, GameSearchItemHolder.ViewHolder> {

    public GameSearchItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_search;
    }

    @Override
    protected void bindItem(ViewHolder holder, GameSearchVo item) {
        // The shown text comes from the item, so each bind updates the hint.
        holder.searchText.setText(item.getGameSearch());
        // The listener is set again on each bind and does not depend on the item.
        holder.searchText.setOnClickListener(v -> FragmentHolderActivity.startFromContext(context, new GameSearchFragment()));
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends AbsHolder {
        /**
         * Looked up once when the view holder is made, then reused on each bind.
         */
        private final TextView searchText;

        public ViewHolder(View itemView) {
            super(itemView);
            searchText = findView(R.id.tv_search);
        }
    }
}
