/*
 * Binds one game album card: icon, title, description, up to three label tags, and a
 * call-to-action shown either as text or as a remote image. Tapping the card passes the album's
 * page type and parameter to the base holder's appJump. Density is read once in the constructor
 * and scales the tag corner radius.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.mainpage.gamealbum.GameAlbumVo;
import com.sy277.app.core.data.model.splash.AppStyleConfigs;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

import util.DensityUtil;

public class GameAlbumItemHolder extends BaseItemHolder<GameAlbumVo, GameAlbumItemHolder.ViewHolder> {
    /**
     * Screen density in pixels per dp, cached so each bind can convert dp sizes without asking the
     * context again.
     */
    private float density = 0;

    public GameAlbumItemHolder(Context context) {
        super(context);
        density = DensityUtil.getDensity(this.context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_album;
    }

    public class ViewHolder extends AbsHolder {
        private LinearLayout rootLayout;
        private ImageView iconView;
        private TextView titleView, introView, lookOutView, tagView1, tagView2, tagView3;
        private ImageView collectionButton;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_rootview);
            iconView = itemView.findViewById(R.id.gameIconIV);
            titleView = itemView.findViewById(R.id.tv_game_name);
            LinearLayout tagLayout = itemView.findViewById(R.id.ll_tag_collection);
            tagView1 = itemView.findViewById(R.id.tv_tag_collection_1);
            tagView2 = itemView.findViewById(R.id.tv_tag_collection_2);
            tagView3 = itemView.findViewById(R.id.tv_tag_collection_3);
            introView = itemView.findViewById(R.id.tv_game_intro);
            FrameLayout framelayout = itemView.findViewById(R.id.fl_look_out);
            lookOutView = itemView.findViewById(R.id.tv_look_out);
            collectionButton = itemView.findViewById(R.id.iv_collection_button);
        }
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull GameAlbumVo item) {
        holder.rootLayout.setOnClickListener(v -> onItemClick(item, v));
        ImageLoader.loadImage(context, item.getPic(), holder.iconView);
        holder.titleView.setText(item.getTitle());

        holder.introView.setText(item.getDescription());

        // One drawable instance is shared by all three tags. Its 2dp radius becomes 6px at density
        // 3.
        GradientDrawable tagDrawable = new GradientDrawable();
        tagDrawable.setColor(Color.parseColor("#FFF4E8"));
        tagDrawable.setCornerRadius(2*density);
        holder.tagView1.setBackground(tagDrawable);
        holder.tagView2.setBackground(tagDrawable);
        holder.tagView3.setBackground(tagDrawable);
        // If getLabels() returns null, the exception is thrown before any visibility changes, so
        // the tags keep whatever state the recycled holder last had.
        try {
            // A limit of -1 keeps empty trailing fields. So "a,b," yields three labels and shows
            // the third tag blank, while "a,b" shows two tags and hides the third. Any label past
            // the third is not shown.
            String[] labels = item.getLabels().split(",", -1);
            if (labels.length >= 1) {
                holder.tagView1.setVisibility(View.VISIBLE);
                holder.tagView1.setText(labels[0]);
            } else {
                holder.tagView1.setVisibility(View.GONE);
            }

            if (labels.length >= 2) {
                holder.tagView2.setVisibility(View.VISIBLE);
                holder.tagView2.setText(labels[1]);
            } else {
                holder.tagView2.setVisibility(View.GONE);
            }

            if (labels.length >= 3) {
                holder.tagView3.setVisibility(View.VISIBLE);
                holder.tagView3.setText(labels[2]);
            } else {
                holder.tagView3.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A configured button image replaces the text call-to-action. Both branches set both
        // views, so a recycled holder never ends up showing the text and the image together.
        String buttonImageUrl = AppStyleConfigs.BUTTON_GAME_LIST_URL;
        if(!TextUtils.isEmpty(buttonImageUrl)){
            holder.lookOutView.setVisibility(View.GONE);
            holder.collectionButton.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithPlaceholder(context, buttonImageUrl, holder.collectionButton, R.mipmap.ic_placeholder);
        }else{
            holder.lookOutView.setVisibility(View.VISIBLE);
            holder.collectionButton.setVisibility(View.GONE);
        }
    }

    /**
     * The destination depends on the album's page_type and param, which appJump in the base holder
     * interprets.
     */
    private void onItemClick(GameAlbumVo item, View v) {
        appJump(item.getPage_type(), item.getParam());
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }
}
