/*
 * Shows the try-play reward list for one task set, split into up to three tabs (attach, level and
 * pay lists) chosen by radio buttons in a list header. initView reads the TaskListVo from the
 * arguments and builds the header, and checking a tab clears the adapter and fills it with that
 * tab's list. The adapter carries this fragment as an extra, and the public claim methods send the
 * chosen ttids through the view model. After a claim request, a parent TryGameDetailFragment is
 * asked to refresh, and setTaskList redraws the current tab with new data.
 */
package com.sy277.app.core.view.tryplay.chlid;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.data.model.tryplay.TryGameInfoVo;
import com.sy277.app.core.view.tryplay.TryGameDetailFragment;
import com.sy277.app.core.view.tryplay.holder.TryGameRewardItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.tryplay.TryGameViewModel;

import java.util.ArrayList;
import java.util.List;

import app.pay.callback.BaseCallback;

import util.DensityUtil;
import com.sy277.app.core.tool.ToastT;

/**
 * 试玩游戏奖励"子"界面
 */
public class RewardListFragment extends BaseListFragment<TryGameViewModel> {
    private RadioGroup tabGroup;
    private RadioButton tab1;
    private RadioButton tab2;
    private RadioButton tab3;
    /**
     * Set from the arguments or by setTaskList; the tab and claim methods dereference it, so they
     * only work after initView found it non-null.
     */
    private TryGameInfoVo.TaskListVo taskList;

    /**
     * Stores the task set under "task_list", the key initView reads back.
     */
    public static RewardListFragment newInstance(TryGameInfoVo.TaskListVo taskList) {
        RewardListFragment tmpFragment = new RewardListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("task_list", taskList);
        tmpFragment.setArguments(bundle);
        return tmpFragment;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        // Without arguments taskList stays null and the error tag is shown instead of the header.
        if (getArguments() != null) {
            taskList = (TryGameInfoVo.TaskListVo) getArguments().getSerializable("task_list");
        }
        super.initView(state);
        if (taskList == null) {
            showErrorTag2();
            return;
        }
        showSuccess();
        // All rows come from taskList alone, so there is nothing to refresh or page in.
        setPullRefreshEnabled(false);
        setLoadMoreEnabled(false);
        setContentBackgroundColor(ContextCompat.getColor(_mActivity, R.color.color_f5f5f5));

        initHeaderView();
    }

    private void onTabChecked(RadioGroup group, int checkedId) {
        showTabByCheckedId(checkedId);
    }

    /**
     * Maps a tab id to its sub-list; any other id, such as -1 when no tab is checked, leaves the
     * list unchanged.
     */
    private void showTabByCheckedId(int checkedId) {
        switch (checkedId) {
            case R.id.rb_tab_1:
                showRewardData(taskList.getAttach());
                break;

            case R.id.rb_tab_2:
                showRewardData(taskList.getLevel());
                break;

            case R.id.rb_tab_3:
                showRewardData(taskList.getPay());
                break;

            default:
                break;
        }
    }


