/*
 * Binds one task row of the task center list from a TaskInfoVo: icon, title and description, an
 * optional tag badge, and a status button whose look follows the task status. The badge and the
 * button are drawn with GradientDrawables sized in pixels scaled by the display density, which the
 * constructor reads once. Views come from getLayoutResId, are wrapped by createViewHolder and are
 * filled by onBindViewHolder. A row click goes through onItemClick to
 * TaskCenterFragment.dispatchTaskClick, but only when the inherited fragment is of that type.
 */
package com.sy277.app.core.view.community.task.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.community.task.TaskInfoVo;
import com.sy277.app.core.view.community.task.TaskCenterFragment;

import com.sy277.app.base.holder.BaseItemHolder;

import util.DensityUtil;

public class TaskItemHolder extends BaseItemHolder<TaskInfoVo, TaskItemHolder.ViewHolder> {

    /**
     * Display density, read once in the constructor; every dp size below is multiplied by it, e.g.
     * at density 3 the tag corner radius of 3 becomes 9 px.
     */
    private float density;

    public TaskItemHolder(Context context) {
        super(context);
        this.density = DensityUtil.getDensity(context);
    }

    private void onItemClick(TaskInfoVo item, View v) {
        // Clicks are dropped unless the inherited fragment is a TaskCenterFragment; a null
        // fragment also fails the instanceof test.
        if (null != fragment && fragment instanceof TaskCenterFragment) {
            ((TaskCenterFragment) fragment).dispatchTaskClick(item);
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull TaskInfoVo taskItemData) {
        try {
            // Any exception from setting the icon is printed and binding goes on with the text
            // fields.
            viewHolder.iconView.setImageResource(taskItemData.getIconRes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.nameView.setText(taskItemData.getTaskTitle());
        viewHolder.descriptionView.setText(taskItemData.getTaskDescription());
        // Hide first so that a recycled row which showed a tag for an earlier item drops it when
        // this item's tag is null or empty.
        viewHolder.tagView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(taskItemData.getTaskTag())) {
            viewHolder.tagView.setVisibility(View.VISIBLE);
            viewHolder.tagView.setText(taskItemData.getTaskTag());
            viewHolder.tagView.setTextColor(Color.parseColor("#E51C23"));
            GradientDrawable tagDrawable = new GradientDrawable();
            tagDrawable.setCornerRadius(3 * density);
            // The int cast truncates: at density 1.5 the stroke is 1 px, at density 3 it is 3 px.
            tagDrawable.setStroke((int) (1 * density), Color.parseColor("#E51C23"));
            viewHolder.tagView.setBackground(tagDrawable);

            // Padding of 4 by 1 dp, e.g. 12 by 3 px at density 3; setTextSize(11) uses the
            // TextView default unit, scaled sp.
            int horizontal = (int) (4 * density);
            int vertical = (int) (1 * density);
            viewHolder.tagView.setTextSize(11);
            viewHolder.tagView.setPadding(horizontal, vertical, horizontal, vertical);
        }


        // status button background
        GradientDrawable vg = new GradientDrawable();
        // A fresh drawable is made on every bind, so no fill or stroke carries over from another
        // row; at density 2 the radius is 96 px.
        vg.setCornerRadius(48 * density);
        // Status 0 gives an outlined white button, 1 a button filled with color_cccccc, and -1 a
        // left-to-right gradient of two colors with no stroke. Any other value leaves the drawable
        // with no fill and keeps whatever text and color the recycled view last had.
        switch (taskItemData.getTaskStatus()) {
            case 0:
                // 待完成
                vg.setColor(ContextCompat.getColor(context, R.color.white));
                vg.setStroke((int) (1 * density), ContextCompat.getColor(context, R.color.color_ffb464));
                viewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.color_main));
                viewHolder.statusView.setText(getString(R.string.weiwancheng));
                break;
            case 1:
                // 已完成
                vg.setColor(ContextCompat.getColor(context, R.color.color_cccccc));
                viewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.statusView.setText(getString(R.string.yiwancheng));
                break;
            case -1:
                //立即参与
                vg.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                vg.setColors(new int[]{ContextCompat.getColor(context, R.color.color_ff9900), ContextCompat.getColor(context, R.color.color_ff4e00)});
                viewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.statusView.setText(getString(R.string.canyu));
                break;
        }

        // Set after the switch so that every branch shares the same corner radius.
        viewHolder.statusView.setBackground(vg);

        // click
        viewHolder.itemLayout.setOnClickListener(v -> {
            // The listener is replaced on each bind, so it captures this row's current item rather
            // than one from an earlier bind.
            TaskItemHolder.this.onItemClick(taskItemData, v);
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_center;
    }

    /**
     * Finds each row view once by id in the constructor, so binds reuse them without further
     * lookups.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout itemLayout;
        /**
         * 任务图标
         */
        private ImageView iconView;

        private TextView nameView;

        private TextView tagView;
        /**
         * 任务描述
         */
        private TextView descriptionView;

        /**
         * 任务状态
         */
        private TextView statusView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = findViewById(R.id.ll_item_view);
            iconView = findViewById(R.id.iv_task_icon);
            nameView = findViewById(R.id.tv_task_name);
            tagView = findViewById(R.id.tv_item_tag);
            descriptionView = findViewById(R.id.tv_task_description);
            statusView = findViewById(R.id.tv_task_status);
        }
    }
}
