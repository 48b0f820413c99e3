/*
 * An AbsHolder subtype whose constructor passes a null item view.
 */
package com.sy277.app.core.view.game;

import com.sy277.app.base.holder.AbsHolder;

public class SearchItemViewHolder extends AbsHolder{
    protected SearchItemViewHolder() {
        super(null);
    }
}
