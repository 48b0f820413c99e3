/*
 * Renders one horizontally scrolling strip of boutique games. bindItem picks a section title by
 * game type, then inflates one tappable cell per game into the strip's inner LinearLayout. The
 * title comes from the app's init configuration when that has loaded, and from string resources
 * otherwise. Each cell's click goes through onGameClick to the hosting fragment's game detail
 * screen, so taps do nothing while the base holder's fragment is null.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.InitDataVo;
import com.sy277.app.core.data.model.InitModel;
import com.sy277.app.core.data.model.mainpage.boutique.BoutiqueGameListVo;
import com.sy277.app.core.data.model.mainpage.boutique.BoutiqueGameVo;

import java.util.Collections;
import java.util.List;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

import util.DensityUtil;

public class BoutiqueGameItemHolder extends BaseItemHolder<BoutiqueGameListVo, BoutiqueGameItemHolder.ViewHolder> {

    public BoutiqueGameItemHolder(Context context) {
        super(context);

        DensityUtil.getDensity(this.context);
    }

    /**
     * Caches the title, the scroll container and the inner row, looked up once in the constructor,
     * so rebinding only has to replace the row's children.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private HorizontalScrollView scrollView;
        private LinearLayout gamesLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_boutique_title);
            LinearLayout boutique = itemView.findViewById(R.id.layout_bt_boutique_list);
            scrollView = itemView.findViewById(R.id.game_boutique_list);
            gamesLayout = itemView.findViewById(R.id.ll_boutique_games_list);
        }
    }

    /**
     * Inflates the cell without a parent, so bindItem supplies its layout params. A null game
     * gives an empty cell with no icon, name or click handler.
     */
    private View createGameItemView(int game_type, BoutiqueGameVo gameVo, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_boutique_game, null);
        LinearLayout itemLayout = itemView.findViewById(R.id.ll_item);
        ImageView gameIconIV = itemView.findViewById(R.id.gameIconIV);
        TextView gameNameTV = itemView.findViewById(R.id.tv_game_name);
        if (gameVo != null) {
            ImageLoader.loadImage(context, gameVo.getGameicon(), gameIconIV);
            gameNameTV.setText(gameVo.getGamename());
            itemLayout.setOnClickListener(v -> onGameClick(gameVo, v));
        }
        return itemView;
    }

    private void onGameClick(BoutiqueGameVo gameVo, View v) {
        if (fragment != null) {
            fragment.goGameDetail(gameVo.getGameid(), gameVo.getGame_type());
        }
    }


    @Override
    public BoutiqueGameItemHolder.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull BoutiqueGameListVo item) {
        //获取初始化配置
        InitDataVo dataVo = InitModel.INSTANCE.getInitDV();

        String boutiqueGameTitle = "";
        int game_type = item.getGame_type();
        // Without init data, types 1 to 4 map to string resources. With init data, types 1 to 3
        // read the configured titles, and type 4, like any unknown type, keeps the blank default.
        if (dataVo == null) {
            if (game_type == 1) {
                boutiqueGameTitle = getString(R.string.bt111);
            } else if (game_type == 2) {
                boutiqueGameTitle = getString(R.string.bt555);
            } else if (game_type == 3) {
                boutiqueGameTitle = getString(R.string.bt333);
            } else if (game_type == 4) {
                boutiqueGameTitle = getString(R.string.bt444);
            }
        } else {
            if (game_type == 1) {
                boutiqueGameTitle = dataVo.getData().getRecommend_title();
            } else if (game_type == 2) {
                boutiqueGameTitle = dataVo.getData().getZk_recommend_title();
            } else if (game_type == 3) {
                boutiqueGameTitle = dataVo.getData().getH5_recommend_title();
            }
        }

        //设置标题
        holder.titleView.setText(boutiqueGameTitle);

        List<BoutiqueGameVo> data = item.getData();
        // When data is null nothing below runs, so a recycled holder keeps the previous strip's
        // cells.
        if (data != null) {
            // Collections.shuffle works in place on the item's own list, so every bind of a type
            // other than 2 reorders the games again, while type 2 keeps its list order.
            if (game_type != 2) {
                Collections.shuffle(data);
            }
            holder.scrollView.setVisibility(View.VISIBLE);
            // Clearing first is needed because holders are recycled; without it, cells from an
            // earlier bind would stay in front of the new ones.
            holder.gamesLayout.removeAllViews();
            int position = 1;
            for (BoutiqueGameVo boutiqueGameVo : data) {
                // Each cell wraps its width, fills the row's height and is centred on the cross
                // axis of the horizontal row.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
                lp.gravity = Gravity.CENTER;
                View itemView = createGameItemView(game_type, boutiqueGameVo, position);
                holder.gamesLayout.addView(itemView, lp);
                position++;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_boutique_game_list;
    }
}
