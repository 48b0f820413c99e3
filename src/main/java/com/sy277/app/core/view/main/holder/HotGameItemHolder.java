/*
 * Binds a home page hot-game section: a title plus a vertical inner list whose adapter is built
 * anew on each bind. The adapter registers four item holders, one per data class. fillAdapter uses
 * each game entry's tp_type to turn it into the object whose class selects its holder. The adapter
 * field is shared between bindData and fillAdapter, so fillAdapter needs bindData to have built it
 * first.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.mainpage.figurepush.GameFigurePushVo;
import com.sy277.app.core.data.model.mainpage.gamealbum.GameAlbumListVo;
import com.sy277.app.core.data.model.mainpage.gamealbum.GameAlbumVo;
import com.sy277.app.core.data.model.mainpage.hot.HotGameInfoVo;

import com.sy277.app.base.holder.BaseItemHolder;

import java.util.List;

import util.DensityUtil;

/**
 * description: 首页热门游戏
 */
public class HotGameItemHolder extends BaseItemHolder<HotGameInfoVo, HotGameItemHolder.ViewHolder> {

    /**
     * Inner list adapter for the current bind, replaced on every bind.
     */
    BaseRecyclerAdapter adapter;

    public HotGameItemHolder(Context context) {
        super(context);
        DensityUtil.getDensity(mContext);
    }

    @Override
    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_main_hot;
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull HotGameInfoVo data) {
        // The data class of each added item picks the holder that renders it, and the current
        // fragment is handed to the adapter under the tag_fragment id.
        adapter = new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(GameInfoVo.class, new IndexGameNormalItemHolder(mContext))
                .register(GameAlbumVo.class, new InnerGameAlbumItemHolder(mContext))
                .register(GameAlbumListVo.class, new InnerGameAlbumListItemHolder(mContext))
                .register(GameFigurePushVo.class, new InnerGameFigurePushItemHolder(mContext))
                .build()
                .putExtra(R.id.tag_fragment, mFragment);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recyclerView.setAdapter(adapter);
        holder.titleText.setText(data.getTitle());
        fillAdapter(data.getList());
    }

    /**
     * Rebuilds the inner list in the order of the given list, which must not be null: tp_type 1
     * adds the figure push object, 2 the album, 3 the album list, and any other value adds the
     * game itself.
     */
    private void fillAdapter(List<GameInfoVo> list) {
        adapter.clear();
        for (GameInfoVo item: list){
            if (item.getTp_type() == 1){
                GameFigurePushVo gameFigurePushVo = item.getGameFigurePushVo();
                adapter.addData(gameFigurePushVo);
            }else if (item.getTp_type() == 2){
                GameAlbumVo gameAlbumVo = item.getGameAlbumVo();
                adapter.addData(gameAlbumVo);
            }else if (item.getTp_type() == 3){
                GameAlbumListVo gameAlbumListVo = item.getGameAlbumListVo();
                adapter.addData(gameAlbumListVo);
            }else{
                adapter.addData(item);
            }
        }
        // One full refresh after all items are added.
        adapter.notifyDataSetChanged();
    }

    public class ViewHolder extends AbsHolder {

        private RecyclerView recyclerView;
        private TextView titleText;

        public ViewHolder(View rootView) {
            super(rootView);
            recyclerView = findView(R.id.recycler_view);
            titleText = findView(R.id.tvTitle);
        }
    }
}
