/*
 * Binds one row of the newbie task list from a TaskItemVo.DataBean. The row shows an icon looked
 * up by drawable name, the title and description, a "(done/total)" progress with the done count
 * colored, a reward badge, and a status control styled by task_status. The constructor reads the
 * display density that scales corner radii and strokes. onBindViewHolder also hides the bottom
 * divider on the last row, using the inherited position and itemCount. Clicking the status area,
 * not the whole row, passes the item through onItemClick to
 * NewbieTaskListFragment.onTaskItemClick.
 */
package com.sy277.app.core.view.community.task.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.community.task.TaskItemVo;
import com.sy277.app.core.view.community.task.NewbieTaskListFragment;

import com.sy277.app.base.holder.BaseItemHolder;

import com.sy277.app.core.tool.MResource;
import util.DensityUtil;

public class TaskListItemHolder extends BaseItemHolder<TaskItemVo.DataBean, TaskListItemHolder.ViewHolder> {

    private float density;

    public TaskListItemHolder(Context context) {
        super(context);
        this.density = DensityUtil.getDensity(this.context);
    }

    private void onItemClick(TaskItemVo.DataBean item, View v) {
        if (null != fragment && fragment instanceof NewbieTaskListFragment) {
            ((NewbieTaskListFragment) fragment).onTaskItemClick(item);
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull TaskItemVo.DataBean taskItemData) {
            // hide the divider on the last item
            if (position == itemCount - 1) {
                // With itemCount 5, only position 4 hides its line; the else branch restores the
                // line when a view that was last bound as the final row is reused higher up.
                viewHolder.lineView.setVisibility(View.GONE);
            } else {
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }
        // The whole bind sits in one try, so an exception stops the remaining view updates for
        // this row, while the click listener after the block is still attached.
        try {
            // The icon name from the data is resolved to a drawable id at runtime; a result of 0
            // leaves the previous image in place.
            int result = MResource.getResourceId(context, "drawable", taskItemData.getTask_icon());
            if (0 != result) {
                viewHolder.iconView.setImageResource(result);
            }
            viewHolder.titleView.setText(taskItemData.getTask_name());
            viewHolder.subTitleView.setText(taskItemData.getDescription());
            String count = String.valueOf(taskItemData.getFinished_count());
            String total = String.valueOf(taskItemData.getTask_count());
            SpannableString span = new SpannableString("(" + count + "/" + total + ")");
            // Colors only the finished count: for 3 of 10 the text is "(3/10)" and the span runs
            // from index 1 up to 1 + 1, covering just the "3".
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0005")), 1, 1 + count.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.progressView.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.progressView.setText(span);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(12 * density);
            int background = ContextCompat.getColor(context, R.color.color_fff4e8);
            gradientDrawable.setColor(background);
            viewHolder.integralContainer.setBackground(gradientDrawable);

            // Shows the reward with a leading plus, e.g. 5 becomes "+5".
            viewHolder.integralCountView.setText("+" + taskItemData.getReward_integral());

            GradientDrawable viewStatusDrawable = new GradientDrawable();
            viewStatusDrawable.setCornerRadius(12 * density);
            int theme = ContextCompat.getColor(context, R.color.color_main);
            // Status 0 is outlined in the theme color with no icon. Status 1 is filled with the
            // theme color, has a zero-width stroke and a leading complete icon. Status 10 is
            // transparent with empty text and only the all-complete icon. Any other value leaves
            // the drawable with no fill and the text unchanged.
            if (taskItemData.getTask_status() == 0) {
                viewStatusDrawable.setColor(ContextCompat.getColor(context, R.color.white));
                viewStatusDrawable.setStroke((int) (1 * density), theme);
                viewHolder.statusView.setTextColor(theme);
                viewHolder.statusView.setText(getString(R.string.jingxingzhong));
                // Clearing the compound drawables removes an icon left behind by a recycled row
                // that was bound with status 1 or 10.
                viewHolder.statusView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (taskItemData.getTask_status() == 1) {
                viewStatusDrawable.setColor(theme);
                // 0 * density gives a stroke width of 0, so no border is drawn around the filled
                // background.
                viewStatusDrawable.setStroke((int) (0 * density), theme);
                viewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.statusView.setText(getString(R.string.lingqu));
                viewHolder.statusView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_task_complete), null, null, null);
            } else if (taskItemData.getTask_status() == 10) {
                viewStatusDrawable.setColor(ContextCompat.getColor(context, R.color.transparent));
                viewHolder.statusView.setText("");
                viewHolder.statusView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_task_complete_all), null, null, null);
            }

            viewHolder.statusContainer.setBackground(viewStatusDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the status area is clickable; the listener is replaced on every bind, so it carries
        // the current item.
        viewHolder.statusContainer.setOnClickListener(v -> {
            onItemClick(taskItemData, v);
        });


    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_info;
    }

    /**
     * Finds each bound view once by id when the holder is created, so later binds only set
     * content.
     */
    public class ViewHolder extends AbsHolder {
        /**
         * 任务图标
         */
        private ImageView iconView;

        private TextView titleView;

        /**
         * 任务进度 (0/1)
         */
        private TextView progressView;

        /**
         * 副标题
         */
        private TextView subTitleView;

        /**
         * 任务状态
         */
        private TextView statusView;

        /**
         * 任务状态容器
         */
        private FrameLayout statusContainer;

        /**
         * 积分容器
         */
        private FrameLayout integralContainer;

        /**
         * 积分 +1
         */
        private TextView integralCountView;

        private View lineView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout rootView = findViewById(R.id.ll_rootview);
            iconView = findViewById(R.id.iv_task_icon);
            titleView = findViewById(R.id.tv_task_title);
            progressView = findViewById(R.id.tv_task_progress);
            TextView timeLimitView = findViewById(R.id.tv_task_time_limit);
            subTitleView = findViewById(R.id.tv_task_sub_title);
            statusContainer = findViewById(R.id.fl_task_status);
            statusView = findViewById(R.id.tv_task_status);

            TextView countDownView = findViewById(R.id.tv_task_limit_time_count_down);

            integralContainer = findViewById(R.id.fl_task_integral);
            TextView integralView = findViewById(R.id.tv_task_integral);
            integralCountView = findViewById(R.id.tv_task_integral_count);

            lineView= findViewById(R.id.view_line);
        }
    }
}
