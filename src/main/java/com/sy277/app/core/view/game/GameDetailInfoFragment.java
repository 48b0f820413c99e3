/*
 * Shows one game's detail screen: a collapsing header with icon, name, tags, discount, flash-sale
 * and coupon rows, then a four-page pager of detail sections, activities, gift cards and comments,
 * and a bottom bar for favorite, comment and download. initView reads the bundle arguments,
 * initViews finds and builds every view and the pager, and reloadData fetches the game detail plus
 * the first comment page; onResume and re-login fetch the detail again. A successful detail
 * response is kept in mGameInfo and feeds every binder and the download flow. The download flow
 * keys an OkDownload task by the game id string and attaches a listener that rewrites the download
 * button text. Comment paging shares pageIndex, where -1 means the last page has been reached.
 */
package com.sy277.app.core.view.game;

import a8.ClipboardUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import appbar.OnOffsetChangedListener;

import app.pay.callback.BaseCallback;

import app.card.GiftCardDialogHelper;

import util.ClipboardHelper;

import com.bd91wan.lysy.R;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.sy277.app.App;
import com.sy277.app.adapter.SimplePagerAdapter;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.community.CommunityInfoVo;
import com.sy277.app.core.data.model.community.comment.CommentInfoVo;
import com.sy277.app.core.data.model.community.comment.CommentListVo;
import com.sy277.app.core.data.model.community.integral.IntegralMallListVo;
import com.sy277.app.core.data.model.game.GameDataVo;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.game.GetCardInfoVo;
import com.sy277.app.core.data.model.game.detail.GameActivityVo;
import com.sy277.app.core.data.model.game.detail.GameCardListVo;
import com.sy277.app.core.data.model.game.detail.GameDesVo;
import com.sy277.app.core.data.model.game.detail.GameLikeListVo;
import com.sy277.app.core.data.model.game.detail.GameRebateVo;
import com.sy277.app.core.data.model.game.detail.GameServerListVo;
import com.sy277.app.core.data.model.game.detail.GameWelfareVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.data.model.nodata.NoMoreDataVo;
import com.sy277.app.core.data.model.share.InviteDataVo;
import com.sy277.app.core.data.model.tryplay.TryGameItemVo;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.PayCardInfoFragment;
import com.sy277.app.core.view.browser.BrowserActivity;
import com.sy277.app.core.view.community.comment.WriteCommentsFragment;
import com.sy277.app.core.view.community.comment.holder.CommentItemHolder;
import com.sy277.app.core.view.community.qa.GameQaCollListFragment;
import com.sy277.app.core.view.game.holder.GameActivityItemHolder;
import com.sy277.app.core.view.game.holder.GameCardItemHolder;
import com.sy277.app.core.view.game.holder.GameDesItemHolder;
import com.sy277.app.core.view.game.holder.GameLikeItemHolder;
import com.sy277.app.core.view.game.holder.GameRebateItemHolder;
import com.sy277.app.core.view.game.holder.GameServerItemHolder;
import com.sy277.app.core.view.game.holder.GameTryItemHolder;
import com.sy277.app.core.view.game.holder.GameWelfareItemHolder;
import com.sy277.app.core.view.main.holder.GameNoMoreItemHolder;
import com.sy277.app.core.view.me.ShareFragment;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.game.GameViewModel;
import com.sy277.app.databinding.FragmentGameDetailInfoBinding;
import com.sy277.app.databinding.LayoutHeaderGameDetailCommentBinding;
import com.sy277.app.model.UserInfoModel;

import app.download.DownloadHelper;

import com.sy277.app.core.ui.eventbus.EventCenter;

import app.image.ImageLoader;

import prefs.SpHelper;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import constants.StateEventKeys;

import app.download2.DownloadInfo;

import utils.ApkInstaller;
import com.sy277.app.core.tool.ToastT;

/**
 * Fragment that also acts as the click listener for the download frame, the download progress bar
 * and tv_ask_questions; other views get their own method-reference listeners.
 */
public class GameDetailInfoFragment extends BaseFragment<GameViewModel> implements View.OnClickListener {

    /**
     * Read from the "gameid" argument in initView; used as the state-event tag, the OkDownload
     * task key for new downloads, and the id in every request made here.
     */
    protected int gameId;
    /**
     * Starts from the "game_type" argument and is overwritten by the server value in
     * loadGameDetail. Value 3 switches the download button to browser play, and value 1 hides the
     * discount rows and shows the label cloud.
     */
    protected int gameType;
    /**
     * Together with SDKPackageName, passed unchanged to GiftCardDialogHelper when a gift card
     * dialog is shown.
     */
    protected boolean isFromSDK;
    protected String SDKPackageName;

    /**
     * Current comment page, starting at 1; it is set to -1 once a short or empty page arrives,
     * which makes onLoadMore return without requesting more.
     */
    private int pageIndex;
    private SwipeRefreshLayout swipe_refresh_layout;
    private AppBarLayout appBarLayout;
    private LinearLayout ll_game_title;
    private TextView title_bottom_line;

    private SlidingTabLayout sliding_tab_layout;
    private ViewPager viewpager;
    private SimplePagerAdapter mPagerAdapter;

    private RecyclerView rvGameDetailList;
    private BaseRecyclerAdapter mDetailAdapter;

    private RecyclerView rv_activity_list;
    private BaseRecyclerAdapter activityAdapter;

    private XRecyclerView rv_card_list;
    private BaseRecyclerAdapter cardAdapter;

    private XRecyclerView rv_comment_list;
    private BaseRecyclerAdapter mCommentAdapter;
    private FrameLayout fl_write_comment_tips;
    private TextView tvCommentCount;

    private ImageView gameIconIV;
    private TextView tv_game_name;
    private TextView tvGameType;
    private TextView tvTagDiscount;
    private TextView tv_game_size;
    private View view_mid_line;
    private TextView tv_game_intro;
    private FrameLayout fl_cloud_layout;
    private FlexboxLayout flexbox_layout;
    private ImageView iv_share;
    private String mGameName;

    /**
     * Gets "_" plus the game id appended in initView when arguments exist, e.g.
     * "GameDetailInfoFragment_42".
     */
    private String gameDetailTAG = GameDetailInfoFragment.class.getSimpleName();

    private TextView tv_game_detail_favorite;
    /**
     * Mirrors what the favorite button shows; only updateFavoriteView assigns it, and
     * onFavoriteClick reads it to choose between cancel and add.
     */
    boolean isFavorite = false;
    /**
     * Read inside the requestFavorite callback to decide whether to toast; true for the favorite
     * button, false for the automatic favorite after a download click.
     */
    private boolean isNeedAlertFavorite;

    private FrameLayout fl_download;
    private ProgressBar download_progress;
    private TextView tv_download;
    /**
     * Null until the first successful detail response; click handlers that need game data return
     * early while it is null.
     */
    private GameInfoVo mGameInfo;
    /**
     * Time in milliseconds of the last accepted download start, used by startDownload for its 500
     * ms debounce.
     */
    private long downloadCTime = 0L;

    private TextView tv_game_detail_share;

    private ImageView iv_download_manager;

    private View view_download_tip;
    LayoutHeaderGameDetailCommentBinding headerBinding;//评论区头header
    /**
     * Created lazily by the first card response and then reused by both card request methods.
     */
    private GiftCardDialogHelper jcodeHelper;

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment; all real input
     * comes from the arguments set by newInstance.
     */
    public GameDetailInfoFragment() {
        new SparseArray<>();
    }

    /**
     * Convenience factory that delegates with isFromSDK false and, through the next overload, an
     * empty SDK package name.
     */
    public static GameDetailInfoFragment newInstance(int gameId, int gameType) {
        return newInstance(gameId, gameType, false);
    }

    /**
     * Delegates to the four-argument factory with an empty package name.
     */
    public static GameDetailInfoFragment newInstance(int gameId, int gameType, boolean isFromSDK) {
        return newInstance(gameId, gameType, isFromSDK, "");
    }

