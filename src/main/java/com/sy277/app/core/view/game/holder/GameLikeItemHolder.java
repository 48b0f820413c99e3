/*
 * Shows the "games you may also like" section as a four-column grid. bindData gives the
 * RecyclerView a new grid layout manager on every bind. It then builds a LikeGameAdapter over the
 * like-game list, unless that list is null or empty. The adapter fills each cell with an icon, a
 * name and an optional rounded label. Its item clicks go to onGameClick, which opens that game's
 * detail page through the hosting fragment.
 */
package com.sy277.app.core.view.game.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.adapter.abs.AbsAdapter;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.game.detail.GameLikeListVo;

import java.util.List;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

import util.DensityUtil;

/**
 * 说明：游戏详情-你还喜欢的游戏
 */
public class GameLikeItemHolder extends BaseItemHolder<GameLikeListVo, GameLikeItemHolder.ViewHolder> {

    public GameLikeItemHolder(Context context) {
        super(context);
    }

    public class ViewHolder extends AbsHolder {
        private RecyclerView likeList;

        public ViewHolder(View itemView) {
            super(itemView);

            LinearLayout llLikeList = findViewById(R.id.ll_game_like_list);
            likeList = findViewById(R.id.recyclerView_youlike);
        }
    }

    /**
     * Inner, non-static adapter, so it uses the outer holder's context and getStringRes.
     */
    class LikeGameAdapter extends AbsAdapter<GameInfoVo> {

        public LikeGameAdapter(Context context, List<GameInfoVo> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_game_list_like;
        }

        @Override
        public AbsViewHolder createViewHolder(View itemView) {
            return new LikeGameViewHolder(itemView);
        }

        @Override
        public void bindData(RecyclerView.ViewHolder holder, GameInfoVo item, int position) {
            LikeGameViewHolder viewHolder = (LikeGameViewHolder) holder;
            ImageLoader.INSTANCE.loadSized(item.getGameicon(), viewHolder.icon, R.mipmap.ic_placeholder, 3);
            viewHolder.nameText.setText(item.getGamename());

            // A new rounded background is built for every bound cell: 9dp corners filled with
            // #FFEBEB.
            final GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DensityUtil.dp2px(context, 9));
            drawable.setColor(Color.parseColor("#FFEBEB"));
            viewHolder.tagText.setBackground(drawable);
            // Cells with no bottom label hide the tag view entirely.
            if(TextUtils.isEmpty(item.getBottom_label())){
                viewHolder.tagText.setVisibility(View.GONE);
            }else{
                viewHolder.tagText.setVisibility(View.VISIBLE);
                // Any label containing "10" is replaced by a fixed localized string, and other
                // labels are shown as they are.
                if(item.getBottom_label().contains("10")){
                    viewHolder.tagText.setText(getStringRes(R.string.xiangqing));
                }else {
                    viewHolder.tagText.setText(item.getBottom_label());
                }
            }

            viewHolder.itemView.setFocusable(true);
            viewHolder.itemView.setFocusableInTouchMode(true);
            // Every bound cell requests focus, so the one bound last ends up holding it.
            viewHolder.itemView.requestFocus();
        }

        class LikeGameViewHolder extends AbsViewHolder {
            private ImageView icon;
            private TextView nameText;
            private TextView tagText;

            public LikeGameViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = (ImageView) findViewById(R.id.gameIconIV);
                nameText = findViewById(R.id.tv_game_name);
                tagText = findViewById(R.id.tv_game_tag);
            }
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameLikeListVo item) {
        // The layout manager is set before the empty check, so even an empty section gets the
        // four-column grid.
        holder.likeList.setLayoutManager(new GridLayoutManager(context, 4));
        // With no games, no new adapter is created.
        if (item == null || item.getLike_game_list() == null || item.getLike_game_list().isEmpty())
            return;

        LikeGameAdapter adapter = new LikeGameAdapter(context, item.getLike_game_list());
        // The listener hands over the clicked list element, which onGameClick checks for type.
        adapter.setOnItemClickListener(this::onGameClick);
        holder.likeList.setAdapter(adapter);
    }

    private void onGameClick(View v, int position, Object data) {
        // Anything that is not a GameInfoVo is ignored before its id and type are read.
        if (data == null || !(data instanceof GameInfoVo)) return;
        GameInfoVo vo = (GameInfoVo) data;
        if (_mFragment != null) {
            _mFragment.goGameDetail(vo.getGameid(),vo.getGame_type());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_detail_like;
    }
}
