/*
 * Binds a CP item to the recommend_item_tt layout by loading item.getData().getPic() as a bitmap
 * through Glide, with full disk caching, center crop and a placeholder. When the bitmap is ready,
 * the anonymous target sizes the ImageView to the full screen width and a height that follows the
 * bitmap's aspect ratio. VHolder binds the layout once per item view. bindData returns early if
 * that binding is null.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.CP;
import com.sy277.app.databinding.RecommendItemTtBinding;

import com.sy277.app.base.holder.BaseItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import screen.ScreenUtils;

public final class RecommendTTHolder extends BaseItemHolder<CP, RecommendTTHolder.VHolder> {

    public RecommendTTHolder(@Nullable Context context) {
        super(context);
    }

    @Override
    @NotNull
    public VHolder createViewHolder(@Nullable View view) {
        return new VHolder(view);
    }

    @Override
    protected void bindData(@NotNull VHolder holder, @NotNull CP item) {
        final RecommendItemTtBinding binding = holder.getBinding();
        // The binding is null only when VHolder was built with a null view.
        if (binding == null) {
            return;
        }
        // A SimpleTarget receives the bitmap instead of the ImageView, so Glide does not size the
        // view; onResourceReady sets both the layout params and the bitmap itself.
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).asBitmap().load(item.getData().getPic()).centerCrop().placeholder(R.mipmap.img_placeholder_v_3).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NotNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
                // scale the image height to the full screen width, keeping the aspect ratio
                int width = resource.getWidth();
                int height = resource.getHeight();
                int w = ScreenUtils.getScreenWidth(contextOf(RecommendTTHolder.this));
                // The multiplication is done before the division so integer math keeps precision,
                // e.g. a 750x300 bitmap on a 1080 px screen gives h = 300 * 1080 / 750 = 432.
                int h = height * w / width;
                // -1 is MATCH_PARENT for the width, so only the height is fixed in pixels.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, h);
                binding.image.setLayoutParams(layoutParams);
                binding.image.setImageBitmap(resource);
            }
        });
    }

    /**
     * Static accessor that lets the anonymous Glide target read the holder's mContext.
     */
    public static final Context contextOf(RecommendTTHolder recommendTTHolder) {
        return recommendTTHolder.mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_item_tt;
    }

    /**
     * Holds the RecommendItemTtBinding bound to the item view, or null when the view was null.
     */
    public static final class VHolder extends AbsHolder {

        @Nullable
        private final RecommendItemTtBinding binding;

        public VHolder(@Nullable View itemView) {
            super(itemView);
            this.binding = itemView == null ? null : RecommendItemTtBinding.bind(itemView);
        }

        @Nullable
        public final RecommendItemTtBinding getBinding() {
            return this.binding;
        }
    }
}