    /**
     * Puts every value into the arguments Bundle; the keys must match the ones initView reads
     * back, e.g. "gameid" and "game_type".
     */
    public static GameDetailInfoFragment newInstance(int gameId, int gameType, boolean isFromSDK, String SDKPackageName) {
        GameDetailInfoFragment fragment = new GameDetailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gameid", gameId);
        bundle.putInt("game_type", gameType);
        bundle.putBoolean("isFromSDK", isFromSDK);
        bundle.putString("SDKPackageName", SDKPackageName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        // Key shared by game detail screens; getStateEventTag narrows it to one game.
        return StateEventKeys.GAME_DETAIL;
    }

    @Override
    protected String getStateEventTag() {
        // The game id as text, e.g. 42 gives "42"; it stays "0" if read before initView has parsed
        // the arguments.
        return String.valueOf(gameId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments are parsed first so that gameId and gameType are set before initViews picks
        // the download button text and before reloadData sends requests with the id.
        if (getArguments() != null) {
            gameId = getArguments().getInt("gameid");
            gameType = getArguments().getInt("game_type");
            isFromSDK = getArguments().getBoolean("isFromSDK", false);
            SDKPackageName = getArguments().getString("SDKPackageName");
            // Without arguments gameId stays 0 and the tag keeps its plain class name.
            gameDetailTAG += "_" + gameId;
        }
        // Base setup runs after the arguments are read, then views are built, then data is
        // requested; reloadData needs the adapters that initViews creates.
        super.initView(savedInstanceState);
        initViews();
        reloadData();
    }


    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_detail_info;
    }

    /**
     * Requires login and a loaded game; toggles based on the current button state, adding with
     * source value 1 so the success toast is shown.
     */
    private void onFavoriteClick(View view) {
        if (!checkLogin()) return;
        if (null != mGameInfo) {
            if (isFavorite) {
                cancelFavorite(gameId);
            } else {
                requestFavorite(true, gameId, 1);
            }
        }
    }

    /**
     * Request code 1092 is the one onFragmentResult matches to reload the first comment page after
     * a comment is written. findDownloadViews wires this handler to tv_game_detail_share.
     */
    private void onCommentClick(View view) {
        if (!checkLogin()) return;
        if (null != mGameInfo) {
            startForResult(WriteCommentsFragment.newInstance(String.valueOf(gameId), mGameInfo.getGamename()), 1092);
        }
    }

    /**
     * Login is required before the download manager page is opened inside this fragment's stack.
     */
    private void onDownloadManagerClick(View view) {
        if (!checkLogin()) return;
        GameDownloadManagerFragment fragment = new GameDownloadManagerFragment();
        start(fragment);
    }

    /**
     * Login is required before the share page is opened inside this fragment's stack.
     */
    private void onShareClick(View view) {
        if (!checkLogin()) return;
        ShareFragment fragment = new ShareFragment();
        start(fragment);
    }

    /**
     * Swipe-to-refresh target; the detail request's onAfter stops the spinner.
     */
    private void refreshData() {
        reloadData();
    }

    /**
     * Animated expansion; called through delayExpandAppBar after each detail load.
     */
    private void expandAppBar() {
        appBarLayout.setExpanded(true, true);
    }

    /**
     * Opens the Q&A list in a separate FragmentHolderActivity, unlike onClick's tv_ask_questions
     * branch, which starts it in this fragment's own stack.
     */
    private void onQaClick(View view) {
        FragmentHolderActivity.start(_mActivity, GameQaCollListFragment.newInstance(gameId));
    }

    /**
     * Stores the dismissed flag under the same preference key that initCommentTips reads, then
     * hides the tip.
     */
    private void onCommentTipClick(SpHelper spHelper, View view) {
        spHelper.putBoolean("SP_GAME_DETAIL_WRITE_COMMENT_TIPS", true);
        fl_write_comment_tips.setVisibility(View.GONE);
    }

    /**
     * The three coupon cards share one target: after login they all open the full coupon list for
     * this game.
     */
    private void onThirdCouponClick(View view) {
        if (!checkLogin()) return;
        openCouponList();
    }

    private void onFirstCouponClick(View view) {
        if (!checkLogin()) return;
        openCouponList();
    }

    private void onSecondCouponClick(View view) {
        if (!checkLogin()) return;
        openCouponList();
    }

    /**
     * Does nothing until the game detail has loaded; otherwise pushes the card payment page for
     * the given card.
     */
    public void openCardPayInfo(GameInfoVo.CardlistBean bean) {
        if (mGameInfo != null) {
            start(PayCardInfoFragment.newInstance(bean));
        }
    }

    /**
     * The local like state changes only after the server confirms; a failed state toasts the
     * server message and a null response is ignored.
     */
    public void likeComment(int cid) {
        if (mViewModel == null) return;
        mViewModel.likeComment(cid, new BaseCallback() {
            @Override
            public void onSuccess(BaseVo vo) {
                if (vo != null) {
                    if (vo.isStateOK()) {
                        // Status 1 is written into the matching comment by updateLikeState.
                        updateLikeState(cid, 1);
                    } else {
                        ToastT.error(_mActivity, vo.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Scans the comment adapter for the first item with this cid, sets its like status and adds
     * one to its count (e.g. 5 becomes 6), then refreshes the whole list. It returns early when
     * the adapter is missing or the user is logged out, and any exception in the scan is logged
     * and leaves the list as it is.
     */
    private void updateLikeState(int cid, int status) {
        if (mCommentAdapter == null) return;
        if (!UserInfoModel.getInstance().isLogined()) return;
        try {
            List<CommentInfoVo.DataBean> list = mCommentAdapter.getData();
            for (CommentInfoVo.DataBean bean : list) {
                if (bean.getCid() == cid) {
                    bean.setMe_like(status);
                    bean.setLike_count(bean.getLike_count() + 1);
                    mCommentAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * While the reply is in flight the send view is disabled and a loading state shown; onAfter
     * re-enables it whatever the outcome. On success the dialog is dismissed if still showing and
     * the reply is added locally, so the list updates without a reload.
     */
    public void replyToComment(Dialog dialog, View view, String text, String topContent, int currentCid) {
        if (mViewModel == null) return;
        mViewModel.replyComment(currentCid, text, topContent, new BaseCallback() {

            @Override
            public void onBefore() {
                super.onBefore();
                view.setEnabled(false);
                loading();
            }

            @Override
            public void onSuccess(BaseVo vo) {
                if (vo != null) {
                    if (vo.isStateOK()) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ToastT.successText(_mActivity, getS(R.string.huifuchenggong));
                        addReplyToComment(text, currentCid);
                    } else {
                        ToastT.error(_mActivity, vo.getMsg());
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                view.setEnabled(true);
                loadingComplete();
            }
        });
    }

    /**
     * @param text
     * @param currentCid
     * 追加回复
     */
    private void addReplyToComment(String text, int currentCid) {
        if (mCommentAdapter == null) return;
        if (!UserInfoModel.getInstance().isLogined()) return;
        // The current user's uid, nickname and icon are copied into the local reply so it renders
        // like a reply returned by the server.
        int uid = UserInfoModel.getInstance().getUserInfo().getUid();
        String user_nickname = UserInfoModel.getInstance().getUserInfo().getUser_nickname();
        String user_icon = UserInfoModel.getInstance().getUserInfo().getUser_icon();
        try {
            List<CommentInfoVo.DataBean> list = mCommentAdapter.getData();
            for (CommentInfoVo.DataBean bean : list) {
                if (bean.getCid() == currentCid) {
                    // The reply is built only for the first comment whose cid matches; other
                    // comments are left unchanged.
                    CommentInfoVo.ReplyInfoVo currentReply = new CommentInfoVo.ReplyInfoVo();
                    currentReply.setCid(currentCid);
                    currentReply.setContent(text);
                    currentReply.setUid(uid);
                    CommunityInfoVo communityInfoVo = new CommunityInfoVo();
                    communityInfoVo.setUser_id(uid);
                    communityInfoVo.setUser_nickname(user_nickname);
                    communityInfoVo.setUser_icon(user_icon);
                    currentReply.setCommunity_info(communityInfoVo);

                    // The count is raised even though only the local list gains the new entry.
                    bean.setReply_count(bean.getReply_count() + 1);
                    List<CommentInfoVo.ReplyInfoVo> replayList = bean.getReply_list();
                    // A comment with no reply list gets a new one; otherwise the reply goes to
                    // index 0 so the newest reply shows first.
                    if (replayList == null) {
                        replayList = new ArrayList<>();
                        replayList.add(currentReply);
                        bean.setReply_list(replayList);
                    } else {
                        replayList.add(0, currentReply);
                    }
                    mCommentAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPager() {
        // Pages are added in a fixed order that must match the title array below: detail sections,
        // activities, gift cards, comments, at indexes 0 to 3.
        List<View> list = new ArrayList<>();

        //游戏详情页
        initDetailList();
        list.add(rvGameDetailList);
        //活动列表
        initActivityList();
        list.add(rv_activity_list);
        //卡片列表
        initCardList();
        list.add(rv_card_list);
        //评论列表
        initCommentList();
        list.add(rv_comment_list);

        // SimplePagerAdapter pairs each view with the title at the same index.
        mPagerAdapter = new SimplePagerAdapter(list,new String[]{
                getS(R.string.fuli),getS(R.string.huodong),getS(R.string.libao),getS(R.string.dianping)
        });
        viewpager.setAdapter(mPagerAdapter);
        // The tab strip is bound only after the pager has its adapter, so it can read the titles.
        sliding_tab_layout.setViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 更新角标样式
                updateTabBadge(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Every badge starts in the unselected style, page 0 included; only a later page selection
        // applies the selected style.
        refreshTabBadges();
    }

    /**
     * Walks every tab and gives the selected style to the tab at currentPosition and the plain
     * style to the rest; tabs without a badge view are skipped.
     */
    private void updateTabBadge(int currentPosition) {
        if (sliding_tab_layout != null) {
            for (int i = 0; i < sliding_tab_layout.getTabCount(); i++) {
                MsgView badge = sliding_tab_layout.getMsgView(i);
                if (badge != null) {
                    setTabBadgeStyle(badge, i == currentPosition);
                }
            }
        }
    }

    /**
     * Applies one of two fixed background and text color pairs; a null badge is ignored.
     */
    private void setTabBadgeStyle(MsgView badge, boolean isSelected) {
        if (badge != null) {
            if (isSelected) {
                // 当前Tab样式（浅橙背景，橙色文字）
                badge.setBackgroundColor(Color.parseColor("#FFE6D9"));
                badge.setTextColor(Color.parseColor("#FF5400"));
            } else {
                // 其他Tab样式（灰色背景，灰色文字）
                badge.setBackgroundColor(Color.parseColor("#EBEBEB"));
                badge.setTextColor(Color.parseColor("#666666"));
            }
        }
    }

    /**
     * Resets all badges to the unselected style; used once at the end of initPager.
     */
    private void refreshTabBadges() {
        if (sliding_tab_layout != null) {
            for (int i = 0; i < sliding_tab_layout.getTabCount(); i++) {
                MsgView badge = sliding_tab_layout.getMsgView(i);
                if (badge != null) {
                    setTabBadgeStyle(badge, false);
                }
            }
        }
    }

    @Override
    public void onFragmentResult(int rq, int rs, Bundle data) {
        super.onFragmentResult(rq, rs, data);
        // -1 is Activity.RESULT_OK; other result codes and other request codes are ignored.
        if (rs == -1) {
            switch (rq) {
                case 1092:
                    // The page is reset before loading so handleCommentList replaces the list
                    // instead of appending, showing the new comment.
                    pageIndex = 1;
                    loadComments();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the comment page as an XRecyclerView with a 122 dp header of Q&A prompts. Pull
     * refresh is off, so new pages arrive only through load-more. The adapter registers the empty
     * and no-more placeholders used by handleCommentList alongside real comments.
     */
    private void initCommentList() {
        rv_comment_list = new XRecyclerView(_mActivity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rv_comment_list.setLayoutParams(params);
        rv_comment_list.setBackgroundColor(_mActivity.getResources().getColor(R.color.colorF4));
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        rv_comment_list.setLayoutManager(layoutManager);
        rv_comment_list.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mCommentAdapter = new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(CommentInfoVo.DataBean.class, new CommentItemHolder(_mActivity))
                .register(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .build().putExtra(R.id.tag_fragment, this);
        // The header binding is kept in a field because bindPlayAndQuestionInfo rewrites its texts
        // after each detail load; initCommentList therefore has to run before the first response.
        headerBinding = LayoutHeaderGameDetailCommentBinding.inflate(getLayoutInflater());
        headerBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(122f)));
        // Default prompts shown until game data replaces them.
        headerBinding.userCountPlayedGame.setText(getS(R.string.youxibuhaowanwenwendajiaba));
        headerBinding.questionCountSolved.setText(getS(R.string.youxihaobuhaowanzenmewanganjingqingjiaodashenba));
        headerBinding.askQuestions.setOnClickListener(this::onQaClick);
        rv_comment_list.addHeaderView(headerBinding.getRoot());
        rv_comment_list.setAdapter(mCommentAdapter);
        rv_comment_list.setPullRefreshEnabled(false);
        // onRefresh only resets the page number and loads nothing.
        rv_comment_list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
            }

            @Override
            public void onLoadMore() {
                // A page of -1 means the last page was already reached, so no further request is
                // made.
                if (pageIndex < 0) return;
                pageIndex++;
                loadComments();
            }
        });
    }

    /**
     * Requests page pageIndex with 12 items per page. On page 1 the no-more flag is cleared first
     * so paging can resume after a full reload. onAfter always ends the load-more spinner, on
     * success or failure.
     */
    private void loadComments() {
        if (mViewModel == null) return;
        if (pageIndex == 1) {
            if (rv_comment_list != null) {
                rv_comment_list.setNoMore(false);
            }
        }
        mViewModel.getCommentList(gameId, pageIndex, 12, new BaseCallback<CommentListVo>() {
            @Override
            public void onSuccess(CommentListVo vo) {
                handleCommentList(vo);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (rv_comment_list != null) {
                    rv_comment_list.loadMoreComplete();
                }
            }
        });
    }

    /**
     * @param vo 处理评论区请求
     */
    private void handleCommentList(CommentListVo vo) {
        if (vo != null) {
            if (vo.isStateOK()) {
                // A non-empty page replaces the list when it is page 1 and is appended otherwise.
                if (vo.getData() != null && !vo.getData().isEmpty()) {
                    if (pageIndex == 1) {
                        mCommentAdapter.clear();
                    }
                    mCommentAdapter.addAll(vo.getData());
                    // A page shorter than the page size of 12 ends paging: for example a second
                    // page of 7 comments sets pageIndex to -1 and turns on the no-more state.
                    if (vo.getData().size() < 12) {
                        pageIndex = -1;
                        rv_comment_list.setNoMore(true);
                        if (pageIndex > 1) {
                            mCommentAdapter.addData(new NoMoreDataVo());
                        }
                    }
                } else {
                    // An empty first page shows the empty-data placeholder with 24 dp top padding;
                    // an empty later page appends the no-more footer. Both cases end paging.
                    if (pageIndex == 1) {
                        mCommentAdapter.clear();
                        EmptyDataVo emptyView = new EmptyDataVo(R.mipmap.img_empty_data_2)
                                .setLayout(2)
                                .setPaddingTop((int) (density * 24));
                        mCommentAdapter.addData(emptyView);
                    } else {
                        mCommentAdapter.addData(new NoMoreDataVo());
                    }
                    pageIndex = -1;
                    rv_comment_list.setNoMore(true);
                }
                // One refresh covers every change made above; an error state toasts the server
                // message and leaves the list untouched.
                mCommentAdapter.notifyDataSetChanged();
            } else {
                ToastT.error(_mActivity, vo.getMsg());
            }
        }
    }

    /**
     * Gift card page with neither pull refresh nor load-more; loadGameDetail fills it in one step
     * with a single GameCardListVo.
     */
    private void initCardList() {
        rv_card_list = new XRecyclerView(_mActivity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rv_card_list.setLayoutParams(params);

        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        rv_card_list.setLayoutManager(layoutManager);
        rv_card_list.setOverScrollMode(View.OVER_SCROLL_NEVER);

        cardAdapter = new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(GameCardListVo.class, new GameCardItemHolder(_mActivity))
                .register(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build().putExtra(R.id.tag_fragment, this);
        rv_card_list.setAdapter(cardAdapter);
        rv_card_list.setPullRefreshEnabled(false);
        rv_card_list.setLoadingMoreEnabled(false);
    }

    /**
     * Plain RecyclerView with no paging; loadGameDetail puts in either one GameActivityVo or an
     * empty placeholder.
     */
    private void initActivityList() {
        rv_activity_list = new RecyclerView(_mActivity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rv_activity_list.setLayoutParams(params);
        rv_activity_list.setOverScrollMode(View.OVER_SCROLL_NEVER);

        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        rv_activity_list.setLayoutManager(layoutManager);

        activityAdapter = new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(GameActivityVo.class, new GameActivityItemHolder(_mActivity))
                .register(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .build().putExtra(R.id.tag_fragment, this);
        rv_activity_list.setAdapter(activityAdapter);
    }

    /**
     * Detail page whose adapter has a holder for each section type that loadGameDetail adds, plus
     * the no-more footer.
     */
    private void initDetailList() {
        rvGameDetailList = new RecyclerView(_mActivity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rvGameDetailList.setLayoutParams(params);
        rvGameDetailList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        rvGameDetailList.setLayoutManager(layoutManager);

        mDetailAdapter = new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(GameWelfareVo.class, new GameWelfareItemHolder(_mActivity))
                .register(GameRebateVo.class, new GameRebateItemHolder(_mActivity))
                .register(GameActivityVo.class, new GameActivityItemHolder(_mActivity))
                .register(GameDesVo.class, new GameDesItemHolder(_mActivity))
                .register(GameServerListVo.class, new GameServerItemHolder(_mActivity))
                .register(GameLikeListVo.class, new GameLikeItemHolder(_mActivity))
                .register(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .register(TryGameItemVo.DataBean.class, new GameTryItemHolder(_mActivity))
                .build().putExtra(R.id.tag_fragment, this);
        rvGameDetailList.setAdapter(mDetailAdapter);
    }

    private void initViews() {
        // Views are found in an order the later calls depend on: initCommentTips inside
        // findInfoViews uses fl_write_comment_tips, and the app bar listener uses
        // swipe_refresh_layout and ll_game_title, all found above.
        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        appBarLayout = findViewById(R.id.appBarLayout);
        CollapsingToolbarLayout collapsing = findViewById(R.id.collapsing);
        ll_game_title = findViewById(R.id.ll_game_title);
        title_bottom_line = findViewById(R.id.title_bottom_line);
        title_bottom_line.setVisibility(View.GONE);
        FrameLayout fl_tab_layout = findViewById(R.id.fl_tab_layout);
        sliding_tab_layout = findViewById(R.id.sliding_tab_layout);
        viewpager = findViewById(R.id.viewpager);
        fl_write_comment_tips = findViewById(R.id.fl_write_comment_tips);
        tvCommentCount = findViewById(R.id.tvCommentCount);

        // The title starts empty; bindGameInfo sets it to the game name.
        initActionBackBarAndTitle("");
        findDownloadManagerViews();
        findInfoViews();
        findDownloadViews();


        swipe_refresh_layout.setColorSchemeResources(
                R.color.color_main,
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );

        // Scaled spinner offsets: it starts at -20 px and comes to rest at 100 px from the top.
        swipe_refresh_layout.setProgressViewOffset(true,
                -20,
                100);

        swipe_refresh_layout.setOnRefreshListener(this::refreshData);

        // Built last because it needs viewpager and sliding_tab_layout from above and creates the
        // adapters that the first data load fills.
        initPager();
    }

    /**
     * Finds the bottom bar and gives the download frame a rounded background of 39 dp radius in
     * the main color. Both the frame and the progress bar route clicks to onClick. The initial
     * text comes from the argument game type, before any detail has loaded, and checkDownloadState
     * or the listener replace it later.
     */
    private void findDownloadViews() {
        tv_game_detail_favorite = findViewById(R.id.tv_game_detail_favorite);
        fl_download = findViewById(R.id.fl_download);
        download_progress = findViewById(R.id.download_progress);
        ImageView iv_download = findViewById(R.id.iv_download);
        tv_download = findViewById(R.id.tv_download);
        tv_game_detail_share = findViewById(R.id.tv_game_detail_share);
        if (fl_download != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(density * 39f);
            gradientDrawable.setColor(ContextCompat.getColor(_mActivity, R.color.color_main));
            fl_download.setBackground(gradientDrawable);
        }
        if (fl_download != null && download_progress != null) {
            fl_download.setOnClickListener(this);
            download_progress.setOnClickListener(this);
        }
        if (tv_download != null) {
            // Type 3 gets the play text because onDownloadClick opens its URL in a browser instead
            // of downloading.
            if (gameType == 3) {
                tv_download.setText(getS(R.string.kaishiwan));
            } else {
                setDefaultDownloadText();
            }
        }
        tv_game_detail_favorite.setOnClickListener(this::onFavoriteClick);
        // The button starts in the not-favorited state until bindGameInfo applies the server flag.
        updateFavoriteView(isFavorite);
        tv_game_detail_share.setOnClickListener(this::onCommentClick);
    }

    /**
     * Text also restored by the download listener when a task is removed.
     */
    private void setDefaultDownloadText() {
        if (tv_download != null) {
            tv_download.setText("" + getS(R.string.lijixiazai));
        }
    }


    /**
     * Top-bar icons for the download manager and sharing; each is wired only if present in the
     * layout.
     */
    private void findDownloadManagerViews() {
        FrameLayout fl_top_download = findViewById(R.id.fl_top_download);
        iv_download_manager = findViewById(R.id.iv_download_manager);
        view_download_tip = findViewById(R.id.view_download_tip);
        if (iv_download_manager != null) {
            iv_download_manager.setOnClickListener(this::onDownloadManagerClick);
        }
        iv_share = findViewById(R.id.iv_share);
        if (iv_share != null) {
            iv_share.setOnClickListener(this::onShareClick);
        }
    }


    /**
     * Finds the header info views, then sets up the app bar listener and the comment tip, both of
     * which use views found earlier in initViews.
     */
    private void findInfoViews() {
        gameIconIV = findViewById(R.id.gameIconIV);
        tv_game_name = findViewById(R.id.tv_game_name);
        tvGameType = findViewById(R.id.tvGameType);
        tvTagDiscount = findViewById(R.id.tvTagDiscount);
        tv_game_size = findViewById(R.id.tv_game_size);
        view_mid_line = findViewById(R.id.view_mid_line);
        tv_game_intro = findViewById(R.id.tv_game_intro);
        fl_cloud_layout = findViewById(R.id.fl_cloud_layout);
        flexbox_layout = findViewById(R.id.flexbox_layout);

        setupAppBarListener();
        initCommentTips();
    }

    /**
     * The tip is hidden here on every setup; tapping it stores the dismissed flag.
     */
    private void initCommentTips() {
        SpHelper spHelper = new SpHelper(_mActivity, "SP_COMMON_NAME");
        spHelper.getBoolean("SP_GAME_DETAIL_WRITE_COMMENT_TIPS", false);
        fl_write_comment_tips.setVisibility(View.GONE);
        fl_write_comment_tips.setOnClickListener(view -> onCommentTipClick(spHelper, view));
    }

    /**
     * Keeps swipe refresh enabled only while the bar is fully expanded, and fades the title
     * background in as the bar collapses. For example, a scroll range of 300 and an offset of -150
     * give 127.5, rounded to 128, hex "80", so the color is "#80FFFFFF". Single hex digits are
     * left-padded, so 10 becomes "0A". Any value that Color.parseColor rejects is logged and the
     * previous background stays.
     */
    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                swipe_refresh_layout.setEnabled(offset >= 0);
                int vis = Math.abs(offset);
                float value = 255f * vis / appBarLayout.getTotalScrollRange();
                String str = Integer.toHexString(Math.round(value)).toUpperCase();
                if (str.length() == 1) {
                    str = "0" + str;
                }
                String color = "#" + str + "FFFFFF";
                try {
                    ll_game_title.setBackgroundColor(Color.parseColor(color));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After its own work the listener passes the offset on to the base
                // OnOffsetChangedListener.
                super.onOffsetChanged(appBarLayout, offset);
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, OnOffsetChangedListener.State state) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only views registered with this fragment as listener arrive here; the ask-questions
        // branch opens Q&A in this fragment's own stack.
        int id = view.getId();
        if (id == R.id.fl_download || id == R.id.download_progress) {
            onDownloadClick();
        } else if (id == R.id.tv_ask_questions) {
            start(GameQaCollListFragment.newInstance(gameId));
        }
    }

    /**
     * Needs login and loaded game data. The download URL is copied to the clipboard, then type 3
     * opens it in the in-app browser and every other type goes through startDownload. Afterwards a
     * game that is not yet favorited is favorited silently with source value 2.
     */
    private void onDownloadClick() {
        if (!checkLogin()) return;
        if (null == mGameInfo) return;
        ClipboardHelper.copy(mGameInfo.getGame_download_url());
        if (gameType == 3) {
            BrowserActivity.startWithParams(_mActivity, mGameInfo.getGame_download_url(), true, mGameInfo.getGamename(), String.valueOf(gameId));
        } else {
            startDownload();
        }

        if (mGameInfo.getIs_favorite() == 0) {
            requestFavorite(false, mGameInfo.getGameid(), 2);
        }
    }

    @Override
    public void onResume() {
        // The detail is fetched again on each resume, and an existing download task gets its
        // listener re-attached so the button reflects progress made while the screen was away.
        super.onResume();
        loadGameDetail();
        checkDownloadState();
    }

    /**
     * 检测下载状态
     */
    private void checkDownloadState() {
        // Nothing is checked until the game detail has loaded.
        if (null == mGameInfo) return;
        String packageName = mGameInfo.getClient_package_name();
        // An installed package wins: the button shows the start-game text and no listener is
        // attached.
        if (!TextUtils.isEmpty(packageName)) {
            if (ApkInstaller.isAppInstalled(_mActivity, packageName)) {
                tv_download.setText(getStr(R.string.kaishiyouxi));
                return;
            }
        }
        int mGameID = mGameInfo.getGameid();
        // The task key is the response's game id as text, e.g. 42 gives "42", the same key
        // startDownload uses; an id of 0 is looked up as "-1".
        if (mGameID == 0) mGameID = -1;
        String gameid = String.valueOf(mGameID);
        DownloadTask task = OkDownload.getInstance().getTask(gameid);
        if (task != null) {
            // Only an existing task gets a listener; this method never creates one.
            task.register(createDownloadListener(gameid));
        }
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        // Clicks within 500 ms of the last accepted one are ignored; with clicks at 1000, 1400 and
        // 1600 ms only the first and third go through.
        long cTime = System.currentTimeMillis();
        if ((cTime - downloadCTime) <= 500) return;
        downloadCTime = cTime;
        // Blocking conditions are checked in order: denied download, iOS-only game, a server error
        // message, then an invalid URL; each shows its own warning and stops.
        if (mGameInfo.getIs_deny() == 1) {
            ToastT.warning(_mActivity, getS(R.string.down1));
            return;
        }

        if (mGameInfo.isIOSGameOnly()) {
            ToastT.warning(_mActivity, getS(R.string.down2));
            return;
        }
        String game_download_error = mGameInfo.getGame_download_error();
        if (!TextUtils.isEmpty(game_download_error)) {
            ToastT.warning(_mActivity, game_download_error);
            return;
        }

        String game_download_url = mGameInfo.getGame_download_url();
        if (!ClipboardUtils.isValidUrl(game_download_url)) {
            ToastT.warning(_mActivity, getS(R.string.down3));
            return;
        }

        // A task already stored under this game id is toggled by handleDownloadTask instead of
        // being created again.
        DownloadTask task = OkDownload.getInstance().getTask(gameId + "");
        if (task != null) {
            handleDownloadTask(task);
        } else {
            String gameName = mGameInfo.getGamename();
            String packageName = mGameInfo.getClient_package_name();
            String gameIcon = mGameInfo.getGameicon();
            // Split APKs (need_split_apk 1) store false here, while every other game stores true.
            boolean isOpenInstaller = (mGameInfo.need_split_apk != 1);
            DownloadInfo info = new DownloadInfo(gameName, packageName, game_download_url, gameIcon, gameId, isOpenInstaller);
            GetRequest<File> request = OkGo.<File>get(game_download_url);
            // Creates the task keyed by the game id with priority 1 and the download info as its
            // first extra; save() stores the task record before it is started.
            task = OkDownload.request(gameId + "", request)
                    .priority(1)
                    .extra1(info)
                    .save();

            if (task != null) {

                // The listener is registered before start() so the first callbacks update the
                // button.
                task.register(createDownloadListener(gameId + ""));
                task.start();
            }
        }
    }

    /**
     * Returns a listener, identified by the given tag, that keeps the download button text in step
     * with the task; mGameInfo is non-null whenever it exists, since both places that register it
     * first require loaded game data.
     */
    private DownloadListener createDownloadListener(String tag) {
        return new DownloadListener(tag) {
            @Override
            public void onStart(Progress progress) {
                tv_download.setText(getS(R.string.dengdaizhong));
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onProgress(Progress progress) {
                if (progress != null) {
                    // With a known total size the percentage uses two decimals: 3,400,000 of
                    // 10,000,000 bytes gives "34.00%" and a bar value of 34. The switch below then
                    // replaces the text for waiting, paused, failed and finished states, so the
                    // percentage text remains only while loading.
                    if (progress.totalSize > 0) {
                        DecimalFormat nf = new DecimalFormat("0.00");
                        double progressF = Math.abs(progress.currentSize * 100.0 / progress.totalSize);
                        String rate = nf.format(progressF);
                        tv_download.setText(getS(R.string.download4) + " " + rate + "%" + getS(R.string.download5));
                        download_progress.setProgress(new Double(progressF).intValue());
                        download_progress.setVisibility(View.VISIBLE);

                        switch (progress.status) {
                            case Progress.NONE:
                            case Progress.WAITING: {
                                tv_download.setText(getS(R.string.download1));
                                break;
                            }
                            case Progress.PAUSE: {
                                tv_download.setText(getS(R.string.download2));
                                break;
                            }
                            case Progress.ERROR: {
                                tv_download.setText(getS(R.string.download3));
                                break;
                            }
                            case Progress.FINISH: {
                                tv_download.setText(getS(R.string.yiwancheng));
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    } else {
                        // An unknown or zero total size shows a fixed text and leaves the bar
                        // untouched.
                        tv_download.setText(getS(R.string.download0));
                    }
                }
            }

            @Override
            public void onFinish(File file, Progress progress) {
                // The install text is shown first; if the file is missing nothing else happens.
                tv_download.setText(getS(R.string.lijianzhuang));
                if (file != null && file.exists() && file.isFile()) {
                    String filePath = ApkInstaller.getApkPackageName(App.instance, file.getAbsolutePath());
                    // When the APK's package is already installed the button switches to start
                    // game; otherwise split APKs go to the split installer and others to the
                    // normal installer.
                    if (ApkInstaller.isInstalled(App.instance, filePath)) {
                        tv_download.setText(getS(R.string.kaishiyouxi));
                    } else {
                        if (mGameInfo.getNeed_split_apk() == 1) {
                            ApkInstaller.installSplit(App.instance, file);
                        } else {
                            ApkInstaller.install(App.instance, file);
                        }
                    }
                }
            }

            @Override
            public void onError(Progress progress) {
                // Failure and removal only change the text; the task stays under its key for the
                // next click.
                tv_download.setText(getS(R.string.download3));
            }

            @Override
            public void onRemove(Progress progress) {
                tv_download.setText(getS(R.string.lijixiazai));
            }
        };
    }

    /**
     * Turns a click into the next action for the current status: none or paused starts, error
     * restarts, waiting or loading pauses, and finished launches or installs. The text set here is
     * immediate feedback that the registered listener later replaces.
     */
    private void handleDownloadTask(DownloadTask task) {
        switch (task.progress.status) {
            case Progress.NONE:
            case Progress.PAUSE: {
                task.start();
                tv_download.setText(getS(R.string.paiduizhong));
                break;
            }
            case Progress.ERROR: {
                task.restart();
                tv_download.setText(getS(R.string.chongshizhong));
                break;
            }
            case Progress.WAITING:
            case Progress.LOADING: {
                task.pause();
                tv_download.setText(getS(R.string.zantingzhong));
                break;
            }
            case Progress.FINISH: {
                // A finished task with an empty file path does nothing; a path whose file no
                // longer exists restarts the download.
                String filePath = task.progress.filePath;
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists() && file.isFile()) {
                        String packageName = ApkInstaller.getApkPackageName(App.instance, filePath);
                        // An already installed package is launched, otherwise the APK is installed
                        // with the split or single installer according to need_split_apk.
                        if (ApkInstaller.isInstalled(App.instance, packageName)) {
                            ApkInstaller.launch(App.instance, packageName);
                        } else {
                            if (mGameInfo.getNeed_split_apk() == 1) {
                                ApkInstaller.installSplit(App.instance, new File(filePath));
                            } else {
                                ApkInstaller.install(App.instance, new File(filePath));
                            }
                        }
                    } else {
                        task.restart();
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * On success this replaces mGameInfo and gameType, rebinds the header and rebuilds all three
     * content adapters from scratch. The detail list is ordered: description, welfare if it has
     * content, rebate if either rebate text exists, server list, liked games if any, then a
     * no-more footer. onAfter always shows the success state and stops the refresh spinner, even
     * after an error.
     */
    private void loadGameDetail() {
        if (mViewModel == null) return;
        mViewModel.getGameDetail(gameId, new BaseCallback<GameDataVo>() {
            @Override
            public void onSuccess(GameDataVo vo) {
                if (vo != null) {
                    if (vo.isStateOK()) {
                        GameInfoVo data = vo.getData();
                        if (data != null) {
                            mGameInfo = data;
                            // The server's game type replaces the value from the arguments, so
                            // later binders and download clicks use it.
                            gameType = mGameInfo.getGame_type();
                            bindGameInfo();
                            bindPlayAndQuestionInfo();
                            // Each adapter is cleared before filling because this runs again on
                            // resume, refresh and re-login; without it sections would repeat.
                            mDetailAdapter.clear();
                            mDetailAdapter.addData(mGameInfo.getGameDesVo());
                            if (!TextUtils.isEmpty(mGameInfo.getBenefit_content())) {
                                mDetailAdapter.addData(mGameInfo.getGameWelfareVo());
                            }
                            if (!TextUtils.isEmpty(mGameInfo.getRebate_content())
                                    || !TextUtils.isEmpty(mGameInfo.getRebate_flash_content())) {
                                mDetailAdapter.addData(mGameInfo.getGameRebateVo());
                            }
                            GameActivityVo gameActivityVo = mGameInfo.getGameActivityVo();
                            activityAdapter.clear();
                            // A missing activity block or one with zero items shows the empty
                            // placeholder instead.
                            if (null == gameActivityVo || gameActivityVo.getItemCount() <= 0) {
                                EmptyDataVo emptyDataVo = new EmptyDataVo(R.mipmap.img_empty_data_1)
                                                .setLayout(1)
                                                .setPaddingTop(0);
                                activityAdapter.addData(emptyDataVo);
                            }else{
                                activityAdapter.addData(gameActivityVo);
                            }
                            activityAdapter.notifyDataSetChanged();
                            mDetailAdapter.addData(mGameInfo.getGameServerListVo());
                            cardAdapter.clear();
                            // The card page always holds exactly one list item built from the game
                            // data.
                            cardAdapter.addData(mGameInfo.getGameCardListVo());
                            cardAdapter.notifyDataSetChanged();
                            if (mGameInfo.getLike_game_list() != null && !mGameInfo.getLike_game_list().isEmpty()) {
                                mDetailAdapter.addData(mGameInfo.getGameLikeListVo());
                            }
                            mDetailAdapter.addData(new NoMoreDataVo());
                            mDetailAdapter.notifyDataSetChanged();
                            // Download state is rechecked now that the package name and game id
                            // are known.
                            checkDownloadState();
                            // A zero delay still runs the expansion on a later turn of the main
                            // thread's queue, after this callback and the adapter refreshes it
                            // scheduled.
                            delayExpandAppBar();
                        }
                    } else {
                        ToastT.error(_mActivity, vo.getMsg());
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                if (swipe_refresh_layout != null && swipe_refresh_layout.isRefreshing()) {
                    swipe_refresh_layout.setRefreshing(false);
                }
            }
        });
    }

    private void bindGameInfo() {
        if (mGameInfo == null)
            return;

        // The middle line is first made visible and then hidden below when either the size or the
        // summary is not shown.
        if (view_mid_line != null)
            view_mid_line.setVisibility(View.VISIBLE);


        String gameName = mGameInfo.getGamename();
        mGameName = gameName;
        setTitle(mGameName);

        ImageLoader.load(_mActivity, mGameInfo.getGameicon(), gameIconIV);
        if (tv_game_name != null)
            tv_game_name.setText(mGameInfo.getGamename());

        bindTopLabels();

        // The size gets an "M" suffix; it is hidden along with the middle line for type 3 games or
        // a size of zero.
        if (tv_game_size != null) {
            tv_game_size.setText(mGameInfo.getClient_size() + "M");
            if (gameType == 3 || mGameInfo.getClient_size() == 0f) {
                if (view_mid_line != null)
                    view_mid_line.setVisibility(View.GONE);
                tv_game_size.setVisibility(View.GONE);
            }
        }

        if (tv_game_intro != null) {
            tv_game_intro.setText(mGameInfo.getGame_summary());
            if (TextUtils.isEmpty(mGameInfo.getGame_summary())) {
                view_mid_line.setVisibility(View.GONE);
            }
        }

        if (tvTagDiscount != null) {
            // The flash discount replaces the normal discount text when is_flash is 1;
            // bindFlashAndCoupons may set it again for flash types 2 and 3.
            tvTagDiscount.setText(mGameInfo.getDiscount() + getS(R.string.zhe));
            if (mGameInfo.getIs_flash() == 1) {
                tvTagDiscount.setText(mGameInfo.getFlash_discount() + getS(R.string.zhe));
            }
        }
        updateDiscountVisibility();
        refreshLabels();
        // 更新收藏状态
        updateFavoriteView(mGameInfo.getIs_favorite() == 1);

        if (mGameInfo != null) {
            bindCommentCount();
        }

        bindFlashAndCoupons();
    }

    /**
     * Hides the badge for zero or negative counts and caps the shown number at 999, so 1500
     * displays "999".
     */
    private void bindCommentCount() {
        int commentCount = mGameInfo.getComment_count();
        if (commentCount <= 0) {
            tvCommentCount.setVisibility(View.GONE);
            return;
        }
        tvCommentCount.setVisibility(View.VISIBLE);
        if (commentCount > 999) {
            commentCount = 999;
        }
        tvCommentCount.setText("" + commentCount);
    }

    private void bindFlashAndCoupons() {
        // Binds the whole fragment layout to reach the included detail-info views.
        FragmentGameDetailInfoBinding binding = FragmentGameDetailInfoBinding.bind(mRootView);
        // Type 1 games and games with hide_discount_label set to 1 hide both discount rows.
        // Otherwise, a flash sale of type 2 shows the countdown row and type 3 shows the plain
        // discount row; other flash types and non-flash games leave the rows as they are.
        if (gameType == 1) {
            binding.detailInfoBinding.trDiscount1Row.setVisibility(View.GONE);
            binding.detailInfoBinding.trDiscount2Layout.setVisibility(View.GONE);
        } else {
            if (mGameInfo.getHide_discount_label() == 1) {
                binding.detailInfoBinding.trDiscount1Row.setVisibility(View.GONE);
                binding.detailInfoBinding.trDiscount2Layout.setVisibility(View.GONE);
            } else {
                if (mGameInfo.getIs_flash() == 1) {
                    if (mGameInfo.getFlash_type() == 2) {
                        binding.detailInfoBinding.trDiscount1Row.setVisibility(View.GONE);
                        binding.detailInfoBinding.trDiscount2Layout.setVisibility(View.VISIBLE);
                        binding.detailInfoBinding.tvDiscount2.setText(mGameInfo.getFlash_discount());

                        // Remaining time in milliseconds: the end time in seconds times 1000 minus
                        // now, so an end one hour away gives 3,600,000.
                        long timeInterL = (mGameInfo.getFlash_discount_endtimeL()) * 1000L - (System.currentTimeMillis());

                        binding.detailInfoBinding.countdownView.start(timeInterL);

                        tvTagDiscount.setText(mGameInfo.getFlash_discount() + getS(R.string.zhe));
                    } else if (mGameInfo.getFlash_type() == 3) {
                        binding.detailInfoBinding.trDiscount1Row.setVisibility(View.VISIBLE);
                        binding.detailInfoBinding.trDiscount2Layout.setVisibility(View.GONE);
                        binding.detailInfoBinding.tvDiscount1.setText("" + mGameInfo.getFlash_discount());

                        tvTagDiscount.setText(mGameInfo.getFlash_discount() + getS(R.string.zhe));
                    }
                }
            }
        }

        List<IntegralMallListVo.CouponInfoVo> coupon_list = mGameInfo.getCoupon_list();
        // Up to three coupon cards are filled from the first three coupons. Status 10 gets the
        // alternate label and background. Cards two and three are only touched when the list is
        // long enough, and an empty or null list hides the whole coupon row.
        if (coupon_list != null && coupon_list.size() > 0) {
            binding.detailInfoBinding.trCouponRow.setVisibility(View.VISIBLE);
            binding.detailInfoBinding.cl1Layout.setVisibility(View.VISIBLE);

            IntegralMallListVo.CouponInfoVo bean = coupon_list.get(0);

            binding.detailInfoBinding.cl1Layout.setEnabled(true);
            binding.detailInfoBinding.tvPrice1.setText("" + bean.getAmount());
            binding.detailInfoBinding.cl1Layout.setOnClickListener(this::onFirstCouponClick);
            binding.detailInfoBinding.tvInfo1.setText(bean.getUse_cdt_2());
            if (bean.getStatus() == 10) {
                binding.detailInfoBinding.tvGet1.setText(getS(R.string.yinlingnqu));
                binding.detailInfoBinding.cl1Layout.setBackgroundResource(R.drawable.bg_shape_recommend_coupon_2);
            } else {
                binding.detailInfoBinding.tvGet1.setText(getS(R.string.lingnqu));
                binding.detailInfoBinding.cl1Layout.setBackgroundResource(R.drawable.bg_shape_recommend_coupon_1);
            }

            if (coupon_list.size() > 1) {
                binding.detailInfoBinding.cl2Layout.setVisibility(View.VISIBLE);
                bean = coupon_list.get(1);
                binding.detailInfoBinding.cl2Layout.setEnabled(true);
                binding.detailInfoBinding.tvPrice2.setText("" + bean.getAmount());
                binding.detailInfoBinding.cl2Layout.setOnClickListener(this::onSecondCouponClick);
                binding.detailInfoBinding.tvInfo2.setText(bean.getUse_cdt_2());
                if (bean.getStatus() == 10) {
                    binding.detailInfoBinding.tvGet2.setText(getS(R.string.yinlingnqu));
                    binding.detailInfoBinding.cl2Layout.setBackgroundResource(R.drawable.bg_shape_recommend_coupon_2);
                } else {
                    binding.detailInfoBinding.tvGet2.setText(getS(R.string.lingnqu));
                    binding.detailInfoBinding.cl2Layout.setBackgroundResource(R.drawable.bg_shape_recommend_coupon_1);
                }
            }

            if (coupon_list.size() > 2) {
                binding.detailInfoBinding.cl3Layout.setVisibility(View.VISIBLE);
                bean = coupon_list.get(2);
                binding.detailInfoBinding.cl3Layout.setEnabled(true);
                binding.detailInfoBinding.tvPrice3.setText("" + bean.getAmount());
                binding.detailInfoBinding.cl3Layout.setOnClickListener(this::onThirdCouponClick);
                binding.detailInfoBinding.tvInfo3.setText(bean.getUse_cdt_2());
                if (bean.getStatus() == 10) {
                    binding.detailInfoBinding.tvGet3.setText(getS(R.string.yinlingnqu));
                    binding.detailInfoBinding.cl3Layout.setBackgroundResource(R.drawable.bg_shape_recommend_coupon_2);
                } else {
                    binding.detailInfoBinding.tvGet3.setText(getS(R.string.lingnqu));
                    binding.detailInfoBinding.cl3Layout.setBackgroundResource(R.drawable.bg_shape_recommend_coupon_1);
                }
            }
        } else {
            binding.detailInfoBinding.trCouponRow.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the coupon list for this game in a separate FragmentHolderActivity.
     */
    private void openCouponList() {
        FragmentHolderActivity.start(_mActivity, GameCouponListFragment.newInstance(gameId));
    }

    /**
     * Needs headerBinding from initCommentList and a loaded mGameInfo; loadGameDetail calls it
     * right after bindGameInfo.
     */
    private void bindPlayAndQuestionInfo() {
        if (mGameInfo.getPlay_count() == 0) {
            headerBinding.userCountPlayedGame.setText(getS(R.string.youxihaobuhaowanwenwendajiaba));
        } else {
            StringBuilder sb = new StringBuilder();
            String playCount = mGameInfo.getPlayCountStr();

            sb.append(getS(R.string.you3));
            int startIndex = sb.toString().length();
            sb.append(playCount);
            int endIndex = sb.toString().length();
            sb.append(getS(R.string.renwanguogaiyouxi));

            SpannableString spannableString = new SpannableString(sb.toString());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFA200"));
            spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            if (playCount.endsWith(getS(R.string.wan4))) {
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (17 * density));
                spannableString.setSpan(sizeSpan, startIndex, endIndex - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (17 * density));
                spannableString.setSpan(sizeSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            headerBinding.userCountPlayedGame.setText(getS(R.string.wanjiawendaqu));
        }

        int solveQuestionCount = mGameInfo.getAnswer_count();
        int questionCount = mGameInfo.getQuestion_count();

        // With questions present, both counts are formatted by ClipboardUtils.formatCount, placed
        // into a string resource and rendered with Html.fromHtml; with no questions a fixed prompt
        // is shown.
        if (questionCount == 0) {
            headerBinding.questionCountSolved.setText(getS(R.string.youxihaobuhaowanzenmewanganjingqingjiaodashenba));
        } else {
            String gameQaCountStr = ClipboardUtils.formatCount(questionCount);
            String gameAnswerCountStr = ClipboardUtils.formatCount(solveQuestionCount);
            String textMsg = _mActivity.getResources().getString(R.string.string_game_solved_count,
                    gameQaCountStr, gameAnswerCountStr);
            headerBinding.questionCountSolved.setText(Html.fromHtml(textMsg));
        }
    }

    /**
     * The discount tag shows only when the game type is not 1, the label is not hidden and the
     * discount is not exactly 10.0, so 6.5 shows it and 10.0 hides it.
     */
    private void updateDiscountVisibility() {
        tvTagDiscount.setVisibility(View.GONE);
        if (1 == gameType) {
            tvTagDiscount.setVisibility(View.GONE);
        } else {
            if (mGameInfo.getHide_discount_label() == 1) {
                tvTagDiscount.setVisibility(View.GONE);
            } else {
                boolean show = (mGameInfo.getDiscountF() != 10.0f);
                if (!show) {
                    tvTagDiscount.setVisibility(View.GONE);
                } else {
                    tvTagDiscount.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The only writer of isFavorite; if the button view is missing neither the view nor the field
     * changes. The icon and text both follow the given state.
     */
    private void updateFavoriteView(boolean isFavorite) {
        if (tv_game_detail_favorite != null) {
            this.isFavorite = isFavorite;
            @DrawableRes
            int drawId = (isFavorite) ? R.mipmap.ic_game_favorite_2 :
                    R.mipmap.ic_game_favorite_1;
            tv_game_detail_favorite.setCompoundDrawablesWithIntrinsicBounds(null,
                    _mActivity.getResources().getDrawable(drawId),
                    null,
                    null);
            tv_game_detail_favorite.setText(getS(this.isFavorite ? R.string.yishoucang : R.string.shoucang));
        }
    }

    /**
     * Joins the top label names with " · " and cuts the trailing three-character separator, so
     * "RPG" and "Card" give "RPG · Card" and an empty list gives an empty string.
     */
    private void bindTopLabels() {
        StringBuilder sbTags = new StringBuilder();
        for(int i = 0;i<mGameInfo.getTop_labels().size();i++){
            sbTags.append(mGameInfo.getTop_labels().get(i).getLabel_name());
            sbTags.append(" · ");
        }
        tvGameType.setText(sbTags.length() >= 3 ? sbTags.toString().substring(0,sbTags.length()-3) : "");
    }

    /**
     * Only type 1 games show the label cloud; old label views are removed first so rebinding does
     * not stack them, and each label gets a 3 dp right margin.
     */
    private void refreshLabels() {
        if (gameType == 1) {
            flexbox_layout.removeAllViews();
            if (fl_cloud_layout == null || flexbox_layout == null) {
                return;
            }
            if (mGameInfo.getGame_labels() != null && mGameInfo.getGame_labels().size() > 0) {
                fl_cloud_layout.setVisibility(View.VISIBLE);
                for (int i = 0; i < mGameInfo.getGame_labels().size(); i++) {
                    View labelView = createLabelView(mGameInfo.getGame_labels().get(i));
                    FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                            FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins((int) (0f * density), (int) (0f * density), (int) (3f * density), (int) (0f * density));
                    flexbox_layout.addView(labelView, lp);
                }
            } else {
                fl_cloud_layout.setVisibility(View.GONE);
            }
        } else {
            fl_cloud_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a 16 dp high label with 10 sp text colored from bgcolor. The background prefixes the
     * color with alpha "1A", so "#FF5400" becomes "#1AFF5400", about 10 percent opacity. If the
     * color cannot be parsed, each part falls back to the opaque main color separately.
     */
    private View createLabelView(GameInfoVo.GameLabelsBean bean) {
        TextView textView = new TextView(_mActivity);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setText(bean.getLabel_name());

        GradientDrawable gradientDrawable = new GradientDrawable();

        try {
            textView.setTextColor(Color.parseColor(bean.getBgcolor()));
        } catch (Exception e) {
            e.printStackTrace();
            textView.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_main));
        }
        try {
            gradientDrawable.setColor(Color.parseColor(bean.getBgcolor().replace("#", "#1A")));
        } catch (Exception e) {
            e.printStackTrace();
            gradientDrawable.setColor(ContextCompat.getColor(_mActivity, R.color.color_main));
        }
        gradientDrawable.setCornerRadius(1 * density);
        textView.setPadding((int) (1 * density),
                (int) (1 * density),
                (int) (1 * density),
                (int) (1 * density));

        textView.setBackgroundDrawable(gradientDrawable);
        int childContentSizeInSp = 10;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, childContentSizeInSp);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) (16f * density));
        textView.setLayoutParams(lp);
        return textView;
    }

    /**
     * The from value passes through to the server: 1 from the favorite button, 2 from a download
     * click. Success updates both the button and mGameInfo, so later download clicks do not
     * favorite again. Toasts appear only when alertMsg is true.
     */
    private void requestFavorite(boolean alertMsg, int gameid, int from) {
        if (mViewModel == null) return;
        isNeedAlertFavorite = alertMsg;
        mViewModel.favoriteGame(gameid, from, new BaseCallback() {
            @Override
            public void onSuccess(BaseVo vo) {
                if (vo != null) {
                    if (vo.isStateOK()) {
                        updateFavoriteView(true);
                        if (mGameInfo != null) {
                            mGameInfo.setIs_favorite(1);
                        }
                        if (isNeedAlertFavorite) {
                            ToastT.success(_mActivity, R.string.string_game_favorite_success);
                        }
                    } else {
                        if (isNeedAlertFavorite) {
                            ToastT.error(_mActivity, vo.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * Unlike requestFavorite, both the success and the error outcome always show a toast.
     */
    private void cancelFavorite(int gameid) {
        if (mViewModel == null) return;
        mViewModel.cancelFavoriteGame(gameid, new BaseCallback() {
            @Override
            public void onSuccess(BaseVo vo) {
                if (vo != null) {
                    if (vo.isStateOK()) {
                        updateFavoriteView(false);
                        if (mGameInfo != null) {
                            mGameInfo.setIs_favorite(0);
                        }
                        ToastT.success(_mActivity, R.string.string_game_cancel_favorite_success);
                    } else {
                        ToastT.error(_mActivity, vo.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Defers expandAppBar through the app bar's message queue.
     */
    private void delayExpandAppBar() {

        appBarLayout.postDelayed(this::expandAppBar, 0);
    }


    @Override
    public void onEvent(EventCenter event) {
        super.onEvent(event);
        // Event 20020 shows the download-manager dot and 20021 hides it; 20030, checked
        // separately, re-runs the download state check.
        if (event.getEventCode() == 20020) {
            if (view_download_tip != null) {
                view_download_tip.setVisibility(View.VISIBLE);
            }
        } else if (event.getEventCode() == 20021) {
            if (view_download_tip != null) {
                view_download_tip.setVisibility(View.GONE);
            }
        }
        if (event.getEventCode() == 20030) {
            checkDownloadState();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again re-attaches the download listener and refreshes the button.
        if (!hidden) {
            checkDownloadState();
        }
    }

    @Override
    protected void onUserReLogin() {
        // After a new login the detail is fetched again and the download state rechecked.
        super.onUserReLogin();
        loadGameDetail();
        checkDownloadState();
    }

    @Override
    public void setInviteData(InviteDataVo.DataBean dataBean) {
        super.setInviteData(dataBean);
    }

    @Override
    public void onShareSuccess() {
        // A completed share is reported to the server with the value 1.
        super.onShareSuccess();
        if (mViewModel == null) return;
        mViewModel.reportShare(1);
    }

    /**
     * Fetches a card for this game and shows it through the search-card dialog; requestCardInfo
     * below follows the same flow with a different request and the plain card dialog. Errors toast
     * the server message, and a null response or null data shows nothing.
     */
    public void requestCardInfoSecure(int id) {
        if (mViewModel == null) return;
        mViewModel.getCardInfoSecure(gameId, id, new BaseCallback<GetCardInfoVo>() {
            @Override
            public void onSuccess(GetCardInfoVo vo) {
                if (vo != null) {
                    if (vo.isStateOK()) {
                        if (vo.getData() != null) {
                            if (jcodeHelper == null) {
                                jcodeHelper = new GiftCardDialogHelper(GameDetailInfoFragment.this);
                            }
                            jcodeHelper.showSearchCardDialog(vo.getData().getCard(), isFromSDK, SDKPackageName);
                        }
                    } else {
                        ToastT.error(_mActivity, vo.getMsg());
                    }
                }
            }
        });


    }
    /**
     * Same flow as requestCardInfoSecure, ending in showCardDialog.
     */
    public void requestCardInfo(int id) {
        if (mViewModel == null) return;
        mViewModel.getCardInfo(gameId, id, new BaseCallback<GetCardInfoVo>() {
            @Override
            public void onSuccess(GetCardInfoVo vo) {
                if (vo != null) {
                    if (vo.isStateOK()) {
                        if (vo.getData() != null) {
                            if (jcodeHelper == null) {
                                jcodeHelper = new GiftCardDialogHelper(GameDetailInfoFragment.this);
                            }
                            jcodeHelper.showCardDialog(vo.getData().getCard(), isFromSDK, SDKPackageName);
                        }
                    } else {
                        ToastT.error(_mActivity, vo.getMsg());
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStateRefresh() {
        // A state refresh from the base class reloads both the detail and the first comment page.
        super.onStateRefresh();
        reloadData();
    }

    /**
     * The page is reset to 1 before loadComments so the no-more flag is cleared and the first page
     * replaces the existing comments.
     */
    private void reloadData() {
        loadGameDetail();
        pageIndex = 1;
        loadComments();
    }

    @Override
    public void onStop() {
        // Clears the shared DownloadHelper instance each time the fragment stops.
        super.onStop();
        DownloadHelper.INSTANCE.clear();
    }
}
