/*
 * Builds the welfare block of a game's detail list: a fixed heading over one text line that holds
 * the game's benefit text with its paragraph tags removed. bindData empties the recycled container
 * and adds that single line through addLine, which makes a TextView with 4dp of vertical padding
 * and appends it.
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
import com.sy277.app.core.data.model.game.detail.GameWelfareVo;

/**
 * 说明：游戏详情-福利
 */
public class GameWelfareItemHolder extends BaseItemHolder<GameWelfareVo, GameWelfareItemHolder.ViewHolder> {

    public GameWelfareItemHolder(Context context) {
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
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameWelfareVo item) {
        holder.titleText.setText(getString(R.string.fuli));
        // Rows are recycled, so the lines of the previous item are removed first.
        holder.listLayout.removeAllViews();
        // The welfare text comes as paragraphs; each closing tag becomes a line break.
        String content = item.getBenefit_content() == null ? "" : item.getBenefit_content();
        // Example: "<p>A</p><p>B</p>" becomes A, a line break, B and a trailing break, and trim
        // drops the last break. A null text gives an empty line, and any other tags stay as
        // written.
        addLine(holder, content.replace("<p>", "").replace("</p>", "\n").trim());
    }

    private TextView addLine(ViewHolder holder, CharSequence text) {
        TextView line = new TextView(mContext);
        line.setText(text);
        // Padding of 4dp above and below, converted to pixels and truncated by the cast.
        line.setPadding(0, (int) (4 * mContext.getResources().getDisplayMetrics().density), 0, (int) (4 * mContext.getResources().getDisplayMetrics().density));
        holder.listLayout.addView(line);
        return line;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_detail_list;
    }
}
