/*
 * Renders task rows for both the daily and the rookie task screens and sends button taps back to
 * the screen that owns the adapter. Each row shows an icon chosen from the task's icon key, the
 * name, the points reward and a description. It then shows at most one status control, picked by
 * task_status. Claim and detail taps pass the row's tid to whichever fragment references are set.
 * The owning fragment must register itself through setDailyFragment or setRookieFragment,
 * otherwise taps have no effect.
 */
package com.sy277.app.core.view.community.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sy277.app.App;
import com.sy277.app.core.data.model.community.task.TaskItemVo;
import com.sy277.app.databinding.ItemTaskNewBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewTaskItemAdapter extends BaseQuickAdapter<TaskItemVo.DataBean, BaseViewHolder> {
    /**
     * Each click handler checks both owner fields independently, so every one that is set receives
     * the tap.
     */
    @Nullable
    private NewTaskDailyFragment dailyFragment;
    @Nullable
    private NewTaskRookieFragment rookieFragment;

    public NewTaskItemAdapter(int i, @NotNull List<TaskItemVo.DataBean> data) {
        super(i, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    /**
     * Claim button handler: the daily screen claims through claimReward and the rookie screen
     * through claimTask, and both receive the row's tid.
     */
    private static final void onClaimClick(NewTaskItemAdapter this$0, TaskItemVo.DataBean bean, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(bean, "$bean");
        NewTaskDailyFragment newTaskDailyFragment = this$0.dailyFragment;
        if (newTaskDailyFragment != null) {
            newTaskDailyFragment.claimReward(bean.getTid());
        }
        NewTaskRookieFragment newTaskRookieFragment = this$0.rookieFragment;
        if (newTaskRookieFragment != null) {
            newTaskRookieFragment.claimTask(bean.getTid());
        }
    }

    /**
     * Detail button handler: the daily screen opens a reward dialog, while the rookie screen
     * treats the tid as an action code in handleAction.
     */
    private static final void onDetailClick(NewTaskItemAdapter this$0, TaskItemVo.DataBean bean, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(bean, "$bean");
        NewTaskDailyFragment newTaskDailyFragment = this$0.dailyFragment;
        if (newTaskDailyFragment != null) {
            newTaskDailyFragment.showTaskDialog(bean.getTid());
        }
        NewTaskRookieFragment newTaskRookieFragment = this$0.rookieFragment;
        if (newTaskRookieFragment != null) {
            newTaskRookieFragment.handleAction(bean.getTid());
        }
    }

    // Maps a task icon key to its image; unknown keys fall back to the points icon.
    private final int getIconRes(String str) {
        // A null key is treated as empty so the switch below cannot throw. The empty key matches
        // no case and yields the points icon.
        if (str == null) {
            str = "";
        }
        // The hash only narrows the candidate and equals confirms the exact key, so a different
        // string with the same hash still reaches the default.
        switch (str.hashCode()) {
            case 3093570:
                if (str.equals("dt_1")) {
                    return R.mipmap.ic_task_daily_recharge;
                }
                break;
            case 3093572:
                if (str.equals("dt_3")) {
                    return R.mipmap.ic_task_daily_game_login;
                }
                break;
            case 3391480:
                if (str.equals("nt_1")) {
                    return R.mipmap.ic_task_user_icon;
                }
                break;
            case 3391481:
                if (str.equals("nt_2")) {
                    return R.mipmap.ic_task_user_nick;
                }
                break;
            case 3391482:
                if (str.equals("nt_3")) {
                    return R.mipmap.ic_task_user_real;
                }
                break;
            case 3391483:
                if (str.equals("nt_4")) {
                    return R.mipmap.ic_task_user_know_bt;
                }
                break;
            case 3391484:
                if (str.equals("nt_5")) {
                    return R.mipmap.ic_task_user_know_zk;
                }
                break;
        }
        return R.mipmap.ic_task_daily_jifen;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(@NotNull BaseViewHolder helper, @Nullable TaskItemVo.DataBean aBean) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        // A null item returns early and leaves the recycled row's previous contents in place.
        if (aBean == null) {
            return;
        }
        // bind wraps the existing item view, so the same recycled view can be rebound many times.
        ItemTaskNewBinding bind = ItemTaskNewBinding.bind(helper.itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(helper.itemView)");
        bind.iv1.setImageResource(getIconRes(aBean.getTask_icon()));
        TextView textView = bind.tv1;
        String task_name = aBean.getTask_name();
        if (task_name == null) {
            task_name = "";
        }
        textView.setText(task_name);
        // For a reward of 50 this shows "+50" followed by the R.string.jifen text.
        bind.tvJifen.setText("+" + aBean.getReward_integral() + getString(R.string.jifen));
        bind.tvDescription.setText(aBean.getDescription());
        // All three status controls are hidden first because rows are recycled. Without this, a
        // row could keep a control that was visible for an earlier task.
        bind.qmuiRB1.setVisibility(View.GONE);
        bind.btnGet.setVisibility(View.GONE);
        bind.qmuiRB3.setVisibility(View.GONE);
        // Status -1 or 0 shows qmuiRB1, 1 shows the claim button and 10 shows qmuiRB3. Any other
        // value leaves all three hidden.
        switch (aBean.getTask_status()) {
            case -1:
            case 0:
                bind.qmuiRB1.setVisibility(View.VISIBLE);
                break;
            case 1:
                bind.btnGet.setVisibility(View.VISIBLE);
                break;
            case 10:
                bind.qmuiRB3.setVisibility(View.VISIBLE);
                break;
        }
        // Listeners are reassigned on every bind so they capture this row's bean, not one from an
        // earlier use of the view. Only btnGet and qmuiRB1 get listeners here; qmuiRB3 gets none.
        bind.btnGet.setOnClickListener(v -> onClaimClick(this, aBean, v));
        bind.qmuiRB1.setOnClickListener(v -> onDetailClick(this, aBean, v));
    }

    /**
     * Prefers the adapter context's resources and falls back to App.getResourceString when no
     * context is available.
     */
    @NotNull
    public final String getString(int id) {
        Context mContext = this.mContext;
        String str = null;
        if (mContext != null) {
            Resources resources = mContext.getResources();
            if (resources != null) {
                str = resources.getString(id);
            }
        }
        if (str == null) {
            str = App.getResourceString(id);
            Intrinsics.checkNotNullExpressionValue(str, "getS(id)");
        }
        return str;
    }

    /**
     * Makes the daily screen the target for claim and detail taps.
     */
    public final void setDailyFragment(@NotNull NewTaskDailyFragment newTaskDailyFragment) {
        Intrinsics.checkNotNullParameter(newTaskDailyFragment, "fragment");
        this.dailyFragment = newTaskDailyFragment;
    }

    public final void setRookieFragment(@NotNull NewTaskRookieFragment newTaskRookieFragment) {
        Intrinsics.checkNotNullParameter(newTaskRookieFragment, "fragment");
        this.rookieFragment = newTaskRookieFragment;
    }
}
