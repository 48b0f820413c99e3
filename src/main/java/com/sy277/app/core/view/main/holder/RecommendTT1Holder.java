/*
 * Renders a CP1 card: an image, a title and a secondary title inside an outlined badge. Glide
 * loads the picture as a bitmap with full disk caching. The image view is then resized to match
 * the screen width and the bitmap's aspect ratio. A fresh tag object on the image view lets the
 * callback ignore bitmaps that arrive after the view was bound to another item.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bd91wan.lysy.R;
import com.bumptech.glide.Glide;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.CP1;
import com.sy277.app.databinding.RecommendItemTt1Binding;

import kotlin.jvm.internal.Intrinsics;

import com.sy277.app.base.holder.BaseItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import screen.ScreenUtils;
import util.DensityUtil;

public final class RecommendTT1Holder extends BaseItemHolder<CP1, RecommendTT1Holder.VHolder> {

    public RecommendTT1Holder(@Nullable Context mContext) {
        super(mContext);
    }

    /**
     * Holds the view binding; binding is null when no item view was given, and bindItem then skips
     * everything.
     */
    public static final class VHolder extends AbsHolder {
        @Nullable
        private final RecommendItemTt1Binding binding;

        public VHolder(@Nullable View itemView) {
            super(itemView);
            this.binding = itemView == null ? null : RecommendItemTt1Binding.bind(itemView);
        }

        @Nullable
        public final RecommendItemTt1Binding getBinding() {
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
        return R.layout.recommend_item_tt1;
    }

    @Override
    protected void bindItem(@NotNull VHolder vHolder, @NotNull CP1 obj) {
        Intrinsics.checkNotNullParameter(vHolder, "holder");
        Intrinsics.checkNotNullParameter(obj, "item");
        final RecommendItemTt1Binding binding = vHolder.getBinding();
        if (binding != null) {
            // A new token is set on each bind, so only the callback from the latest load for this
            // view matches it.
            final Object loadToken = new Object();
            binding.ivPic.setTag(loadToken);
            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .asBitmap()
                    .load(obj.getData().getPic())
                    .centerCrop()
                    .placeholder(R.mipmap.img_placeholder_v_1)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(
                                @NotNull Bitmap bitmap,
                                @Nullable Transition<? super Bitmap> transition
                        ) {
                            Intrinsics.checkNotNullParameter(bitmap, "resource");
                            // A mismatched tag means the view was bound again after this load
                            // started; applying this bitmap would show the wrong picture and size.
                            if (binding.ivPic.getTag() != loadToken) {
                                return;
                            }
                            int width = bitmap.getWidth();
                            // keep the image's aspect ratio at full screen width
                            int screenWidth = ScreenUtils.getScreenWidth(context) * bitmap.getHeight() / width;
                            // -1 is MATCH_PARENT; e.g. a 1080 px wide screen and a 600x300 bitmap
                            // give 1080 * 300 / 600 = 540 px height.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, screenWidth);
                            binding.ivPic.setLayoutParams(layoutParams);
                            binding.ivPic.setImageBitmap(bitmap);
                        }
                    });
            binding.tvTitle.setText(obj.getData().getTitle());
            TextView textView = binding.tvTitle2;
            String title2 = obj.getData().getTitle2();
            if (title2 == null) {
                title2 = "";
            }
            textView.setText(title2);
            GradientDrawable gradientDrawable = new GradientDrawable();
            CharSequence title2_color = obj.getData().getTitle2_color();
            // A null or empty title2_color uses the default color string; otherwise the given
            // value is used as is.
            String color = title2_color == null || title2_color.length() == 0
                    ? "#ffa200" : obj.getData().getTitle2_color();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(Color.WHITE);
            gradientDrawable.setCornerRadius(DensityUtil.dp2px(context, 2f));
            // The stroke is a fixed 2 px, not scaled by density, while the corner radius is
            // converted from 2 dp.
            gradientDrawable.setStroke(2, Color.parseColor(color));
            binding.tvTitle2.setBackground(gradientDrawable);
            // The badge color is parsed here and on the stroke without a catch, so title2_color
            // must be a string Color.parseColor accepts.
            binding.tvTitle2.setTextColor(Color.parseColor(color));
        }
    }
}
