/*
 * Binds one ServerListVo.DataBean into R.layout.item_game_list_server. The holder finds the icon
 * and three text views once per row view. Each bind loads the game icon through
 * GlideUtils.loadRoundImage and writes the game name, server name and start time.
 */
package com.sy277.app.core.view.server.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy277.app.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.AbsItemHolder;
import com.sy277.app.core.data.model.game.ServerListVo;
import com.sy277.app.glide.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One server opening: the game's icon and name, the server's name and when it opens
 * (month-day hour:minute).
 */
public class ServerItemHolder extends AbsItemHolder<ServerListVo.DataBean, ServerItemHolder.ViewHolder> {

    public ServerItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_list_server;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * A new SimpleDateFormat is made on each bind, in the device's default locale and time zone.
     * For example, a begintime of 90 seconds becomes 90000 ms. The pattern shows month, day, hour
     * and minute but no year.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, ServerListVo.DataBean data) {
        GlideUtils.loadRoundImage(mContext, data.getGameicon(), holder.icon);
        holder.gameName.setText(data.getGamename());
        holder.serverName.setText(data.getServername());
        // begintime is in seconds.
        holder.beginTime.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                .format(new Date(data.getBegintime() * 1000L)));
    }

    /**
     * The fields are final and set once per row view, so recycled rows reuse the same lookups.
     */
    public class ViewHolder extends AbsHolder {
        private final ImageView icon;
        private final TextView gameName;
        private final TextView serverName;
        private final TextView beginTime;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_game_icon);
            gameName = itemView.findViewById(R.id.tv_game_name);
            serverName = itemView.findViewById(R.id.tv_server_name);
            beginTime = itemView.findViewById(R.id.tv_begin_time);
        }
    }
}
