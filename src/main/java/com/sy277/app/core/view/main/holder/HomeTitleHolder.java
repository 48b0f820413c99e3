/*
 * Item holder for the home page tab-title row: it names the layout to inflate and wraps each
 * inflated view in a ViewHolder holding the layout's generated binding. It binds no fields from
 * the TitleVo data, so the row shows only what the layout itself contains.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.view.View;

import com.sy277.app.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.AbsItemHolder;
import com.sy277.app.databinding.ItemGameMainTabTitleBinding;
import com.sy277.app1.core.data.model.game.TitleVo;

public class HomeTitleHolder extends AbsItemHolder<TitleVo, HomeTitleHolder.ViewHolder> {

    public HomeTitleHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_main_tab_title;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Left empty, so the data passed in is ignored.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, TitleVo data) {

    }

    public class ViewHolder extends AbsHolder {

        /**
         * Generated view binding for the item layout, created once per holder.
         */
        ItemGameMainTabTitleBinding db;

        public ViewHolder(View itemView) {
            super(itemView);
            db = ItemGameMainTabTitleBinding.bind(itemView);
        }
    }
}
