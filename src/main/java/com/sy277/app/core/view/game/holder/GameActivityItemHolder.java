/*
 * Builds the activities block of a game's detail list: a fixed heading over one line per activity
 * title, each followed by a grey line with that activity's content when it has any. bindData
 * empties the row's line container and refills it through addLine, which creates a padded
 * TextView, appends it to the container and returns it so the caller can restyle it. The shared
 * item_game_detail_list layout supplies the heading and the container that ViewHolder looks up.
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
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.game.detail.GameActivityVo;

/**
 * 说明：游戏详情-活动
 */
public class GameActivityItemHolder extends BaseItemHolder<GameActivityVo, GameActivityItemHolder.ViewHolder> {

    public GameActivityItemHolder(Context context) {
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
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameActivityVo item) {
        holder.titleText.setText(getString(R.string.huodong));
        // Rows are recycled, so the lines of the previous item are removed first.
        holder.listLayout.removeAllViews();
        // With no activity list the block keeps only its heading, since the container was already
        // emptied above.
        if (item.getActivity() == null) return;
        for (GameInfoVo.ActivityBean activity : item.getActivity()) {
            addLine(holder, activity.getTitle());
            if (activity.getContent() != null) {
                // addLine returns the new TextView, so only the content line is turned grey
                // (0xFF999999) while the title line keeps the default colour.
                addLine(holder, activity.getContent()).setTextColor(0xFF999999);
            }
        }
    }

    private TextView addLine(ViewHolder holder, CharSequence text) {
        TextView line = new TextView(mContext);
        line.setText(text);
        // Top and bottom padding of 4dp turned into pixels: a density of 2.0 gives 8 px, and the
        // int cast drops any fraction, so 1.33 × 4 = 5.32 gives 5 px.
        line.setPadding(0, (int) (4 * mContext.getResources().getDisplayMetrics().density), 0, (int) (4 * mContext.getResources().getDisplayMetrics().density));
        holder.listLayout.addView(line);
        return line;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_detail_list;
    }
}
