/*
 * Binds each GameTabVo to a genre tab row and styles it as selected or unselected. Selection is
 * not stored here: each bind compares the item with the genre id and name held in the companion of
 * the other GenreAdapter class.
 */
package com.sy277.app.core.view.classification;

import android.graphics.Color;
import android.view.View;

import com.bd91wan.lysy.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sy277.app.core.data.model.classification.GameTabVo;
import com.sy277.app.databinding.ItemCenterGenreBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GenreAdapter extends BaseQuickAdapter<GameTabVo, BaseViewHolder> {
    public GenreAdapter() {
        // Starts with an empty list, so no rows show until data is supplied.
        super(R.layout.item_center_genre, new ArrayList());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable GameTabVo item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        ItemCenterGenreBinding binding = ItemCenterGenreBinding.bind(helper.itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(helper.itemView)");
        // Both id and name must match, and a null item is never selected. The shared values are
        // read only when a row binds, so rows show a change only after they are rebound.
        boolean isSelect = (item != null && item.getGenre_id() == com.sy277.app1.core.view.game.GenreAdapter.Companion.getSGenreId()) && Intrinsics.areEqual(item.getGenre_name(), com.sy277.app1.core.view.game.GenreAdapter.Companion.getSGenreName());
        if (isSelect) {
            binding.label.setTextSize(16f);
            binding.label.getPaint().setFakeBoldText(true);
            binding.separator.setVisibility(View.VISIBLE);
            binding.container.setBackgroundColor(Color.WHITE);
        } else {
            binding.label.setTextSize(14f);
            binding.label.getPaint().setFakeBoldText(false);
            // INVISIBLE keeps the separator's space, so the row layout stays the same in both
            // states.
            binding.separator.setVisibility(View.INVISIBLE);
            binding.container.setBackgroundColor(Color.parseColor("#f3f3f3"));
        }

        String genreName = item != null ? item.getGenre_name() : null;
        // A missing item or a null name shows a fixed placeholder label.
        binding.label.setText(genreName != null ? genreName : "未知分类");
    }
}
