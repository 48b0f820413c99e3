/*
 * Builds the server-opening block of a game's detail list: a fixed heading and one line per server
 * with its opening time and name, or a single placeholder line when there are no servers. bindData
 * empties the recycled container and appends the lines through addLine, which creates a TextView
 * with 4dp of vertical padding and adds it to the container. The heading and the container come
 * from the shared item_game_detail_list layout.
 */
package com.sy277.app.core.view.game.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.utils.BTUtils;
import com.sy277.app.base.holder.BaseItemHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.game.detail.GameServerListVo;

/**
 * 说明：游戏详情-开服表
 */
public class GameServerItemHolder extends BaseItemHolder<GameServerListVo, GameServerItemHolder.ViewHolder> {

    public GameServerItemHolder(Context context) {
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
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameServerListVo item) {
        holder.titleText.setText(getString(R.string.kaifubiao));
        // Rows are recycled, so the lines of the previous item are removed first.
        holder.listLayout.removeAllViews();
        // A null list and an empty list are treated alike: one placeholder line, and the loop
        // below is skipped.
        if (item.getServerlist() == null || item.getServerlist().isEmpty()) {
            addLine(holder, getString(R.string.zanwukaifu));
            return;
        }
        for (GameInfoVo.ServerListBean server : item.getServerlist()) {
            // begintime is the opening time in seconds
            String time = BTUtils.INSTANCE.formatTimeStamp(Long.parseLong(server.getBegintime()) * 1000L, "yyyy-MM-dd HH:mm");
            // Each line is the formatted time, two spaces, then the server name; for example, a
            // begintime of "1700000000" becomes 1700000000000 ms before it is formatted as
            // yyyy-MM-dd HH:mm.
            addLine(holder, time + "  " + server.getServername());
        }
    }

    private TextView addLine(ViewHolder holder, CharSequence text) {
        TextView line = new TextView(mContext);
        line.setText(text);
        // Padding of 4dp above and below, in pixels, with any fraction dropped by the int cast.
        line.setPadding(0, (int) (4 * mContext.getResources().getDisplayMetrics().density), 0, (int) (4 * mContext.getResources().getDisplayMetrics().density));
        holder.listLayout.addView(line);
        return line;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_detail_list;
    }
}
