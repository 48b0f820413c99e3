/*
 * Binds a SearchEmptyVo list row that shows the item_search_empty layout and, on each bind, forces
 * its root frame to full width and 250 dp tall; no fields of the data object are read.
 */
package com.sy277.app1.core.view.game.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.sy277.app.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.BaseItemHolder;
import com.sy277.app1.model.search.SearchEmptyVo;

public class SearchEmptyHolder extends BaseItemHolder<SearchEmptyVo, SearchEmptyHolder.ViewHolder> {
    public SearchEmptyHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_search_empty;
    }

    @Override
    public ViewHolder createViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, SearchEmptyVo data) {
        // New plain layout params replace the old ones; at density 3, 250 dp becomes 750 px.
        holder.mFlRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(250)));
    }

    public class ViewHolder extends AbsHolder{
        FrameLayout mFlRootView;

        public ViewHolder(View view) {
            super(view);
            // The view with id flRootView is cast to FrameLayout, so the layout must declare it as
            // one.
            mFlRootView=(FrameLayout)view.findViewById(R.id.flRootView);
        }
    }
}
