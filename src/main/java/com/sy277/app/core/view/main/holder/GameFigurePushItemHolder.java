/*
 * Binds a promotional picture row. The picture is loaded with Glide, and the image view is resized
 * to the screen width at the picture's aspect ratio, with an outlined coloured tag and a title
 * beneath. A click passes the item's page_type and param to the inherited appJump. It then records
 * one position event per id in the event list, keyed by the item's game_type.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bd91wan.lysy.R;
import com.bumptech.glide.Glide;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.mainpage.figurepush.GameFigurePushVo;

import java.util.List;

import com.sy277.app.base.holder.BaseItemHolder;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

import util.DensityUtil;

import screen.ScreenUtils;

import v7.StatisticsManager;

public class GameFigurePushItemHolder extends BaseItemHolder<GameFigurePushVo, GameFigurePushItemHolder.ViewHolder> {
    /**
     * Screen density for converting dp sizes to pixels, read after super(context) has run.
     */
    private float scale = DensityUtil.getDensity(context);

    public GameFigurePushItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_figure_push;
    }

    @Override
    protected void bindItem(@NonNull GameFigurePushItemHolder.ViewHolder holder, @NonNull GameFigurePushVo vo) {
        // Loads a Bitmap at its original size, so onResourceReady gets the real width and height.
        // Disk caching is set to keep all cache variants.
        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .asBitmap()
                .load(vo.getPic())
                .centerCrop()
                .placeholder(R.mipmap.img_placeholder_v_1)
                .override(Target.SIZE_ORIGINAL)
                .into(new BitmapImageViewTarget(holder.figureImage) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The height is scaled so the width fills the screen at the same aspect
                        // ratio. A 750x300 picture on a 1080px screen gets 300 * 1080 / 750 =
                        // 432px; multiplying first in int arithmetic truncates only once.
                        int with = resource.getWidth();
                        int hight = resource.getHeight();
                        int screenWith = ScreenUtils.getScreenWidth(context);
                        int imaHight = hight * screenWith / with;
                        // New params are set on every load, because a recycled row may have held a
                        // picture of another ratio.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imaHight);
                        holder.figureImage.setLayoutParams(layoutParams);
                        holder.figureImage.setImageBitmap(resource);
                    }
                });
        holder.tagText.setText(vo.getTitle2());
        holder.titleText.setText(vo.getTitle());
        try {
            // An invalid or missing title2_color throws before anything is styled, so the tag's
            // text colour and background are left as they were.
            int color = Color.parseColor(vo.getTitle2_color());
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(4 * scale);
            gd.setStroke((int) (0.8 * scale), color);
            holder.tagText.setTextColor(color);
            holder.tagText.setBackground(gd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.rootLayout.setOnClickListener(v -> onItemClick(vo, v));
    }

    /**
     * appJump receives the raw page_type and param, and statistics are recorded after it, one
     * event per id. A game_type outside 1 to 4 logs nothing.
     */
    private void onItemClick(GameFigurePushVo vo, View v) {
        appJump(vo.getPage_type(), vo.getParam());
        int pos = vo.getEventPosition();
        List<Integer> eventList = vo.getEventList();
        if (eventList != null && eventList.size() > 0) {
            for (Integer eventId : eventList) {
                switch (vo.getGame_type()) {
                    case 1:
                        StatisticsManager.getInstance().addPositionEvent(1, eventId, pos);
                        break;
                    case 2:
                        StatisticsManager.getInstance().addPositionEvent(2, eventId, pos);
                        break;
                    case 3:
                        StatisticsManager.getInstance().addPositionEvent(3, eventId, pos);
                        break;
                    case 4:
                        StatisticsManager.getInstance().addPositionEvent(4, eventId, pos);
                        break;
                }
            }
        }
    }


    @Override
    public GameFigurePushItemHolder.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Holds the four views bindItem fills.
     */
    public class ViewHolder extends AbsHolder {

        private LinearLayout rootLayout;
        private AppCompatImageView figureImage;
        private TextView tagText;
        private TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootLayout = findView(R.id.ll_game_figure_push);
            this.figureImage = findView(R.id.iv_figure_push);
            this.tagText = findView(R.id.tv_id_tag);
            this.titleText = findView(R.id.tv_game_title);
        }
    }
}
