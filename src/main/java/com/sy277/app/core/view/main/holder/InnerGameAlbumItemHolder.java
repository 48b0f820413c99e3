/*
 * Binds one game album entry to a list row: the picture, title and description go into their
 * views, the comma-separated labels fill up to three tag views, and a configured URL decides
 * between a text link and an image button. A tap on the row hands the entry's page type and
 * parameter to appJump. The ViewHolder finds the views once by id, and bindData reuses them on
 * every binding.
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

public class InnerGameAlbumItemHolder extends BaseItemHolder<GameAlbumVo, InnerGameAlbumItemHolder.ViewHolder> {

    /**
     * Field initializers run after super(context) returns, so this reads the context the base
     * class holds. Density converts the dp sizes below into pixels: a 2 dp corner at density 3 is
     * 6 px.
     */
    private float density = DensityUtil.getDensity(context);

    public InnerGameAlbumItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameAlbumVo data) {

        holder.rootLayout.setOnClickListener(v -> InnerGameAlbumItemHolder.this.onItemClick(data,v));
        ImageLoader.load(context,data.getPic(),holder.gameIcon);
        holder.gameName.setText(data.getTitle());
        holder.gameIntro.setText(data.getDescription());
        // One drawable instance is the background of all three tag views, so they always look the
        // same.
        GradientDrawable drawableTag = new GradientDrawable();
        drawableTag.setColor(Color.parseColor("#FFF4E8"));
        drawableTag.setCornerRadius(2 * density);
        holder.tagText1.setBackground(drawableTag);
        holder.tagText2.setBackground(drawableTag);
        holder.tagText3.setBackground(drawableTag);
        try {
            // A limit of -1 keeps trailing empty fields: "a,b," gives three entries with the third
            // empty, so three tags show. An empty string gives one empty entry and one visible
            // blank tag. Entries past the third are ignored. If getLabels() returns null, the
            // exception is caught and the tags keep the text and visibility they had before this
            // call.
            String[ ] labels = data.getLabels().split(",",-1);
            if (labels.length>=1) {
                holder.tagText1.setVisibility(View.VISIBLE);
                holder.tagText1.setText(labels[0]);
            } else {
                holder.tagText1.setVisibility(View.GONE);
            }
            if (labels.length>=2) {
                holder.tagText2.setVisibility(View.VISIBLE);
                holder.tagText2.setText(labels[1]);
            } else {
                holder.tagText2.setVisibility(View.GONE);
            }
            if (labels.length>=3) {
                holder.tagText3.setVisibility(View.VISIBLE);
                holder.tagText3.setText(labels[2]);
            } else {
                holder.tagText3.setVisibility(View.GONE);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        //是否默认为lookout
        if (TextUtils.isEmpty(AppStyleConfigs.BUTTON_GAME_LIST_URL)) {
            // A null or empty button URL shows the text link and hides the image button; the else
            // branch swaps them.
            holder.lookOutText.setVisibility(View.VISIBLE);
            holder.collectionButton.setVisibility(View.GONE);
        } else {
            holder.lookOutText.setVisibility(View.GONE);
            holder.collectionButton.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(context,
                    AppStyleConfigs.BUTTON_GAME_LIST_URL,holder.collectionButton,R.mipmap.ic_placeholder);
        }



    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_album_inner;
    }

    /**
     * The destination comes only from the entry's page type and param, which are passed unchanged
     * to appJump.
     */
    private void onItemClick(GameAlbumVo data, View itemView) {
        appJump(data.getPage_type(),data.getParam());
    }


    /**
     * Caches the row's child views, found by id once when the row view is created, so bindData can
     * update them without searching again.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout rootLayout;
        private ImageView gameIcon;
        private TextView gameName;
        private TextView tagText1;
        private TextView tagText2;
        private TextView tagText3;
        private TextView gameIntro;
        private FrameLayout frameButton;
        private TextView lookOutText ;
        private ImageView collectionButton;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_rootview);
            gameIcon = itemView.findViewById(R.id.gameIconIV);
            gameName = itemView.findViewById(R.id.tv_game_name);
            LinearLayout tagLayout = itemView.findViewById(R.id.ll_tag_collection);
            tagText1 = itemView.findViewById(R.id.tv_tag_collection_1);
            tagText2 = itemView.findViewById(R.id.tv_tag_collection_2);
            tagText3 = itemView.findViewById(R.id.tv_tag_collection_3);
            gameIntro = itemView.findViewById(R.id.tv_game_intro);
            frameButton = itemView.findViewById(R.id.fl_look_out);
            lookOutText = itemView.findViewById(R.id.tv_look_out);
            collectionButton = itemView.findViewById(R.id.iv_collection_button);
        }
    }
}
