/*
 * Renders a CP2 card: a full-width image, a title, a labels line and an icon from a resource id.
 * Each VHolder remembers the Glide target of its last load. Every bind first clears that target,
 * then starts a new load and stores its target. Clearing lets the older request release the view
 * before the new one runs. A loaded bitmap resizes the image view to screen width while keeping
 * the bitmap's aspect ratio.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bd91wan.lysy.R;
import com.bumptech.glide.Glide;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.CP2;
import com.sy277.app.databinding.RecommendItemTt2Binding;

import kotlin.jvm.internal.Intrinsics;

import com.sy277.app.base.holder.BaseItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import screen.ScreenUtils;

public final class RecommendTT2Holder extends BaseItemHolder<CP2, RecommendTT2Holder.VHolder> {

    public RecommendTT2Holder(@Nullable Context mContext) {
        super(mContext);
    }

    public static final class VHolder extends AbsHolder {
        @Nullable
        private final RecommendItemTt2Binding binding;
        /**
         * The target of the most recent image load for this holder; null until the first bind.
         */
        @Nullable
        private SimpleTarget<Bitmap> picTarget;

        public VHolder(@Nullable View itemView) {
            super(itemView);
            this.binding = itemView == null ? null : RecommendItemTt2Binding.bind(itemView);
        }

        @Nullable
        public final RecommendItemTt2Binding getBinding() {
            return binding;
        }
    }

    @Override
    @NotNull
    public VHolder createViewHolder(@Nullable View view) {
        return new VHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_item_tt2;
    }

    @Override
    protected void bindItem(@NotNull VHolder vHolder, @NotNull CP2 obj) {
        Intrinsics.checkNotNullParameter(vHolder, "holder");
        Intrinsics.checkNotNullParameter(obj, "item");
        final RecommendItemTt2Binding binding = vHolder.getBinding();
        if (binding != null) {
            // Clearing the previous target cancels its request, so a late result from an earlier
            // item cannot land on this view.
            if (vHolder.picTarget != null) {
                Glide.with(context).clear(vHolder.picTarget);
            }
            // Glide's into returns the same target it was given, so the stored value is the
            // anonymous target created below.
            vHolder.picTarget = Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .asBitmap()
                    .load(obj.getData().getPic())
                    .centerCrop()
                    .placeholder(R.mipmap.img_placeholder_v_1)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            binding.ivPic.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onResourceReady(
                                @NotNull Bitmap bitmap,
                                @Nullable Transition<? super Bitmap> transition
                        ) {
                            Intrinsics.checkNotNullParameter(bitmap, "resource");
                            int width = bitmap.getWidth();
                            // keep the image's aspect ratio at full screen width
                            int screenWidth = ScreenUtils.getScreenWidth(context) * bitmap.getHeight() / width;
                            // -1 is MATCH_PARENT; e.g. a 720 px wide screen and an 800x400 bitmap
                            // give 720 * 400 / 800 = 360 px height.
                            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams =
                                    new androidx.constraintlayout.widget.ConstraintLayout
                                            .LayoutParams(-1, screenWidth);
                            binding.ivPic.setLayoutParams(layoutParams);
                            binding.ivPic.setImageBitmap(bitmap);
                        }
                    });
            TextView textView = binding.tvTitle;
            String title = obj.getData().getTitle();
            if (title == null) {
                title = "";
            }
            textView.setText(title);
            TextView textView2 = binding.tvLabels;
            // A null title or labels value shows as empty text.
            String labels = obj.getData().getLabels();
            if (labels == null) {
                labels = "";
            }
            textView2.setText(labels);
            // getIv supplies a drawable resource id rather than a URL.
            binding.ivIcon.setImageResource(obj.getIv());
        }
    }
}
