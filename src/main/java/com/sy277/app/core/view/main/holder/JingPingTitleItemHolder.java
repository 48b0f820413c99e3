/*
 * Binds a header item's title text into the item_index_jing_ping_title layout through its
 * generated view binding.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.view.View;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.mainpage.IndexItemHeaderVo;
import com.sy277.app.databinding.ItemIndexJingPingTitleBinding;

import com.sy277.app.base.holder.BaseItemHolder;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JingPingTitleItemHolder extends BaseItemHolder<IndexItemHeaderVo, JingPingTitleItemHolder.VHolder> {
    public JingPingTitleItemHolder(@Nullable Context context) {
        super(context);
    }

    @NotNull
    @Override
    public VHolder createViewHolder(@Nullable View itemView) {
        return new VHolder(itemView);
    }


    @Override
    protected void bindData(@NotNull VHolder holder, @NotNull IndexItemHeaderVo itemData) {
        // The binding is rebuilt from the stored root view on every bind. requireNonNull turns a
        // holder created with a null view into an immediate NullPointerException.
        View rootView = holder.getRootView();
        Objects.requireNonNull(rootView);
        ItemIndexJingPingTitleBinding binding = ItemIndexJingPingTitleBinding.bind(rootView);

        binding.tvTitle.setText(itemData.getTitle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_index_jing_ping_title;
    }

    /**
     * Keeps the inflated view so bindData can bind against it; as annotated, it may be null.
     */
    public final class VHolder extends AbsHolder {
        @Nullable
        private final View rootView;

        public VHolder(@Nullable View rootView) {
            super(rootView);
            this.rootView = rootView;
        }

        @Nullable
        public final View getRootView() {
            return rootView;
        }
    }
}
