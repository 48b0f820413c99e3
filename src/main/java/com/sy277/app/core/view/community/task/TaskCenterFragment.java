/*
 * Builds the task center screen: a header with the user's avatar, level, vitality and points and a
 * row of three fixed task tiles, above a pull-to-refresh list of server-driven task rows and trial
 * games. initView reads the arguments, binds the views, fills the header from the cached
 * UserInfoModel and then calls refreshAll, which asks the TaskViewModel for task status and user
 * info; each callback rebuilds its own part of the screen. Tile, list-row and tip-dialog clicks
 * all end in dispatchTaskClick or handleTipAction. Every navigation goes through the overridden
 * start, which opens a holder activity, pushes onto the parent fragment or uses the base stack,
 * depending on the host.
 */
package com.sy277.app.core.view.community.task;

import com.sy277.app.core.ui.dialog.CustomDialog;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd91wan.lysy.R;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.community.task.TaskInfoVo;
import com.sy277.app.core.data.model.community.task.TaskSignInfoVo;
import com.sy277.app.core.data.model.community.task.TaskStatusVo;
import com.sy277.app.core.data.model.share.InviteDataVo;
import com.sy277.app.core.data.model.tryplay.TryGameItemVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.community.integral.ActValueListFragment;
import com.sy277.app.core.view.community.integral.CommunityIntegralMallFragment;
import com.sy277.app.core.view.community.integral.IntegralDetailFragment;
import com.sy277.app.core.view.community.qa.UserQaCollapsingCenterFragment;
import com.sy277.app.core.view.community.task.holder.TaskItemHolder;
import com.sy277.app.core.view.community.task.holder.TaskTryGameItemHolder;
import com.sy277.app.core.view.community.user.CommunityUserFragment;
import com.sy277.app.core.view.invite.InviteFriendFragment;
import com.sy277.app.core.view.main.MainActivity;
import com.sy277.app.core.view.tryplay.TryGameDetailFragment;
import com.sy277.app.core.view.tryplay.TryGamePlayListFragment;
import com.sy277.app.core.view.user.welfare.MyFavouriteGameListFragment;
import com.sy277.app.core.vm.community.task.TaskViewModel;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.widget.imageview.ClipRoundImageView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import app.image.ImageLoader;
import app.qrcode.ShareDialogHelper;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import util.DensityUtil;

import app.pay.callback.BaseCallback;

import com.sy277.app.config.InviteConfig;
import constants.StateEventKeys;

import v7.StatisticsManager;

/**
 * 描述：任务中心fragment
 */
