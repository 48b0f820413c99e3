/*
 * Binds one game from search results into a row showing its name, a type tag and a discount label.
 * The tag's text and its rounded, colored background depend on the game type (1 to 4). The
 * discount label stays blank for type 1 or when showDiscount() is 0. A type 2 game whose discount
 * parses to exactly 10 has its tag text replaced afterwards.
 */
package com.sy277.app.core.view.transaction.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.App;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;

import com.sy277.app.base.holder.BaseItemHolder;

import util.DensityUtil;

public class SearchGameItemHolder extends BaseItemHolder<GameInfoVo, SearchGameItemHolder.ViewHolder> {
    /**
     * Field initializers run after super(context) returns, so the base constructor must already
     * have set context; density converts dp to px.
     */
    private float scale = DensityUtil.getDensity(context);

    public SearchGameItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(@NonNull ViewHolder holder, @NonNull GameInfoVo itemData) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // A 10 dp radius becomes 30 px on a density 3.0 screen.
        gradientDrawable.setCornerRadius(10.0f * scale);
        holder.tagText.setTextColor(ContextCompat.getColor(context, R.color.white));
        // A type outside 1 to 4 gets no new text and no fill color, so the tag keeps its earlier
        // text on a plain drawable.
        if (itemData.getGame_type() == 1) {//bt
            holder.tagText.setText(App.getResourceString(R.string.btshouyou));
            gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_ffaa1c_bt));
        } else if (itemData.getGame_type() == 2) {//zhe
            holder.tagText.setText(App.getResourceString(R.string.zhekoushouyou));
            gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_ff7c7c_discount));
        } else if (itemData.getGame_type() == 3) {//h5
            holder.tagText.setText(App.getResourceString(R.string.h5youxi));
            gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_8fcc52_h5));
        } else if (itemData.getGame_type() == 4) {//single
            holder.tagText.setText(App.getResourceString(R.string.danjiyouxi));
            gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_11a8ff_single));
        }
        holder.tagText.setBackground(gradientDrawable);
        holder.nameText.setText(itemData.getGamename() + "");
        // Type 1 never shows a discount, whatever showDiscount() returns.
        if (itemData.getGame_type() == 1) {//bt
            holder.discountText.setText("");
        } else if (itemData.showDiscount() == 0) {
            holder.discountText.setText("");
        } else {
            holder.discountText.setText(itemData.getDiscount() + App.getResourceString(R.string.zhe));
            // For a flash sale, the flash discount replaces the text just set, so only one value
            // is shown.
            if (itemData.getIs_flash() == 1)
                holder.discountText.setText(itemData.getFlash_discount() + getString(R.string.zhe));
        }
        // This runs after the type branch above and overrides the tag text it set. Any exception
        // leaves that earlier text in place.
        try {
            // a discount game whose discount is 10 gets the plain mobile game tag
            if (itemData.getGame_type() == 2 && itemData.getDiscountF() == 10.0f) {
                holder.tagText.setText(App.getResourceString(R.string.shoujiyouxi));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_new_search_game;
    }

    /**
     * Looks up the row's views once, so bind only sets their content.
     */
    public class ViewHolder extends AbsHolder {
        private TextView nameText, tagText, discountText;

        public ViewHolder(View itemView) {
            super(itemView);
            LinearLayout rootView = findViewById(R.id.rootView);
            this.nameText = findViewById(R.id.tv_game_name);
            this.tagText = (TextView) findViewById(R.id.tv_game_tag);
            this.discountText = (TextView) findViewById(R.id.tv_game_tag_2);
            findViewById(R.id.view_line);
        }
    }
}