    private void showRewardData(List<TryGameInfoVo.TaskListVo.DataBean> dataBeans) {
        showRewardList(dataBeans);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // EmptyDataVo rows use the empty-state holder and DataBean rows the reward holder; the
        // fragment itself travels with the adapter under tag_fragment.
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(TryGameInfoVo.TaskListVo.DataBean.class, new TryGameRewardItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    private void initHeaderView() {
        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_header_try_game_reward, null);
        tabGroup = headerView.findViewById(R.id.rg_tab_server);
        tab1 = headerView.findViewById(R.id.rb_tab_1);
        tab2 = headerView.findViewById(R.id.rb_tab_2);
        tab3 = headerView.findViewById(R.id.rb_tab_3);

        styleTabButton(tab1);
        styleTabButton(tab2);
        styleTabButton(tab3);

        // The listener is set before the tabs below are checked, so the initial check already
        // renders a list.
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(group, checkedId));

        headerView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.getScreenWidth(_mActivity), ViewGroup.LayoutParams.WRAP_CONTENT));
        addHeaderView(headerView);

        // Tabs are checked in the order pay, attach, level, and each check fires the listener, so
        // the last non-empty list wins. Example: attach and pay non-empty, level empty gives pay
        // then attach rendered, leaving tab 1 checked. With all three empty, no tab is checked and
        // no rows are added.
        if (taskList.getPay() != null && !taskList.getPay().isEmpty()) {
            tab3.setVisibility(View.VISIBLE);
            tabGroup.check(R.id.rb_tab_3);
        } else {
            tab3.setVisibility(View.GONE);
        }

        if (taskList.getAttach() != null && !taskList.getAttach().isEmpty()) {
            tab1.setVisibility(View.VISIBLE);
            tabGroup.check(R.id.rb_tab_1);
        } else {
            tab1.setVisibility(View.GONE);
        }

        if (taskList.getLevel() != null && !taskList.getLevel().isEmpty()) {
            tab2.setVisibility(View.VISIBLE);
            tabGroup.check(R.id.rb_tab_2);
        } else {
            tab2.setVisibility(View.GONE);
        }

    }

    private void showRewardList(List<TryGameInfoVo.TaskListVo.DataBean> list) {
        // Clears the previous tab's rows first; a null or empty list shows one EmptyDataVo
        // placeholder instead.
        clearAdapter();
        if (list == null || list.isEmpty()) {
            addItemAndNotify(new EmptyDataVo(R.mipmap.img_empty_data_1));
        } else {
            setListData(list);
        }
    }

    private void styleTabButton(RadioButton button) {
        // ColorStateList takes the first matching state set: white text only when checked and
        // enabled, and the empty set catches every other state with 333333.
        ColorStateList textColorList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked, android.R.attr.state_enabled},
                        new int[]{}
                },
                new int[]{
                        ContextCompat.getColor(_mActivity, R.color.white),
                        ContextCompat.getColor(_mActivity, R.color.color_333333)
                }
        );
        button.setTextColor(textColorList);

        StateListDrawable backgroundDrawable = new StateListDrawable();

        GradientDrawable normalDrawable = new GradientDrawable();
        // Both backgrounds share the same corner radius, scaled by density, and differ only in
        // fill colour.
        normalDrawable.setCornerRadius(24 * density);
        normalDrawable.setColor(ContextCompat.getColor(_mActivity, R.color.color_e3e3e3));

        GradientDrawable checkedDrawable = new GradientDrawable();
        checkedDrawable.setCornerRadius(24 * density);
        checkedDrawable.setColor(ContextCompat.getColor(_mActivity, R.color.color_main));

        // The checked entry is added first so StateListDrawable matches it before the unchecked
        // one.
        backgroundDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        backgroundDrawable.addState(new int[]{-android.R.attr.state_checked}, normalDrawable);

        button.setBackground(backgroundDrawable);
    }

    private void claimReward(int tid, List<Integer> ttids) {
        // With no view model the claim is skipped silently.
        if (mViewModel != null) {
            mViewModel.claimTryGame(tid, ttids, new BaseCallback<BaseVo>() {

                @Override
                public void onAfter() {
                    super.onAfter();
                    // The parent detail page is refreshed in onAfter, not only on success.
                    Fragment parentFragment = RewardListFragment.this.getParentFragment();
                    if (parentFragment instanceof TryGameDetailFragment) {
                        ((TryGameDetailFragment) parentFragment).refreshDetail();
                    }
                }

                @Override
                public void onSuccess(BaseVo baseVo) {
                    // A null response shows nothing; a failed state shows the server message.
                    if (baseVo != null) {
                        if (baseVo.isStateOK()) {
                            ToastT.showSuccess(_mActivity, getS(R.string.lingquchenggong));
                            mViewModel.refreshData();
                        } else {
                            ToastT.showError(_mActivity, baseVo.getMsg());
                        }
                    }
                }

            });
        }
    }


    /**
     * 以下是本类暴露的方法
     * <p>
     * ∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨∨
     **/

    /**
     * 领取单个奖励
     */
    public void claimSingleReward(TryGameInfoVo.TaskListVo.DataBean dataBean) {
        // A single claim sends one ttid together with that item's own tid.
        List<Integer> ttids = new ArrayList<>();
        ttids.add(dataBean.getTtid());
        claimReward(dataBean.getTid(), ttids);
    }

    /**
     * 领取多个奖励
     */
    public void claimCheckedRewards() {
        List<Integer> ttids = new ArrayList<>();
        List<TryGameInfoVo.TaskListVo.DataBean> dataList = new ArrayList<>();

        // tid starts at 0 and is overwritten by each claimable item, so the last status-2 item's
        // tid goes with all ttids. Example: (tid 5, ttid 1, status 2), (tid 5, ttid 2, status 1),
        // (tid 5, ttid 3, status 2) gives tid 5 and ttids [1, 3].
        int tid = 0;
        switch (tabGroup.getCheckedRadioButtonId()) {
            case R.id.rb_tab_1:
                dataList.addAll(taskList.getAttach());
                break;

            case R.id.rb_tab_2:
                dataList.addAll(taskList.getLevel());
                break;

            case R.id.rb_tab_3:
                dataList.addAll(taskList.getPay());
                break;

            default:
                break;
        }
        // 状态 2 的条目为可领取
        for (TryGameInfoVo.TaskListVo.DataBean bean : dataList) {
            if (bean.getStatus() == 2) {
                tid = bean.getTid();
                ttids.add(bean.getTtid());
            }
        }
        // No claimable rows means an info toast and no request.
        if (ttids.isEmpty()) {
            ToastT.showInfo(getS(R.string.dangqianmeiyoukelingqudejifen));
            return;
        }

        claimReward(tid, ttids);
    }

    /**
     * Replaces the data and redraws only the checked tab; tab visibility is not recomputed, and
     * tabGroup must already exist from initHeaderView.
     */
    public void setTaskList(TryGameInfoVo.TaskListVo taskList) {
        this.taskList = taskList;
        showTabByCheckedId(tabGroup.getCheckedRadioButtonId());
    }
    /**
     * 以上是本类暴露的方法
     * ∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧∧
     **/
}
