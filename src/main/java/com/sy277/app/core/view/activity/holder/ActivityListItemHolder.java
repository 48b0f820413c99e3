/*
 * Binds one activity-list entry to a row of item_list_activity. Glide loads the picture into the
 * image view, and the publish time, parsed as whole seconds, is shown as a year-month-day date.
 */
package com.sy277.app.core.view.activity.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.privacy.DateFormatter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bd91wan.lysy.R;
import com.bumptech.glide.Glide;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.activity.ActivityInfoListVo;

import com.sy277.app.base.holder.BaseItemHolder;

import com.bumptech.glide.request.RequestOptions;

public class ActivityListItemHolder extends BaseItemHolder<ActivityInfoListVo.DataBean, ActivityListItemHolder.ViewHolder> {
    public ActivityListItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull ActivityInfoListVo.DataBean data) {
        // DiskCacheStrategy.ALL keeps both the fetched source and the transformed image on disk,
        // so rows that scroll back into view can reload the picture from cache.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .applyDefaultRequestOptions(options)
                .asBitmap()
                .load(data.getPic())
                .centerCrop()
                .placeholder(R.mipmap.img_placeholder_v_1)
                .into(holder.imageView);

        try {
            // A null or non-numeric fabutime throws here. The exception is printed and the time
            // view is not updated for this row.
            long timestamp = Long.parseLong(data.getFabutime());
            // The seconds are scaled to milliseconds before formatting, so 1500000000 becomes
            // 1500000000000.
            String time = DateFormatter.formatTime(timestamp * 1000L, "yyyy-MM-dd");
            holder.timeView.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up both views once, when the row is created, so bindData only has to fill them.
     */
    public class ViewHolder extends AbsHolder {
        private TextView timeView;
        private AppCompatImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            imageView = itemView.findViewById(R.id.iv_game_image);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_activity;
    }
}
