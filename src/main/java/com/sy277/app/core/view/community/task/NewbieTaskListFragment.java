/*
 * Loads the newbie tasks through TaskViewModel.getNewbieTasks as one unpaged list. The first view,
 * pull-to-refresh and the base's state refresh all call loadTasks, and each successful answer
 * replaces every row. onTaskItemClick sends claimTaskReward with the task's tid and, on success,
 * calls loadTasks again. The task statuses shown therefore always come from the server rather than
 * being edited locally.
 */
package com.sy277.app.core.view.community.task;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.community.task.TaskItemVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.view.community.task.holder.TaskListItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.community.task.TaskViewModel;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

/**
 * 新手任务列表：每个任务的进度与奖励，完成的任务在此领取积分
 */
public class NewbieTaskListFragment extends BaseListFragment<TaskViewModel> {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.xinshourenwu));
        // The whole task list arrives in one answer, so there is no next page to load.
        setLoadMoreEnabled(false);
        loadTasks();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadTasks();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // The base's state refresh reloads the same list as a pull refresh does.
        loadTasks();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(TaskItemVo.DataBean.class, new TaskListItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    /** Replaces the list with the answer; an empty answer shows the empty row. */
    private void loadTasks() {
        if (mViewModel == null)
            return;

        mViewModel.getNewbieTasks(new BaseCallback<TaskItemVo>() {
            @Override
            public void onSuccess(TaskItemVo data) {
                if (data == null)
                    return;

                // The rows are cleared only on a successful answer, so a failed answer leaves the
                // current list in place and shows its message.
                if (data.isStateOK()) {
                    clearAdapter();
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        setListData(data.getData());
                    } else {
                        addItemAndNotify(new EmptyDataVo(R.mipmap.img_empty_data_1));
                    }
                } else {
                    ToastT.show(_mActivity, data.getMsg());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs apart from onSuccess, so the refresh indicator stops even after an early
                // return on a null answer.
                showSuccess();
                finishRefresh();
            }
        });
    }

    /**
     * A finished task (status 1) claims its reward and reloads the list; tasks in progress or
     * already claimed do nothing.
     */
    public void onTaskItemClick(TaskItemVo.DataBean item) {
        if (item.getTask_status() != 1 || mViewModel == null)
            return;

        mViewModel.claimTaskReward(item.getTid(), new BaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                if (data != null && data.isStateOK()) {
                    ToastT.showSuccess(getS(R.string.lingquchenggong));
                    // The list is reloaded instead of patching the row, so the claimed task's new
                    // status and progress come from the server.
                    loadTasks();
                } else {
                    // With no answer or no message, the generic claim-failed text is shown.
                    ToastT.showError(data == null || data.getMsg() == null ? getS(R.string.lingqushibai) : data.getMsg());
                }
            }
        });
    }
}
