/*
 * Fills a collection header made of a single text view. The view is styled in code: 12dp by 6dp
 * padding, a light background, the main color, 12sp text, and a width equal to the screen width.
 * It shows the item's description. All of this styling is applied again on every bind rather than
 * coming from the layout.
 */
package com.sy277.app.core.view.game.holder;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameCollectionHeaderVo;

import com.sy277.app.base.holder.BaseItemHolder;

import util.DensityUtil;

import screen.ScreenUtils;

public class GameCollectionHeaderItemHolder extends BaseItemHolder<GameCollectionHeaderVo, GameCollectionHeaderItemHolder.ViewHolder> {
    public GameCollectionHeaderItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameCollectionHeaderVo data) {
        final float density = DensityUtil.getDensity(context);
        // 12dp horizontal and 6dp vertical padding. At density 2 that is 24px and 12px; at 1.5 it
        // is 18px and 9px, with the int cast dropping fractions.
        holder.textView.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        holder.textView.setBackgroundColor(Color.parseColor("#FFF3E6"));
        holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_main));
        holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        holder.textView.setGravity(Gravity.CENTER_VERTICAL);
        // Sets the width to the full screen width in pixels, with the height wrapping the text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ScreenUtils.getScreenWidth(context),
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        holder.textView.setLayoutParams(layoutParams);
        holder.textView.setText(data.getDescription());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_collection_header;
    }

    public class ViewHolder extends AbsHolder {
        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = findViewById(R.id.tv_text);
        }
    }
}
