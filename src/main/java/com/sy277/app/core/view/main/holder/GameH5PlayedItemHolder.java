/*
 * Builds a horizontally scrolling strip of recently played H5 games. Each bind empties the strip
 * and hides the header when there is no data; otherwise it inflates one icon-and-name view per
 * game. Tapping a game opens its detail through the inherited fragment with that game's own id and
 * game_type.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.mainpage.H5PlayedVo;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

import util.DensityUtil;

import screen.ScreenUtils;

public class GameH5PlayedItemHolder extends BaseItemHolder<H5PlayedVo, GameH5PlayedItemHolder.ViewHolder> {
    private float scale = DensityUtil.getDensity(context);

    public GameH5PlayedItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_h5_played;
    }

    @Override
    protected void bindItem(@NonNull GameH5PlayedItemHolder.ViewHolder viewHolder, @NonNull H5PlayedVo vo) {
        // Emptied first on every bind, so a recycled row never keeps the previous games, even when
        // the new data is empty.
        viewHolder.listContainer.removeAllViews();
        // A null vo is also handled here, despite the NonNull annotation.
        if (vo == null || vo.getData() == null || vo.getData().isEmpty()) {
            viewHolder.headerLayout.setVisibility(View.GONE);
        } else {
            viewHolder.headerLayout.setVisibility(View.VISIBLE);
            int width = ScreenUtils.getScreenWidth(context);
            // The container is at least the screen width inside its scroll view and grows with its
            // items, so the strip can scroll to those beyond one screen.
            FrameLayout.LayoutParams flayoutparam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            viewHolder.listContainer.setMinimumWidth(width);
            viewHolder.listContainer.setLayoutParams(flayoutparam);
            for (int i = 0; i < vo.getData().size(); i++) {
                GameInfoVo gameInfoVo = vo.getData().get(i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;  //子布局的位置居中
                // Only the first item gets a 5dp left margin. Every item has 8dp on its right and
                // 5dp above and below, so at density 2 the first item starts 10px in and items sit
                // 16px apart.
                layoutParams.setMargins((i == 0) ? (int) (5 * scale) : 0, (int) (5 * scale), (int) (8 * scale), (int) (5 * scale));
                viewHolder.listContainer.addView(createGameItemView(gameInfoVo), layoutParams);
            }
        }
    }

    private View createGameItemView(GameInfoVo data) {
        // Inflated without a parent, so the XML root's layout params are dropped and the params
        // passed to addView apply instead.
        View view = LayoutInflater.from(context).inflate(R.layout.item_palyed_h5_game, null);
        LinearLayout rootLayout = view.findViewById(R.id.ll_item);
        ImageView gameIcon = view.findViewById(R.id.gameIconIV);
        TextView nameText = view.findViewById(R.id.tv_game_name);
        // A null entry still yields a view, just without an icon, name or click handler.
        if (data != null) {
            ImageLoader.loadImage(context, data.getGameicon(), gameIcon);
            // Names are capped at 54dp wide, e.g. 162px at density 3.
            nameText.setMaxWidth((int) (54 * scale));
            nameText.setText(data.getGamename());
            rootLayout.setOnClickListener(v -> onGameItemClick(data, v));
        }
        return view;
    }

    private void onGameItemClick(GameInfoVo vo, View v){
        if (fragment != null)
            fragment.goGameDetail(vo.getGameid(), vo.getGame_type());
    }

    public class ViewHolder extends AbsHolder {

        private LinearLayout headerLayout;
        private LinearLayout listContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            this.headerLayout = findView(R.id.ll_main_header_h5_play_new);
            HorizontalScrollView listView = findView(R.id.hs_h5_play_new_list);
            this.listContainer = findView(R.id.ll_h5_play_new_list);
        }

    }
}
