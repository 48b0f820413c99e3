package com.sy277.app.adapter;

import android.content.Context;

import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.view.game.holder.GameCenterNormalItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;

/**
 * Builds the list adapters that several screens share.
 */
public class AdapterPool {

    /**
     * Every call makes a new pool; it holds no state, so adapters built from different pools or
     * calls share nothing.
     */
    public static AdapterPool newInstance() {
        return new AdapterPool();
    }

    /** The game center's list: game rows, or the empty-data row. */
    public BaseRecyclerAdapter getGameCenterListAdapter(Context context) {
        // The row type is chosen by each item's class; each adapter gets its own holders, made
        // here for the given context.
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(GameInfoVo.class, new GameCenterNormalItemHolder(context))
                .register(EmptyDataVo.class, new EmptyItemHolder(context))
                .build();
    }
}
