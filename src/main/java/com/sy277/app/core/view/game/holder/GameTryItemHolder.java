/*
 * Builds one try-play entry in a game's detail list: the heading shows the game's name and the
 * container holds a single line with its genres. bindData empties the recycled container, adds
 * that line through addLine and sets a tap on the whole row. The tap pushes the try-play detail
 * page for the entry's tid onto the hosting fragment. The layout is the shared
 * item_game_detail_list that the other detail blocks use.
 */
package com.sy277.app.core.view.game.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.BaseItemHolder;
import com.sy277.app.core.data.model.tryplay.TryGameItemVo;
import com.sy277.app.core.view.tryplay.TryGameDetailFragment;

/**
 * 说明：游戏详情-试玩活动
 */
public class GameTryItemHolder extends BaseItemHolder<TryGameItemVo.DataBean, GameTryItemHolder.ViewHolder> {

    public GameTryItemHolder(Context context) {
        super(context);
    }

    public class ViewHolder extends AbsHolder {
        private TextView titleText;
        private LinearLayout listLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = findViewById(R.id.tv_title);
            listLayout = findViewById(R.id.ll_list);
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull TryGameItemVo.DataBean item) {
        holder.titleText.setText(item.getGamename());
        // Rows are recycled, so the lines of the previous item are removed first.
        holder.listLayout.removeAllViews();
        // There is only this one line, and the heading here comes from the data (the game's name)
        // rather than from a fixed string.
        addLine(holder, item.getGenre_str());
        // The row opens the try-play task it stands for.
        holder.itemView.setOnClickListener(v -> {
            // _mFragment is checked when the tap happens; if the holder has no fragment, the tap
            // does nothing.
            if (_mFragment != null) {
                _mFragment.start(TryGameDetailFragment.newInstance(item.getTid()));
            }
        });
    }

    private TextView addLine(ViewHolder holder, CharSequence text) {
        TextView line = new TextView(mContext);
        line.setText(text);
        // Padding of 4dp above and below, in pixels and truncated, the same as in the other detail
        // blocks.
        line.setPadding(0, (int) (4 * mContext.getResources().getDisplayMetrics().density), 0, (int) (4 * mContext.getResources().getDisplayMetrics().density));
        holder.listLayout.addView(line);
        return line;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_detail_list;
    }
}
