/*
 * Shows AntiAddictionVo items in a fixed layout with a plain AbsHolder; nothing is bound from the
 * item.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.view.View;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.BaseItemHolder;
import com.sy277.app.core.data.model.mainpage.AntiAddictionVo;

/**
 * The anti-addiction notice at the end of a home page list.
 */
public class AntiAddictionItemHolder extends BaseItemHolder<AntiAddictionVo, AbsHolder> {

    public AntiAddictionItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_anit_addiction;
    }

    @Override
    public AbsHolder createViewHolder(View itemView) {
        // No views are looked up, since the row has no data to show.
        return new AbsHolder(itemView);
    }
}
