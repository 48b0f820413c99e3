/*
 * Binds one TransferGameListVo.DataBean into a row of the item_transfer_main_list layout. For each
 * bind it sets a side margin chosen by whether the position is even or odd, and builds a rounded
 * white bordered background. It loads the icon through Glide with a placeholder and writes the
 * name and genre. It then styles a type tag whose text, suffix and colour depend on game_type. All
 * dp sizes are multiplied by the density read when the holder is created.
 */
package com.sy277.app.core.view.transfer.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bd91wan.lysy.R;
import com.bumptech.glide.Glide;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.transfer.TransferGameListVo;

import com.sy277.app.base.holder.BaseItemHolder;

import com.bumptech.glide.request.RequestOptions;

import util.DensityUtil;

public class TransferMainHolder extends BaseItemHolder<TransferGameListVo.DataBean, TransferMainHolder.ViewHolder> {
    /**
     * Screen density, turning dp sizes into pixels; at 2.0, a 5dp margin becomes 10px.
     */
    private float scale;

    public TransferMainHolder(Context context) {
        super(context);
        this.scale = DensityUtil.getDensity(mContext);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TransferGameListVo.DataBean data) {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        LinearLayout.LayoutParams rootLp = new LinearLayout.LayoutParams(-1, -2);
        // Even positions get a 5dp left margin and odd positions a 5dp right margin; position 0 is
        // pushed from the left and position 1 from the right.
        if (getPosition(holder) % 2 == 0) {
            rootLp.setMargins((int) (5 * scale), 0, 0, 0);
        } else {
            rootLp.setMargins(0, 0, (int) (5 * scale), 0);
        }
        holder.rootView.setLayoutParams(rootLp);

        GradientDrawable rootDrawable = new GradientDrawable();
        rootDrawable.setColor(ContextCompat.getColor(mContext, R.color.white));
        rootDrawable.setCornerRadius(5 * scale);
        rootDrawable.setStroke((int) (1 * scale), ContextCompat.getColor(mContext, R.color.color_ebebeb));
        holder.rootView.setBackground(rootDrawable);

        // Caches source and transformed icon on disk, and the placeholder shows until the bitmap
        // arrives.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .applyDefaultRequestOptions(requestOptions)
                .asBitmap()
                .load(data.getGameicon())
                .placeholder(R.mipmap.ic_placeholder)
                .centerCrop()
                .into(holder.icon);

        holder.gameName.setText(data.getGamename());
        holder.gameType.setText(data.getGenre_name());

        // The tag colour is set per game type below, and the corner radius after the branches. For
        // a game_type other than 1, 2 or 3, no text or colour is set here.
        GradientDrawable tagDrawable = new GradientDrawable();
        // Reset to visible because an H5 bind hides the suffix, and this row may be reused for
        // another type.
        holder.tagText1.setVisibility(View.VISIBLE);
//        【1=BT，2=折扣，3=H5】
        if (1 == data.getGame_type()) {
            holder.tagText.setText("BT");
            holder.tagText1.setText(getString(R.string.ban));
            tagDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_a882fe));
        } else if (2 == data.getGame_type()) {
            holder.tagText.setText(data.getDiscount());
            holder.tagText1.setText(getString(R.string.zhe));
            tagDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_main));
        } else if (3 == data.getGame_type()) {
            holder.tagText.setText("H5");
            holder.tagText1.setVisibility(View.GONE);
            tagDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_8fcc52));
        }
        // 8dp corners, for example 24px at density 3.0.
        tagDrawable.setCornerRadius(8 * scale);
        holder.tagLayout.setBackground(tagDrawable);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_transfer_main_list;
    }

    /**
     * Caches the root layout, icon, name, genre and the tag views of one game row.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout rootView;
        private ImageView icon;
        private TextView gameName;
        private TextView gameType;
        private LinearLayout tagLayout;
        private TextView tagText, tagText1;

        public ViewHolder(View v) {
            super(v);
            rootView = itemView.findViewById(R.id.rootView);
            icon = itemView.findViewById(R.id.gameIconIV);
            gameName = itemView.findViewById(R.id.tv_game_name);
            gameType = itemView.findViewById(R.id.tv_game_type);
            tagLayout = itemView.findViewById(R.id.ll_tag);
            tagText = itemView.findViewById(R.id.tv_tag);
            tagText1 = itemView.findViewById(R.id.tv_tag_1);
        }
    }
}
