/*
 * Shows a try-play game. The collapsing header holds the icon, name, genre, points and end time.
 * The list area holds a RewardListFragment child, and a bottom button claims the checked rewards.
 * loadDetail fetches the detail by tid. showDetail then fills the header, creates the reward list
 * the first time, and only swaps its task list on later loads. After claiming, the reward list
 * calls refreshDetail, which runs the same load again, so the header and tasks update in place.
 */
package com.sy277.app.core.view.tryplay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.bumptech.glide.Glide;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.collapsing.BaseCollapsingListFragment;
import com.sy277.app.core.data.model.tryplay.TryGameInfoVo;
import com.sy277.app.core.view.tryplay.chlid.RewardListFragment;
import com.sy277.app.core.vm.tryplay.TryGameViewModel;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

/**
 * 试玩游戏详情：折叠区是游戏与试玩时间，列表是奖励任务（RewardListFragment），底部一键领取
 */
public class TryGameDetailFragment extends BaseCollapsingListFragment<TryGameViewModel> {

    /**
     * Try-play id from the arguments. It stays 0 when there are none.
     */
    private int tid;

    private ImageView iconView;
    private TextView nameText;
    private TextView genreText;
    private TextView integralText;
    private TextView timeText;

    private RewardListFragment rewardListFragment;

    public static TryGameDetailFragment newInstance(int tid) {
        TryGameDetailFragment fragment = new TryGameDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle state) {
        // The arguments are read before super.initView, so tid is already set when the base setup
        // runs.
        if (getArguments() != null) {
            tid = getArguments().getInt("tid");
        }
        super.initView(state);
        initActionBackBarAndTitle(getS(R.string.shiwanzhuanjifenhailiangdengnina));
        // 标题在基类标题栏里，折叠区的 Toolbar 不用
        setToolbarVisibility(View.GONE);

        // The view is inflated against bottomLayout with attachToRoot false. It therefore gets
        // that parent's layout params, and addView below attaches it.
        View bottomView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_try_game_detail_bottom, bottomLayout, false);
        bottomView.findViewById(R.id.tv_try_game_claim).setOnClickListener(v -> claimAll());
        bottomLayout.addView(bottomView);

        loadDetail();
    }

    @Override
    protected View getToolbarView() {
        return null;
    }

    @Override
    protected View getCollapsingView() {
        // showDetail writes into the views captured here, so this view has to exist before any
        // detail arrives.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.layout_collapsing_try_game_detail, null);
        iconView = view.findViewById(R.id.iv_try_game_icon);
        nameText = view.findViewById(R.id.tv_try_game_name);
        genreText = view.findViewById(R.id.tv_try_game_genre);
        integralText = view.findViewById(R.id.tv_try_game_integral);
        timeText = view.findViewById(R.id.tv_try_game_time);
        return view;
    }

    @Override
    protected View getListView() {
        // No list view is given here; the list area is filled by the child fragment from
        // getListFragment instead.
        return null;
    }

    /**
     * 奖励列表在详情到达后才建，之前为 null（基类此时不添加）
     */
    @Override
    protected BaseListFragment getListFragment() {
        return rewardListFragment;
    }

    private void loadDetail() {
        if (mViewModel == null)
            return;
        mViewModel.loadTryGameDetail(tid, 1, new BaseCallback<TryGameInfoVo>() {
            @Override
            public void onBefore() {
                super.onBefore();
                // loading() here pairs with loadingComplete() in onAfter, which wraps every detail
                // request, including the reloads after a claim.
                loading();
            }

            @Override
            public void onSuccess(TryGameInfoVo data) {
                if (data == null)
                    return;
                if (data.isStateOK() && data.getData() != null) {
                    showDetail(data.getData());
                } else {
                    ToastT.show(_mActivity, data.getMsg());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                loadingComplete();
            }
        });
    }

    private void showDetail(TryGameInfoVo.DataBean data) {
        Glide.with(_mActivity).load(data.getGameicon()).placeholder(R.mipmap.ic_placeholder).into(iconView);
        nameText.setText(data.getGamename());
        genreText.setText(data.getGenre_str());
        // The total is shown with a plus sign and the points label; for example, 50 is shown as
        // "+50" followed by the label.
        integralText.setText("+" + data.getTotal() + getS(R.string.jifen));
        timeText.setText(getS(R.string.shiwanzhongmao) + data.getEndtime() + getS(R.string.jiezhi));

        // The reward list is created and added to fl_list only once. commitAllowingStateLoss lets
        // the commit go through even if the fragment's state has already been saved.
        if (rewardListFragment == null) {
            rewardListFragment = RewardListFragment.newInstance(data.getTask_list());
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_list, rewardListFragment)
                    .commitAllowingStateLoss();
        } else {
            // Later loads, such as refreshDetail after a claim, reuse the child and only replace
            // its tasks.
            rewardListFragment.setTaskList(data.getTask_list());
        }
    }

    private void claimAll() {
        // Nothing happens before the first detail has created the reward list, or when checkLogin
        // returns false.
        if (rewardListFragment != null && checkLogin()) {
            rewardListFragment.claimCheckedRewards();
        }
    }

    /**
     * 领取奖励后由奖励列表调用：重新加载详情
     */
    public void refreshDetail() {
        loadDetail();
    }
}
