/*
 * Binds a list of TPGameVo items to item_tt_game rows. convert skips null items and fills the
 * icon, name and genre. It picks the action label from game_type and sets a row click that opens
 * GameDetailInfoFragment inside FragmentHolderActivity with the numeric game id and type.
 */
package com.sy277.app.core.view.main.holder;

import com.bd91wan.lysy.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sy277.app.App;
import com.sy277.app.core.data.model.TPGameVo;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.game.GameDetailInfoFragment;
import com.sy277.app.databinding.ItemTtGameBinding;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.image.ImageLoader;

public final class RecommendTTGameItemAdapter extends BaseQuickAdapter<TPGameVo, BaseViewHolder> {
    public RecommendTTGameItemAdapter(@NotNull List<TPGameVo> s) {
        super(R.layout.item_tt_game, s);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable TPGameVo item) {
        if (item == null) {
            return;
        }
        ItemTtGameBinding binding = ItemTtGameBinding.bind(baseViewHolder.itemView);
        ImageLoader.INSTANCE.loadSized(item.getGameicon(), binding.gameIcon, R.mipmap.ic_placeholder, 10);
        binding.gameNameText.setText(item.getGamename());
        binding.genreText.setText(item.getGenre_str());
        // Only game_type "3" gets the kaishi label; every other value, null included, gets xiazai.
        if (Objects.equals(item.getGame_type(), "3")) {
            binding.actionText.setText(App.getResourceString(R.string.kaishi));
        } else {
            binding.actionText.setText(App.getResourceString(R.string.xiazai));
        }
        binding.itemLayout.setOnClickListener(View -> {
            // A null gameid or game_type is passed as 0. A non-numeric string makes
            // Integer.parseInt throw NumberFormatException when the row is clicked.
            FragmentHolderActivity.startFromContext(mContext, GameDetailInfoFragment.newInstance((item.getGameid() == null ? 0 : Integer.parseInt(item.getGameid())), (item.getGame_type() == null ? 0 : Integer.parseInt(item.getGame_type()))));
        });
    }
}
