/*
 * Shows the daily task list in a vertical RecyclerView and lets the user claim rewards from it.
 * initView binds the layout, titles the screen and creates a NewTaskItemAdapter that holds a
 * back-reference to this fragment, so the row buttons call claimReward or showTaskDialog here.
 * Every onResume fetches the list through TaskViewModel.getTaskList and replaces the adapter's
 * data. A claim goes through completeTask and, on success, reloads the list the same way. initView
 * must run before getBinding is used, because the binding field is only set there.
 */
package com.sy277.app.core.view.community.task;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd91wan.lysy.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.community.task.TaskItemVo;
import com.sy277.app.core.vm.community.task.TaskViewModel;
import com.sy277.app.databinding.FragmentTaskDailyBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dialog.TaskRewardDialog;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

public final class NewTaskDailyFragment extends BaseFragment<TaskViewModel> {
    /**
     * Set in initView; read it through getBinding, which throws while this is still null.
     */
    public FragmentTaskDailyBinding binding;
    @Nullable
    private NewTaskItemAdapter adapter;

    /**
     * Replaces the adapter's rows only when the response is non-null and reports an OK state. A
     * failed response leaves the list as it was, and nothing is fetched when the view model is
     * null.
     */
    private final void loadTasks() {
        TaskViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            mViewModel.getTaskList(new BaseCallback<TaskItemVo>() {
                @Override
                public void onSuccess(@Nullable TaskItemVo data) {
                    if (data != null && data.isStateOK()) {
                        List<TaskItemVo.DataBean> dataBeanList = data.getData();
                        BaseQuickAdapter adapter = NewTaskDailyFragment.this.getAdapter();
                        if (adapter != null) {
                            adapter.setNewData(dataBeanList);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Wraps the existing root view instead of inflating a new layout.
        FragmentTaskDailyBinding bind = FragmentTaskDailyBinding.bind(this.mRootView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(mRootView)");
        setBinding(bind);
        showSuccess();
        initActionBackBarAndTitle(getS(R.string.meirirenwu));

        FragmentTaskDailyBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter starts with an empty list, so rows only appear once loadTasks succeeds.
        setAdapter(new NewTaskItemAdapter(R.layout.item_task_new, new ArrayList<>()));
        binding.recyclerView.setAdapter(getAdapter());
        // This back-reference lets the row buttons reach claimReward and showTaskDialog; without
        // it, claim and detail taps do nothing on this screen.
        NewTaskItemAdapter newTaskItemAdapter = adapter;
        if (newTaskItemAdapter != null) {
            newTaskItemAdapter.setDailyFragment(this);
        }
    }


    @Nullable
    public final NewTaskItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * tid comes from the tapped row's bean. On an OK response it shows a success toast and
     * re-fetches the list so the row's status updates. Otherwise it shows the server message, or
     * the generic failure text when the response or its message is null.
     */
    public final void claimReward(int tid) {
        TaskViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            mViewModel.completeTask(tid, new BaseCallback<BaseVo>() {
                @Override
                public void onSuccess(@Nullable BaseVo data) {
                    if (data != null && data.isStateOK()) {
                        ToastT.showSuccess(NewTaskDailyFragment.this.getS(R.string.lingquchenggong));
                        reload(NewTaskDailyFragment.this);
                        return;
                    }
                    String msg = data == null ? null : data.getMsg();
                    ToastT.showError(msg == null ? NewTaskDailyFragment.this.getS(R.string.lingqushibai) : msg);
                }
            });
        }
    }


    /**
     * Static entry point the callbacks use to run loadTasks on the given fragment.
     */
    public static final void reload(NewTaskDailyFragment newTaskDailyFragment) {
        newTaskDailyFragment.loadTasks();
    }

    @NotNull
    public final FragmentTaskDailyBinding getBinding() {
        FragmentTaskDailyBinding fragmentTaskDailyBinding = this.binding;
        if (fragmentTaskDailyBinding != null) {
            return fragmentTaskDailyBinding;
        }
        // Throws for an unset binding, so the return null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("vb");
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_task_daily;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    /**
     * Reloading on every resume refreshes task statuses when the user comes back to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadTasks();
    }

    public final void setAdapter(@Nullable NewTaskItemAdapter newTaskItemAdapter) {
        this.adapter = newTaskItemAdapter;
    }

    public final void setBinding(@NotNull FragmentTaskDailyBinding fragmentTaskDailyBinding) {
        Intrinsics.checkNotNullParameter(fragmentTaskDailyBinding, "<set-?>");
        this.binding = fragmentTaskDailyBinding;
    }

    /**
     * Opens the reward dialog for the task id; it fails fast if the activity field is null.
     */
    public final void showTaskDialog(int tid) {
        FragmentActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "activity");
        new TaskRewardDialog(activity, tid).show();
    }

    @Override
    @Nullable
    public Void getStateEventKey() {
        return null;
    }
}