public class TaskCenterFragment extends BaseFragment<TaskViewModel>
        implements View.OnClickListener {
    /**
     * Read from the "isContainsStatus" argument and false when no arguments are given; it only
     * decides whether the in-content app bar is shown.
     */
    private boolean containsStatus;
    //头布局===============================
    private LinearLayout userHeaderLayout;
    private ClipRoundImageView userImage;
    private TextView userNameText;
    private FrameLayout userLevelLayout;
    private ImageView userLevelImage;
    private TextView userLevelText;
    private TextView vitalityText;
    private TextView integralBalanceText;
    private TextView integralMallText;
    private LinearLayout taskCenterLayout;
    private ImageView taskAdImage;
    private ImageView taskBgImage;
    //=================================
    private LinearLayout integralBalanceLayout;

    private ImageView questionImage;
    private XRecyclerView recyclerView;
    /**
     * Holds two row types: TaskInfoVo rows and TryGameItemVo.DataBean trial games. It carries this
     * fragment under R.id.tag_fragment so the holders can call back into dispatchTaskClick and
     * onTryGameClick.
     */
    BaseRecyclerAdapter adapter;
    private LinearLayout appbarLayout;
    /**
     * Cached share helper and invite data for the share-only invite mode. When either is null,
     * tapping the invite tile requests share data instead of opening the dialog.
     */
    private ShareDialogHelper mShareHelper;
    private InviteDataVo.InviteDataInfoVo inviteDataInfoVo;

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.TASK_CENTER;
    }

    @Override
    public void initView(Bundle state) {
        // The flag is read before the base initView runs, and it is applied only after initViews
        // has found the app bar.
        if (getArguments() != null) {
            containsStatus = getArguments().getBoolean("isContainsStatus");
        }
        super.initView(state);

        // The back-bar flag is true only when the host activity is not MainActivity.
        initActionBackBarAndTitle(getS(R.string.renwuzhongxin), !(_mActivity instanceof MainActivity));

        initViews();

        // The view fields are null until initViews has run, so this call and refreshUserInfo must
        // stay after it.
        appbarLayout.setVisibility(containsStatus ?
                View.VISIBLE : View.GONE);

        // Fills the header from the cached user straight away. refreshAll then fetches fresh
        // status and user info from the network.
        refreshUserInfo();

        refreshAll();
    }

    /**
     * Fills the header from the shared UserInfoModel. With no cached user it shows the logged-out
     * avatar and a prompt, hides the level badge and shows zero vitality and points.
     */
    private void refreshUserInfo() {
        UserInfoVo.DataBean userData = UserInfoModel.getInstance().getUserInfo();
        if (userData != null) {
            ImageLoader.loadImageWithBorder(_mActivity, userData.getUser_icon(), userImage, R.mipmap.ic_user_login, 3, R.color.white);
            userNameText.setText(userData.getUser_nickname());
            vitalityText.setText(getS(R.string.huolizhi) + String.valueOf(userData.getAct_num()));
            userLevelLayout.setVisibility(View.VISIBLE);
            UserInfoModel.setUserLevel(userData.getUser_level(), userLevelImage, userLevelText);
            integralBalanceText.setText(String.valueOf(userData.getIntegral()));
        } else {
            ImageLoader.loadImageResource(_mActivity, R.mipmap.ic_user_un_login, userImage);
            userNameText.setText(getS(R.string.qingdianjidengluhuozhuce));
            vitalityText.setText(getS(R.string.huolizhimao) + "0");
            userLevelLayout.setVisibility(View.INVISIBLE);
            integralBalanceText.setText("0");
        }
        // Always ends by rebuilding the tiles, because the invite tile's label depends on the
        // login state.
        refreshTaskList();
    }

    /**
     * Always builds exactly three tiles with ids 4, 5 and 6. Tile 4 reads "invite" only when the
     * user is logged in and invite mode is not share-only; otherwise it reads "share", but it
     * keeps the same id and click handling.
     */
    private void refreshTaskList() {
        List<TaskInfoVo> taskList = new ArrayList<>();
        if (UserInfoModel.getInstance().isLogined() && !InviteConfig.isJustShare()) {
            taskList.add(new TaskInfoVo(4, R.mipmap.ic_task_item_invite_friend, getS(R.string.yaoqinghaoyou), getS(R.string.zuigaojiangliyiwanjifen)));
        } else {
            taskList.add(new TaskInfoVo(4, R.mipmap.ic_task_item_invite_friend, getS(R.string.fenxianghaoyou), getS(R.string.yiqilaizhuanjing)));
        }
        taskList.add(new TaskInfoVo(5, R.mipmap.ic_task_item_game_comment, getS(R.string.youxidianping), getS(R.string.jifen500meiri)));
        taskList.add(new TaskInfoVo(6, R.mipmap.ic_task_item_game_qa, getS(R.string.youxiwenda), getS(R.string.jifen100meiri)));

        // Old tiles are removed first, so repeated refreshes replace the row instead of adding to
        // it.
        taskCenterLayout.removeAllViews();

        for (TaskInfoVo vo : taskList) {
            View taskView = createTaskItemView(vo);
            taskCenterLayout.addView(taskView);
        }
    }

    /**
     * Inflates one tile, fixes its width to a third of the row and wires its click to
     * dispatchTaskClick.
     */
    private View createTaskItemView(TaskInfoVo vo) {
        View root = LayoutInflater.from(_mActivity).inflate(R.layout.layout_item_task_center, null);
        // The usable row width is split into three equal tiles; for example, a 1080 px screen with
        // 30 px padding on each side gives (1080 - 30 - 30) / 3 = 340 px. Integer division drops
        // any remainder.
        int width = (DensityUtil.getScreenWidth(_mActivity) -
                taskCenterLayout.getPaddingLeft() -
                taskCenterLayout.getPaddingRight()) / 3;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        root.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        ImageView taskIcon = root.findViewById(R.id.iv_task_icon);
        TextView taskNameText = root.findViewById(R.id.tv_task_name);
        TextView tagText = root.findViewById(R.id.tv_item_tag);
        // If binding throws, the stack trace is printed and the view is still returned. It may
        // then be partly bound and have no click listener.
        try {
            taskIcon.setImageResource(vo.getIconRes());
            taskNameText.setText(vo.getTaskTitle());
            tagText.setText(vo.getTaskDescription());

            root.setOnClickListener(view -> handleTaskItemClick(vo, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    private void handleTaskItemClick(TaskInfoVo vo, View v) {
        dispatchTaskClick(vo);
    }

    /**
     * recyclerView must be found before initHeaderView, which adds the header to it. The header
     * fields must exist before the click listeners below are set.
     */
    private void initViews() {
        appbarLayout = findViewById(R.id.ll_content_appbar);
        questionImage = findViewById(R.id.iv_task_question);
        recyclerView = findViewById(R.id.recycler_view);

        initHeaderView();

        initRecyclerView();

        // All five views share this fragment as listener, and onClick branches on the view id.
        integralBalanceLayout.setOnClickListener(this);
        questionImage.setOnClickListener(this);
        vitalityText.setOnClickListener(this);
        integralMallText.setOnClickListener(this);
        userHeaderLayout.setOnClickListener(this);
    }

    /**
     * Inflates the header without a parent, gives it the full screen width and stores its child
     * views in fields. It then attaches the header to the list so that it scrolls with the rows.
     */
    private void initHeaderView() {
        View headerView = LayoutInflater.from(_mActivity)
                .inflate(R.layout.layout_task_center_header, null, false);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.getScreenWidth(_mActivity), ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout root = headerView.findViewById(R.id.fl_task_header);
        userHeaderLayout = headerView.findViewById(R.id.ll_user_header);
        taskAdImage = headerView.findViewById(R.id.iv_task_ad);
        taskBgImage = headerView.findViewById(R.id.iv_task_bg);
        userImage = headerView.findViewById(R.id.iv_user_image);
        userNameText = headerView.findViewById(R.id.tv_user_name);
        userLevelLayout = headerView.findViewById(R.id.fl_user_level);
        userLevelImage = headerView.findViewById(R.id.iv_user_level);
        userLevelText = headerView.findViewById(R.id.tv_user_level);
        vitalityText = headerView.findViewById(R.id.tv_user_vitality);
        integralBalanceLayout = headerView.findViewById(R.id.ll_integral_balance);
        integralBalanceText = headerView.findViewById(R.id.tv_integral_balance);
        integralMallText = headerView.findViewById(R.id.tv_integral_mall);
        integralMallText.setBackgroundResource(R.drawable.shape_gradient_button);
        taskCenterLayout = headerView.findViewById(R.id.ll_task_center);

        recyclerView.addHeaderView(headerView);
    }

    /**
     * Sets up a linear list with pull-to-refresh on and load-more off. A pull runs refreshAll, and
     * loadTaskStatus's onAfter ends the refresh animation.
     */
    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(_mActivity);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // Nested scrolling is turned off on the list.
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(TaskInfoVo.class, new TaskItemHolder(_mActivity))
                .register(TryGameItemVo.DataBean.class, new TaskTryGameItemHolder(_mActivity))
                .build().putExtra(R.id.tag_fragment, this);

        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);
        //刷新
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshAll();
            }

            // Load-more is disabled, so this callback is left empty.
            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * Starts both requests independently; their callbacks may finish in any order, and each one
     * rebuilds only its own part of the screen.
     */
    private void refreshAll() {
        loadTaskStatus();
        loadUserInfo();
    }

    /**
     * Does nothing if the view model is missing. On success it ignores the returned object and
     * re-reads the shared UserInfoModel through refreshUserInfo.
     */
    private void loadUserInfo() {
        if (null != mViewModel) {
            mViewModel.getUserInfo(new BaseCallback<UserInfoVo>() {
                @Override
                public void onSuccess(UserInfoVo data) {
                    refreshUserInfo();
                }
            });
        }
    }

    /**
     * Resets to the plain background image and removes the old click listener first, so a null
     * banner leaves no stale ad behind. With a banner, it loads the picture as a bitmap and sizes
     * the view to the full screen width at the bitmap's aspect ratio.
     */
    private void showAdBanner(TaskSignInfoVo.TaskAppJumpInfoBean taskAppJumpInfoBean) {
        taskAdImage.setVisibility(View.GONE);
        taskBgImage.setVisibility(View.VISIBLE);
        taskAdImage.setOnClickListener(null);
        if (taskAppJumpInfoBean == null) return;
        taskAdImage.setVisibility(View.VISIBLE);
        taskBgImage.setVisibility(View.GONE);
        Glide.with(_mActivity)
                .asBitmap()
                .load(taskAppJumpInfoBean.getAd_pic())
                .placeholder(R.mipmap.img_placeholder_v_1)
                .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            if (bitmap != null) {
                                int validWidth = DensityUtil.getScreenWidth(_mActivity);
                                // Keeps the picture's aspect ratio at full width; for example, a
                                // 750x300 bitmap on a 1080 px screen gives 1080 * 300 / 750 = 432
                                // px.
                                int validHeight = validWidth * bitmap.getHeight() / bitmap.getWidth();
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(validWidth, validHeight);
                                taskAdImage.setLayoutParams(params);
                                taskAdImage.setImageBitmap(bitmap);
                            }
                        }
                    });
        // The click listener is set as soon as the load starts, not when the bitmap arrives.
        taskAdImage.setOnClickListener(v -> onAdClick(taskAppJumpInfoBean, v));
    }

    private void onAdClick(TaskSignInfoVo.TaskAppJumpInfoBean taskAppJumpInfoBean, View v) {
        appJumpAction(taskAppJumpInfoBean);
    }

    /**
     * Fetches task status and rebuilds the whole list. It puts an optional "limited task" row (id
     * 7) first, then the trial games, then the daily tasks.
     */
    private void loadTaskStatus() {
        if (null != mViewModel) {
            mViewModel.getTaskBanner(new BaseCallback<TaskStatusVo>() {
                @Override
                public void onSuccess(TaskStatusVo data) {
                    // The list is cleared before the response is checked, so a failed or empty
                    // response leaves it empty instead of showing old rows.
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    if (null != data && data.isStateOK() && null != data.getData()) {
                        TaskStatusVo.DataBean info = data.getData();
                        int dailyCheck = info.getSign_status();
                        int dailyRecharge = info.getToday_pay_status();
                        int newbieTask = info.getNewbie_task_status();
                        showAdBanner(info.getCenter_illustration());
                        // The limited-task row appears only when trial_count is non-zero, even if
                        // trial_list is empty.
                        if (info.getTrial_count() != 0) {
                            adapter.addData(new TaskInfoVo(7, R.mipmap.ic_task_item_limit_task, getS(R.string.xianshirenwu), getS(R.string.shiwanzhuanjifenhailiangdengnina)));
                        }
                        if (info.getTrial_list() != null && !info.getTrial_list().isEmpty()) {
                            adapter.addAll(info.getTrial_list());
                        }
                        List<TaskInfoVo> taskList = new ArrayList<>();
                        // 未完成的新手任务排在最前，已完成的排在最后
                        if (newbieTask == 0) {
                            taskList.add(
                                    new TaskInfoVo(3,
                                            R.mipmap.ic_task_item_newbie_task,
                                            getS(R.string.xinshourenwu),
                                            getS(R.string.yifenzhongjiaoxueqingsonglingjifen))
                                            .setTaskStatus(newbieTask)
                            );
                        }
                        // The sign-in (id 1) and recharge (id 2) rows are always added, carrying
                        // the server's status values.
                        taskList.add(
                                new TaskInfoVo(1,
                                        R.mipmap.ic_task_item_daily_check, getS(R.string.meiriqiandao),
                                        getS(R.string.qiandaolingjifenlianxuqiandaojifenfanbeio))
                                        .setTaskStatus(dailyCheck)
                        );
                        taskList.add(
                                new TaskInfoVo(2,
                                        R.mipmap.ic_task_item_daily_recharge,
                                        getS(R.string.meirichongzhi),
                                        getS(R.string.meirichongzhilingjifenrenyijineo))
                                        .setTaskStatus(dailyRecharge)
                        );

                        if (newbieTask == 1) {
                            taskList.add(
                                    new TaskInfoVo(3,
                                            R.mipmap.ic_task_item_newbie_task,
                                            getS(R.string.xinshourenwu),
                                            getS(R.string.yifenzhongjiaoxueqingsonglingjifen))
                                            .setTaskStatus(newbieTask)
                            );
                        }
                        adapter.addAll(taskList);
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                    recyclerView.refreshComplete();
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        // Every branch except the points mall first checks login. The question icon also sends its
        // clicks here, but no branch matches its id.
        switch (v.getId()) {
            case R.id.ll_user_header:
                if (checkLogin()) {
                    // checkLogin passed, so the cached user info is expected to be present when
                    // uid is read.
                    start(CommunityUserFragment.newInstance(UserInfoModel.getInstance().getUserInfo().getUid()));
                    StatisticsManager.getInstance().addStatistics(8, 110);
                }
                break;
            case R.id.ll_integral_balance://积分
                if (checkLogin()) {
                    start(new IntegralDetailFragment());
                    StatisticsManager.getInstance().addStatistics(8, 111);
                }
                break;
            case R.id.tv_user_vitality://活力值
                if (checkLogin()) {
                    start(new ActValueListFragment());
                }
                break;
            case R.id.tv_integral_mall://商品兑换
                start(new CommunityIntegralMallFragment());
                StatisticsManager.getInstance().addStatistics(8, 112);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_task_center;
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        refreshUserInfo();
        loadTaskStatus();
    }

    /**
     * Maps a task id to its action: 1 sign-in page, 2 a recharge tip, 3 newbie task list, 4 invite
     * or share, 5 review tip, 6 Q&A tip, 7 trial game list. Unknown ids do nothing.
     */
    public void dispatchTaskClick(TaskInfoVo taskInfoVo) {
        switch (taskInfoVo.getTaskId()) {
            case 1:

                start(new NewTaskSignFragment());
                StatisticsManager.getInstance().addStatistics(8, 116);

                break;
            case 2:
                // This dialog has no positive text, so only the "got it" button shows. Its type 1
                // matches no branch in handleTipAction, so tapping it only closes the dialog.
                showTaskTipDialog(
                        getS(R.string.meirichongzhi),
                        getS(R.string.youxineichongzhirenyijinejijiangli50jifeno),
                        null,
                        getS(R.string.wozhidaole),
                        0, 1);

                StatisticsManager.getInstance().addStatistics(8, 117);

                break;
            case 3:
                start(new NewbieTaskListFragment());
                StatisticsManager.getInstance().addStatistics(8, 115);
                break;
            case 4:
                if (checkLogin()) {
                    if (InviteConfig.isJustShare()) {
                        // Share-only mode shows the invite dialog from cached data when both parts
                        // are present. Otherwise it shows loading and requests share data under
                        // this fragment's state event key.
                        if (null != mShareHelper && null != inviteDataInfoVo) {
                            mShareHelper.showInviteDialog(inviteDataInfoVo);
                        } else {
                            if (null != mViewModel) {
                                loading();
                                mViewModel.getShareData((String) getStateEventKey());
                            }
                        }
                    } else {
                        start(new InviteFriendFragment());
                    }
                    StatisticsManager.getInstance().addStatistics(8, 118);
                }
                break;
            case 5:
                // The positive "close" button passes available = 1, which handleTipAction ignores,
                // so it only dismisses. The negative "go" button passes type 2 and opens the
                // favourites page after the login check.
                showTaskTipDialog(
                        getS(R.string.youzhidianpingyoujiang),
                        getS(R.string.taskdianping1),
                        getS(R.string.guanbi), getS(R.string.qianwangcanyu),
                        1, 2);

                StatisticsManager.getInstance().addStatistics(8, 119);

                break;
            case 6:
                // As with reviews, "close" only dismisses, while "go" passes type 3 and opens the
                // user's Q&A center.
                showTaskTipDialog(
                        getS(R.string.youxiwenda),
                        getS(R.string.taskwenda1),
                        getS(R.string.guanbi), getS(R.string.qianwangcanyu),
                        1, 3);

                StatisticsManager.getInstance().addStatistics(8, 120);

                break;
            case 7:
                // This one starts a new holder activity directly instead of using the overridden
                // start.
                FragmentHolderActivity.startFragmentInActivity(_mActivity, TryGamePlayListFragment.newInstance());
                StatisticsManager.getInstance().addStatistics(8, 113);
                break;
        }
    }

    /**
     * The positive button runs the action for its "available" value and then closes the dialog if
     * it is still showing. The negative handler does the same with its own value.
     */
    private void onTipPositiveClick(int type, CustomDialog centerDialog, View v) {
        handleTipAction(type);
        if (null != centerDialog && centerDialog.isShowing())
            centerDialog.dismiss();
    }

    private void onTipNegativeClick(int type, CustomDialog centerDialog, View v) {
        handleTipAction(type);
        if (null != centerDialog && centerDialog.isShowing())
            centerDialog.dismiss();
    }

    /**
     * Only 2 (favourites) and 3 (game Q&A) do anything, and both need login. Any other value makes
     * the caller's dialog only close itself.
     */
    private void handleTipAction(int type) {
        switch (type) {
            case 2:
                //跳转收藏页面
                if (checkLogin()) {
                    start(new MyFavouriteGameListFragment());
                }
                break;
            case 3:
                //跳转游戏问答
                if (checkLogin()) {
                    // Reads uid and nickname from the cached user after the login check has
                    // passed.
                    start(UserQaCollapsingCenterFragment.newInstance(UserInfoModel.getInstance().getUserInfo().getUid(), UserInfoModel.getInstance().getUserInfo().getUser_nickname()));
                }
                break;
        }
    }

    /**
     * Builds a full-width, centered tip dialog with a white rounded card and a thin grey stroke.
     * An empty or null button text hides that button; an empty negative text also hides the
     * divider.
     */
    private void showTaskTipDialog(String title, String info, String positiveText, String negativeText, int available, int type) {
        CustomDialog centerDialog = new CustomDialog(_mActivity,
                LayoutInflater.from(_mActivity)
                        .inflate(R.layout.layout_dialog_task_tip, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        LinearLayout rootLayout = centerDialog.findViewById(R.id.ll_rootView);

        GradientDrawable background = new GradientDrawable();
        // The radius and stroke are scaled by the inherited density value; for example, 0.5 *
        // density is cast to int, so a density below 2 gives a stroke width of 0.
        background.setCornerRadius(4 * density);
        background.setColor(ContextCompat.getColor(_mActivity, R.color.white));
        background.setStroke((int) (0.5 * density), ContextCompat.getColor(_mActivity, R.color.color_dcdcdc));

        rootLayout.setBackground(background);

        TextView titleText = centerDialog.findViewById(R.id.tv_task_title);
        TextView infoText = centerDialog.findViewById(R.id.tv_task_process);
        TextView btnTxt1 = centerDialog.findViewById(R.id.btn_txt_1);
        View midLineView = centerDialog.findViewById(R.id.view_mid_line);
        TextView btnTxt2 = centerDialog.findViewById(R.id.btn_txt_2);
        titleText.setText(title);
        infoText.setText(info);
        if (TextUtils.isEmpty(positiveText)) {
            btnTxt1.setVisibility(View.GONE);
        } else {
            btnTxt1.setVisibility(View.VISIBLE);
            btnTxt1.setText(positiveText);
            // The positive button passes "available" and the negative passes "type" into the same
            // tip action handler.
            btnTxt1.setOnClickListener(v -> onTipPositiveClick(available, centerDialog, v));
        }
        if (TextUtils.isEmpty(negativeText)) {
            btnTxt2.setVisibility(View.GONE);
            midLineView.setVisibility(View.GONE);
        } else {
            btnTxt2.setVisibility(View.VISIBLE);
            midLineView.setVisibility(View.VISIBLE);
            btnTxt2.setText(negativeText);
            btnTxt2.setOnClickListener(v -> onTipNegativeClick(type, centerDialog, v));
        }
        centerDialog.show();
    }


    /**
     * Inside MainActivity, pages open in a new FragmentHolderActivity. Otherwise they are pushed
     * onto the parent SupportFragment's stack when there is one, and onto this fragment's own
     * stack as a last resort.
     */
    @Override
    public void start(ISupportFragment toFragment) {
        if (_mActivity instanceof MainActivity) {
            // The cast assumes every fragment passed in is a SupportFragment.
            FragmentHolderActivity.startFragmentInActivity(_mActivity, (SupportFragment) toFragment);
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof SupportFragment) {
                ((SupportFragment) getParentFragment()).start(toFragment);
            } else {
                super.start(toFragment);
            }
        }
    }

    @Override
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        if (_mActivity instanceof MainActivity) {
            FragmentHolderActivity.startFragmentForResult(_mActivity, (SupportFragment) toFragment, requestCode);
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof SupportFragment) {
                ((SupportFragment) getParentFragment()).startForResult(toFragment, requestCode);
            } else {
                super.startForResult(toFragment, requestCode);
            }
        }
    }

    /**
     * 试玩游戏点击
     *
     * @param dataBean
     */
    public void onTryGameClick(TryGameItemVo.DataBean dataBean, int index) {
        // Opens the trial game's detail page in a new holder activity. The statistics call gets a
        // one-based position, so index 0 is sent as 1.
        FragmentHolderActivity.startFragmentInActivity(_mActivity, TryGameDetailFragment.newInstance(dataBean.getTid()));
        StatisticsManager.getInstance().addStatisticsWithPosition(8, 113, index + 1);

    }
}
