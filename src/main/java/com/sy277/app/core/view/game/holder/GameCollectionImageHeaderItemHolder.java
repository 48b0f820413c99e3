/*
 * Fills a collection header made of a back button and a picture, through the generated view
 * binding for the item_game_collection_iamge_header layout. VHolder creates the binding from the
 * row view once, or keeps null if the view is null. bindData then wires the back button to pop the
 * holder's fragment and loads the picture from getP with a vertical placeholder. With a null
 * binding, bindData changes nothing.
 */
package com.sy277.app.core.view.game.holder;

import android.content.Context;
import android.view.View;

import com.bd91wan.lysy.R;
import com.blankj.utilcode.util.ScreenUtils;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.databinding.ItemGameCollectionIamgeHeaderBinding;
import com.sy277.app1.model.game.GameCollectionImageHeaderVo;

import kotlin.jvm.internal.Intrinsics;

import com.sy277.app.base.holder.BaseItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.image.ImageLoader;

public final class GameCollectionImageHeaderItemHolder extends BaseItemHolder<GameCollectionImageHeaderVo,
        GameCollectionImageHeaderItemHolder.VHolder> {

    public GameCollectionImageHeaderItemHolder(@Nullable Context context) {
        super(context);
        ScreenUtils.getScreenDensity();
    }

    /**
     * Static helper called from the click lambda with the holder as its first argument.
     * checkNotNullParameter throws if the holder is null, and pop runs only when a fragment is
     * set.
     */
    private static final void onBackClick(GameCollectionImageHeaderItemHolder itemHolder, View it) {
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
    protected void bindData(@NotNull VHolder holder, @NotNull GameCollectionImageHeaderVo item) {
        // These checks throw NullPointerException on a null holder or item before any view is
        // touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemGameCollectionIamgeHeaderBinding bind = holder.getBinding();
        if (bind != null) {
            // Setting the listener on each bind replaces the previous one, so one back handler
            // stays attached.
            bind.backButton.setOnClickListener((View it) -> {
                onBackClick(this, it);
            });
            ImageLoader.loadImage(this.context, item.getP(), bind.imageView, R.mipmap.img_placeholder_v_1);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_collection_iamge_header;
    }

    public static final class VHolder extends AbsHolder {
        private final @Nullable ItemGameCollectionIamgeHeaderBinding binding;

        public VHolder(@Nullable View itemView) {
            super(itemView);
            // The binding is made once per row view; a null view leaves it null, which bindData
            // tests before use.
            this.binding = itemView == null ? null : ItemGameCollectionIamgeHeaderBinding.bind(itemView);
        }

        public final @Nullable ItemGameCollectionIamgeHeaderBinding getBinding() {
            return this.binding;
        }
    }
}
