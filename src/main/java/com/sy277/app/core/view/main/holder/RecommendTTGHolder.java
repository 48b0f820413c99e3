/*
 * Renders a CPG card: a title, a background image loaded with rounded corners, and a horizontal
 * list of its game items. When the item has games, each bind gives rvGames a horizontal
 * LinearLayoutManager and a new RecommendTTGameItemAdapter filled with those games.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.CPG;
import com.sy277.app.databinding.RecommendItemCpgBinding;

import app.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import com.sy277.app.base.holder.BaseItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecommendTTGHolder extends BaseItemHolder<CPG, RecommendTTGHolder.VHolder> {

    public RecommendTTGHolder(@Nullable Context mContext) {
        super(mContext);
    }

    /**
     * Holds the view binding; binding is null when no item view was given, and bindItem then skips
     * everything.
     */
    public static final class VHolder extends AbsHolder {
        @Nullable
        private final RecommendItemCpgBinding binding;

        public VHolder(@Nullable View itemView) {
            super(itemView);
            this.binding = itemView == null ? null : RecommendItemCpgBinding.bind(itemView);
        }

        @Nullable
        public final RecommendItemCpgBinding getBinding() {
            return binding;
        }
    }

    @Override
    @NotNull
    public RecommendTTGHolder.VHolder createViewHolder(@Nullable View view) {
        return new RecommendTTGHolder.VHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_item_cpg;
    }

    @Override
    protected void bindItem(@NotNull RecommendTTGHolder.VHolder holder, @NotNull CPG item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        RecommendItemCpgBinding b = holder.getBinding();
        if (b != null) {
            b.tvTitle.setText(item.getData().getTitle());
            ImageLoader.loadRounded(this.context, item.getData().getBackground(), b.ivBackground, R.mipmap.img_placeholder_v_1, 10);
            Collection game_items = item.getData().getGame_items();
            // When game_items is null or empty, rvGames is left untouched, so it keeps whatever an
            // earlier bind set.
            if (!(game_items == null || game_items.isEmpty())) {

                b.rvGames.setLayoutManager(new LinearLayoutManager(
                        this.context, LinearLayoutManager.HORIZONTAL, false));
                // A new adapter starts empty on each bind and then takes this item's games, so no
                // games carry over from the previous item.
                RecommendTTGameItemAdapter adapter = new RecommendTTGameItemAdapter(new ArrayList());
                b.rvGames.setAdapter(adapter);
                adapter.addData(game_items);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
