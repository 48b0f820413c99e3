/*
 * Binds a pushed figure item: the picture loads through Glide into a target kept on the view
 * holder, and when it arrives the image view is resized to the screen width at the picture's own
 * aspect ratio. The second title becomes an outlined tag whose text and border color come from the
 * data. A tap calls appJump and then reports each of the item's event ids to StatisticsManager.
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

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import v7.StatisticsManager;

import util.DensityUtil;

import screen.ScreenUtils;

public class InnerGameFigurePushItemHolder extends BaseItemHolder<GameFigurePushVo, InnerGameFigurePushItemHolder.ViewHolder> {

    private float density = DensityUtil.getDensity(context);

    public InnerGameFigurePushItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameFigurePushVo data) {
        RequestOptions myOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // Cancelling the target left by the previous binding stops a slow earlier picture from
        // landing in this reused row after the new one.
        if (holder.figureTarget != null) {
            Glide.with(context).clear(holder.figureTarget);
        }
        holder.figureTarget = Glide.with(context).applyDefaultRequestOptions(myOptions).asBitmap()
                .load(data.getPic())
                .centerCrop()
                .placeholder(R.mipmap.img_placeholder_v_1)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(
                            @NonNull Bitmap resource,
                            @Nullable Transition<? super Bitmap> transition
                    ) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        int scaleWidth = ScreenUtils.getScreenWidth(context);
                        // Scales the height by the same factor as the width, multiplying before
                        // dividing to keep integer precision. A 750 x 300 bitmap on a 1080 px
                        // screen gives 300 * 1080 / 750 = 432 px.
                        int newHeight = height * scaleWidth / width;
                        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                newHeight
                        );
                        holder.figureImage.setLayoutParams(imageParams);
                        holder.figureImage.setImageBitmap(resource);
                    }
                });
        holder.tagText.setText(data.getTitle2());
        holder.titleText.setText(data.getTitle());
        try {
            // A null or malformed color string throws here, and the catch skips the styling. The
            // tag then keeps its previous color and background, although its text has already
            // changed.
            int color = Color.parseColor(data.getTitle2_color());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(4 * density);       // 圆角半径
            // The stroke width is truncated to whole pixels: density 2 gives 1.6, so 1 px, and
            // density 1 gives 0.
            drawable.setStroke((int) (0.8 * density), color);
            holder.tagText.setTextColor(color);
            holder.tagText.setBackground(drawable);
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.rootLayout.setOnClickListener(v -> InnerGameFigurePushItemHolder.this.onItemClick(data,v));
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_figure_push_inner;
    }

    private void onItemClick(GameFigurePushVo data, View view) {
        appJump(data.getPage_type(),data.getParam());
        //数据采集
        int index = data.getEventPosition();
        // A null or empty event list skips tracking; the jump above happens either way.
        List<Integer> events = data.getEventList();
        if (events!=null&&events.size()>0){
            for (Integer eventId : events) {
                // Game types 1 to 4 are passed to track as its first argument, with each event id
                // and the item's position; any other type records nothing.
                switch (data.getGame_type()) {
                    case 1:
                        StatisticsManager.getInstance().track(1, eventId, index);
                        break;
                    case 2:
                        StatisticsManager.getInstance().track(2, eventId, index);
                        break;
                    case 3:
                        StatisticsManager.getInstance().track(3, eventId, index);
                        break;
                    case 4:
                        StatisticsManager.getInstance().track(4, eventId, index);
                        break;
                }
            }
        }
    }


    public class ViewHolder extends AbsHolder {

        private LinearLayout rootLayout;
        private AppCompatImageView figureImage;
        private TextView tagText;
        private TextView titleText;
        /**
         * The Glide target of the latest load, kept so bindData can clear it before starting the
         * next one; null until the first binding.
         */
        private SimpleTarget<Bitmap> figureTarget;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = findView(R.id.ll_game_figure_push);
            figureImage = findView(R.id.iv_figure_push);
            tagText = findView(R.id.tv_id_tag);
            titleText = findView(R.id.tv_game_title);
        }
    }
}
