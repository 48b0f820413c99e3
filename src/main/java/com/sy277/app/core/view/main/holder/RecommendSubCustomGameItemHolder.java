/*
 * Binds one custom recommended-game row: a badge picked by list position, the game's picture, name
 * and summary, and a download button. The button opens the game's Android URL through
 * BrowserUtils. The vAction area forwards its clicks to that button, so both lead to the same URL.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.view.View;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.RecommendGameVo;
import com.sy277.app.core.data.model.SubRecommendCustomGame;
import com.sy277.app.databinding.RecommendGameSubCustomBinding;
import com.sy277.app.model.BrowserUtils;

import com.sy277.app.base.holder.BaseItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.image.ImageLoader;

public final class RecommendSubCustomGameItemHolder extends BaseItemHolder<SubRecommendCustomGame,RecommendSubCustomGameItemHolder.VHolder> {
    public final class VHolder extends AbsHolder {
        @Nullable private final RecommendGameSubCustomBinding binding;

        public VHolder(@Nullable final View itemView) {
            super(itemView);
            this.binding = ((itemView == null) ? null : RecommendGameSubCustomBinding.bind(itemView));
        }
        @Nullable public final RecommendGameSubCustomBinding getBinding() { return this.binding; }
    }

    public RecommendSubCustomGameItemHolder(@Nullable final Context context) { super(context); }
    @Override
    @NotNull public VHolder createViewHolder(@Nullable final View v) { return new VHolder(v); }
    @Override
    protected void onBindViewHolder(@NotNull final VHolder holder,@NotNull final SubRecommendCustomGame item1) {
        final RecommendGameVo item = item1.getG();
        final RecommendGameSubCustomBinding bd = holder.getBinding();
        if (bd != null) {
            // Badge by layout position: 0 gives recommend_item1, 1 gives recommend_item2, and
            // every later position gives recommend_item3.
            bd.ivDes.setImageResource(((holder.getLayoutPosition() != 0) ? ((holder.getLayoutPosition() == 1) ? R.mipmap.recommend_item2 : R.mipmap.recommend_item3) : R.mipmap.recommend_item1));
            final ImageLoader instance = ImageLoader.instance;
            instance.loadNormal(item.getPic_url(),bd.icon);
            // A null name or summary shows as empty text, so the row does not keep text from a
            // previous bind.
            bd.tvName.setText((item.getGamename() == null) ? "" : item.getGamename());
            bd.tvDes.setText((item.getGame_summary() == null) ? "" : item.getGame_summary());
            bd.btnDownload.setOnClickListener(v -> {
                onItemClick(item, this, v);
                return;
            });
            bd.vAction.setOnClickListener(v -> RecommendSubCustomGameItemHolder.onCoverClick(bd, v));
        }
    }
    @Override
    public int getLayoutResId() { return R.layout.recommend_game_sub_custom; }
    /**
     * performClick runs the download button's own listener, so the cover and the button behave
     * alike and the URL logic lives in one place.
     */
    private static final void onCoverClick(final RecommendGameSubCustomBinding bd, final View v) {
        bd.btnDownload.performClick();
    }
    /**
     * Opens android_url with the holder's context; the clicked view is not used.
     */
    private static final void onItemClick(final RecommendGameVo item, final RecommendSubCustomGameItemHolder owner, final View v) {
        BrowserUtils.INSTANCE.openUrl(item.getAndroid_url(), owner.mContext);
    }
}
