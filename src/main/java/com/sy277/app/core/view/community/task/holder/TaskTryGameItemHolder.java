/*
 * Binds one try-play game row in the task center. The game icon is loaded through ImageLoader, and
 * the name line is built from a string resource, the game name and ">>". The reward line has part
 * of its text colored. A row click goes through onItemClick to TaskCenterFragment.onTryGameClick,
 * together with the inherited position field.
 */
package com.sy277.app.core.view.community.task.holder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.tryplay.TryGameItemVo;
import com.sy277.app.core.view.community.task.TaskCenterFragment;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

public class TaskTryGameItemHolder extends BaseItemHolder<TryGameItemVo.DataBean, TaskTryGameItemHolder.ViewHolder> {

    public TaskTryGameItemHolder(Context context) {
        super(context);
    }

    private void onItemClick(TryGameItemVo.DataBean item, View v) {
        // Reads position when the click happens, not at bind time, so it passes whatever value the
        // inherited field holds at that moment.
        if (null != fragment && fragment instanceof TaskCenterFragment) {
            ((TaskCenterFragment) fragment).onTryGameClick(item, position);
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull TryGameItemVo.DataBean taskItemData) {
        ImageLoader.loadImage(context, taskItemData.getGameicon(), viewHolder.iconView);

        viewHolder.nameView.setText(getString(R.string.shiwanzuozuo) + taskItemData.getGamename() + ">>");
        // Used only for its length when the colored span range is computed below.
        String total = String.valueOf(taskItemData.getTotal());
        SpannableString span = new SpannableString(getString(R.string.zuigaojiangli) + taskItemData.getTotal() + getString(R.string.jifenmeiren));
        // The range is counted from the start of the whole text, so it depends on the length of
        // the zuigaojiangli string. It starts at index 2 and spans 4 + total.length() characters;
        // for a total of 500 it covers indices 2 up to 9, exclusive.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff4949)), 2, 2 + (4 + total.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        viewHolder.rewardView.setText(span);
        // click
        viewHolder.itemLayout.setOnClickListener(v -> {
            // Replaced on each bind, so a recycled row forwards the item it currently shows.
            TaskTryGameItemHolder.this.onItemClick(taskItemData, v);
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_try_game;
    }

    public class ViewHolder extends AbsHolder {
        private LinearLayout itemLayout;
        /**
         * 任务图标
         */
        private ImageView iconView;

        private TextView nameView;

        /**
         * 任务奖励
         */
        private TextView rewardView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = findViewById(R.id.ll_item_view);
            iconView = findViewById(R.id.iv_try_game_icon);
            nameView = findViewById(R.id.tv_try_game_name);
            rewardView = findViewById(R.id.tv_try_game_reward);
        }
    }

}
