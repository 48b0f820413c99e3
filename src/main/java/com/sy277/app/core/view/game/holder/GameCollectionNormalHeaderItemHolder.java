/*
 * Fills a collection header made of a back button and a title, through the generated view binding
 * for the item_game_collection_normal_header layout. VHolder creates the binding once from the row
 * view, or keeps null when there is no view. bindData wires the back button to pop the holder's
 * fragment and puts the value from getP in the title. When the binding is null, bindData leaves
 * the row untouched.
 */
package com.sy277.app.core.view.game.holder;

import android.content.Context;
import android.view.View;

import com.bd91wan.lysy.R;
import com.blankj.utilcode.util.ScreenUtils;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.databinding.ItemGameCollectionNormalHeaderBinding;
import com.sy277.app1.model.game.GameCollectionNormalHeaderVo;

import kotlin.jvm.internal.Intrinsics;

import com.sy277.app.base.holder.BaseItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameCollectionNormalHeaderItemHolder extends BaseItemHolder<GameCollectionNormalHeaderVo,
        GameCollectionNormalHeaderItemHolder.VHolder> {

    public GameCollectionNormalHeaderItemHolder(@Nullable Context context) {
        super(context);
        ScreenUtils.getScreenDensity();
    }

    /**
     * Static helper called by the click lambda with the holder itself. A null holder makes
     * checkNotNullParameter throw, and pop runs only when a fragment is set.
     */
    private static final void onBackClick(GameCollectionNormalHeaderItemHolder itemHolder, View it) {
        Intrinsics.checkNotNullParameter(itemHolder, "this$0");
        if (itemHolder.fragment != null) {
            itemHolder.fragment.pop();
        }
    }

    @Override
    public @NotNull VHolder createViewHolder(@Nullable View rootView) {
        return new VHolder(rootView);
    }

    @Override
    protected void bindData(@NotNull VHolder holder, @NotNull GameCollectionNormalHeaderVo item) {
        // A null holder or item throws NullPointerException here, before any view is changed.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemGameCollectionNormalHeaderBinding bind = holder.getBinding();
        if (bind != null) {
            // Each bind replaces the previous click listener, so only one back handler stays
            // attached.
            bind.backButton.setOnClickListener((View it) -> {
                onBackClick(this, it);
            });
            bind.titleView.setText(item.getP());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_collection_normal_header;
    }

    public static final class VHolder extends AbsHolder {
        private final @Nullable ItemGameCollectionNormalHeaderBinding binding;

        public VHolder(@Nullable View itemView) {
            super(itemView);
            // Binding happens once per row view; without a view it stays null, which bindData
            // tests before use.
            this.binding =
                    itemView == null ? null : ItemGameCollectionNormalHeaderBinding.bind(itemView);
        }

        public final @Nullable ItemGameCollectionNormalHeaderBinding getBinding() {
            return this.binding;
        }
    }
}
