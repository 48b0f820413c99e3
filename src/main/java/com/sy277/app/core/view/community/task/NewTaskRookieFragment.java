/*
 * Shows the rookie task list and runs the actions behind its buttons. initView sets up the
 * RecyclerView with a NewTaskItemAdapter registered back to this fragment, and every onResume
 * loads the list through TaskViewModel.getTaskCenter. A claim tap calls claimTask, which goes
 * through completeTask. A detail tap calls handleAction, which either opens the user profile or
 * claims a bonus through claimTaskReward and shows a guide or notice dialog. Each successful claim
 * reloads the list, and initView must run before getBinding is used.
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
import com.sy277.app.core.view.user.UserInfoFragment;
import com.sy277.app.core.vm.community.task.TaskViewModel;
import com.sy277.app.databinding.FragmentTaskRookieBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dialog.TaskGuideDialog;
import dialog.TaskNoticeDialog;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

public final class NewTaskRookieFragment extends BaseFragment<TaskViewModel> {

    /**
     * Set in initView; getBinding throws while this is still null.
     */
    public FragmentTaskRookieBinding binding;
    @Nullable
    private NewTaskItemAdapter adapter;

    /**
     * Uses claimTaskReward rather than completeTask. On an OK response it shows the success toast
     * and reloads the list. Otherwise it shows the server message, or the generic failure text
     * when the response or its message is null.
     */
    private final void claimBonus(int tid) {
        TaskViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            mViewModel.claimTaskReward(tid, new BaseCallback<BaseVo>() {
                @Override
                public void onSuccess(@Nullable BaseVo data) {
                    if (data != null && data.isStateOK()) {
                        ToastT.showSuccess(getS(R.string.lingquchenggong));
                        reload(NewTaskRookieFragment.this);
                        return;
                    }
                    String msg = data == null ? null : data.getMsg();
                    ToastT.showError(msg == null ? NewTaskRookieFragment.this.getS(R.string.lingqushibai) : msg);
                }
            });
        }
    }

    /**
     * Fetches through getTaskCenter and replaces the rows only on a non-null response with an OK
     * state. When the view model is null, nothing is fetched.
     */
    private final void loadTasks() {
        TaskViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            mViewModel.getTaskCenter(new BaseCallback<TaskItemVo>() {
                @Override
                public void onSuccess(@Nullable TaskItemVo data) {
                    if (data != null && data.isStateOK()) {
                        List<TaskItemVo.DataBean> data1 = data.getData();
                        BaseQuickAdapter adapter = NewTaskRookieFragment.this.getAdapter();
                        if (adapter != null) {
                            adapter.setNewData(data1);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_task_rookie;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();

        // Wraps the already inflated root view rather than inflating a new one.
        FragmentTaskRookieBinding bind = FragmentTaskRookieBinding.bind(this.mRootView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(mRootView)");
        setBinding(bind);

        initActionBackBarAndTitle(getS(R.string.xinshourenwu));
        FragmentTaskRookieBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Starts empty; rows appear after the first successful load in onResume.
        setAdapter(new NewTaskItemAdapter(R.layout.item_task_new, new ArrayList<>()));
        binding.recyclerView.setAdapter(getAdapter());

        // Without this registration, the adapter's claim and detail taps would not reach claimTask
        // or handleAction.
        NewTaskItemAdapter newTaskItemAdapter = adapter;
        if (newTaskItemAdapter != null) {
            newTaskItemAdapter.setRookieFragment(this);
        }
    }

    @Nullable
    public final NewTaskItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * Called from the row's claim button with the row's tid. On success it toasts and reloads the
     * list. Otherwise it shows the server message or the generic failure text.
     */
    public final void claimTask(int tid) {
        TaskViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            mViewModel.completeTask(tid, new BaseCallback<BaseVo>() {
                @Override
                public void onSuccess(@Nullable BaseVo data) {
                    if (data != null && data.isStateOK()) {
                        ToastT.showSuccess(getS(R.string.lingquchenggong));
                        reload(NewTaskRookieFragment.this);
                        return;
                    }
                    String msg = data == null ? null : data.getMsg();
                    ToastT.showError(msg == null ? NewTaskRookieFragment.this.getS(R.string.lingqushibai) : msg);
                }
            });
        }
    }


    /**
     * Static helper the callbacks use to re-run loadTasks.
     */
    public static final void reload(NewTaskRookieFragment newTaskRookieFragment) {
        newTaskRookieFragment.loadTasks();
    }

    /**
     * Reloading on resume refreshes task statuses when the user returns, for example from the user
     * profile that handleAction opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadTasks();
    }

    @NotNull
    public final FragmentTaskRookieBinding getBinding() {
        FragmentTaskRookieBinding fragmentTaskRookieBinding = this.binding;
        if (fragmentTaskRookieBinding != null) {
            return fragmentTaskRookieBinding;
        }
        // Throws for an unset binding, so the following return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("vb");
        return null;
    }

    // Tasks 1-3 open the user profile; tasks 4 and 5 claim their bonus and show a dialog.
    public final void handleAction(int action) {
        // action is the tapped row's tid, so these branches follow the task ids that getTaskCenter
        // returns. Any value other than 1 to 5 does nothing.
        if (action == 1) {
            startFragment(new UserInfoFragment());
        } else if (action == 2) {
            startFragment(new UserInfoFragment());
        } else if (action == 3) {
            startFragment(new UserInfoFragment());
        } else if (action == 4) {
            // The dialog opens right away, independent of the asynchronous claim result. The list
            // reloads only after the claim reports success.
            claimBonus(action);
            FragmentActivity activity = this.activity;
            // Fails fast if the activity field is null before the dialog is built.
            Intrinsics.checkNotNullExpressionValue(activity, "activity");
            new TaskGuideDialog(activity).show();
        } else if (action == 5) {
            claimBonus(action);
            FragmentActivity activity = this.activity;
            Intrinsics.checkNotNullExpressionValue(activity, "activity");
            new TaskNoticeDialog(activity).show();
        }
    }

    /**
     * Setting this to null leaves loadTasks with no adapter to update, so later results are
     * dropped.
     */
    public final void setAdapter(@Nullable NewTaskItemAdapter newTaskItemAdapter) {
        this.adapter = newTaskItemAdapter;
    }

    public final void setBinding(@NotNull FragmentTaskRookieBinding fragmentTaskRookieBinding) {
        Intrinsics.checkNotNullParameter(fragmentTaskRookieBinding, "<set-?>");
        this.binding = fragmentTaskRookieBinding;
    }

    @Override
    @Nullable
    public Void getStateEventKey() {
        return null;
    }
}
