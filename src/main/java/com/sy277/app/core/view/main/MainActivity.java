/*
 * Keeps one fragment per bottom-bar button in the tabs array, which initView fills from the
 * fragment manager and showTab fills lazily, hiding the old tab and showing the new one whenever
 * the radio group's checked button changes. Once data loads, three server requests run as a chain:
 * each step's success, failure or dialog close starts the next step, so the pop-ups never overlap.
 * The comment sheet, the like call and the reply call share one lazily made GameViewModel and the
 * adapter of the sheet opened last, which like and reply update in place.
 */
package com.sy277.app.core.view.main;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd91wan.lysy.R;
import com.google.gson.Gson;
import com.sy277.app.base.BaseActivity;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.community.CommunityInfoVo;
import com.sy277.app.core.data.model.community.comment.CommentInfoVo;
import com.sy277.app.core.data.model.community.comment.CommentListVo;
import com.sy277.app.core.data.model.pop.PopItemVo;
import com.sy277.app.core.data.model.pop.PopVo;
import com.sy277.app.core.data.model.splash.SplashVo;
import com.sy277.app.core.data.model.user.NewUserCouponVo;
import com.sy277.app.core.dialog.FullScreenNewUserCouponDialog;
import com.sy277.app.core.view.community.task.TaskCenterFragment;
import com.sy277.app.core.inner.OnBaseCallback;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.ui.dialog.CustomDialog;
import com.sy277.app.core.vm.game.GameViewModel;
import com.sy277.app.core.vm.main.MainViewModel;
import com.sy277.app.databinding.BottomSheetCommentBinding;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app1.core.view.dlg.MainDialogHelper;
import com.sy277.app1.core.view.dlg.OldUserBackDlgHelper;
import com.sy277.app1.core.view.me.MeFragment;
import com.sy277.app1.model.main.OldUserBackVo;
import com.sy277.v21.ui.NewFindFragment;
import com.sy277.v21.data.VideoItemBean;
import com.sy277.v21.ui.VideoFragment;
import com.sy277.v21.ui.holder.MainNewCommentItemHolder;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.pay.callback.BaseCallback;
import cache.CacheStore;
import storage.AppStorage;

/**
 * The main screen: a bottom bar of four tabs (home, find, video, me) with the task centre in its
 * middle, each showing one top-level fragment. After start it shows the server's pop-ups one
 * after the other: the app pop, the new-user coupons, then the old-user-back reward. The video tab
 * opens the comments of a video's game in a sheet here.
 */
public class MainActivity extends BaseActivity<MainViewModel> {

    /**
     * Bar buttons in bar order; the same index picks the fragment in createTab.
     */
    private static final int[] TAB_BUTTONS = {R.id.rb_main_1, R.id.rb_main_2, R.id.rb_main_center, R.id.rb_main_3, R.id.rb_main_4};
    /**
     * Index of the home button in TAB_BUTTONS and of MainFragment in createTab.
     */
    private static final int TAB_HOME = 0;

    /**
     * Slot i holds the fragment for TAB_BUTTONS[i], or null until that tab is first shown.
     */
    private final Fragment[] tabs = new Fragment[TAB_BUTTONS.length];
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new MainFragment();
            case 1:
                return new NewFindFragment();
            case 2:
                return new TaskCenterFragment();
            case 3:
                return new VideoFragment();
            default:
                return new MeFragment();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < tabs.length; i++) {
            // After a recreation the fragment manager has put the tabs back; they are found by tag.
            tabs[i] = fm.findFragmentByTag("main_tab_" + i);
        }
        // The listener is set before the home button is checked below, so that first check already
        // runs showTab(0).
        RadioGroup tabGroup = findViewById(R.id.rg_main);
        setupTabButtons();
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked view id back to its index; for example the centre button, third in
            // TAB_BUTTONS, gives index 2 and the task centre.
            for (int i = 0; i < TAB_BUTTONS.length; i++) {
                if (TAB_BUTTONS[i] == checkedId) showTab(i);
            }
        });
        ((RadioButton) findViewById(TAB_BUTTONS[TAB_HOME])).setChecked(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showAppPop();
    }

    /**
     * Adds a tab's fragment the first time it is chosen and hides the one shown before, so each
     * tab keeps its state while another is shown.
     */
    private void showTab(int index) {
        // Checking the button of the tab already shown does nothing.
        if (index == currentTab) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hiding rather than removing keeps the old fragment and its views alive.
        if (currentTab >= 0 && tabs[currentTab] != null) ft.hide(tabs[currentTab]);
        // The tag given here is the one initView looks up after a recreation, so a restored
        // fragment is shown again instead of being added twice.
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            ft.add(R.id.fl_container, tabs[index], "main_tab_" + index);
        } else {
            ft.show(tabs[index]);
        }
        // Commits even after the activity's state is saved; such a change may then be lost if the
        // activity is restored.
        ft.commitAllowingStateLoss();
        currentTab = index;
    }

    /**
     * Shows the home tab on the page of the given game type (1 BT, 2 discount, 3 H5, 4 single),
     * in the order the home page's frame list gave its pages.
     */
    public void selectGameTab(int gameType) {
        ((RadioButton) findViewById(TAB_BUTTONS[TAB_HOME])).setChecked(true);
        // Runs the transaction the check above just committed now, so a home fragment added for
        // the first time is attached before its view is read.
        getSupportFragmentManager().executePendingTransactions();
        Fragment home = tabs[TAB_HOME];
        // Without the home fragment's view there is no pager to move, so the call has no effect.
        if (home == null || home.getView() == null) return;
        androidx.viewpager.widget.ViewPager pager = home.getView().findViewById(R.id.view_pager);
        List<Integer> frame = null;
        try {
            // The frame list is a JSON array of game types cached by the home page; a missing or
            // bad value leaves frame null.
            frame = new Gson().fromJson(CacheStore.fromContext(this).getString("APP_MAIN_PAGE_FRAME_JSON_KEY"),
                    new com.google.gson.reflect.TypeToken<List<Integer>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The page is the game type's position in that list: with frame [1, 3, 2] and gameType 2,
        // page is 2; a type not in the list, or no list, gives -1 and the pager stays where it is.
        int page = frame != null ? frame.indexOf(gameType) : -1;
        if (pager != null && page >= 0) pager.setCurrentItem(page);
    }

    /**
     * The bar's icons come from the style the server sent at start (its images saved by the style
     * manager) when there is one, otherwise from the app's own icons.
     */
    private void setupTabButtons() {
        SplashVo.AppStyleVo.DataBean style = null;
        try {
            style = new Gson().fromJson(CacheStore.fromDir(AppStorage.getStyleDir(this)).getString("APP_STYLE_CONFIGS_JSON_KEY"),
                    SplashVo.AppStyleVo.DataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Styled icons are used only when the config parsed, has bottom-bar info, and the first
        // normal icon is in the cache; that one file stands for the whole set.
        boolean styled = style != null && style.getApp_bottom_info() != null
                && new File(mViewModel.buildCachePath(this, "ic_tab_main_1_normal.png")).exists();
        // App icons per button as {normal, selected}; the centre button uses the same icon for
        // both states.
        int[][] icons = {{R.mipmap.ic_tab_home1, R.mipmap.ic_tab_home2}, {R.mipmap.ic_tab_game1, R.mipmap.ic_tab_game2},
                {R.mipmap.ic_tab_mid, R.mipmap.ic_tab_mid}, {R.mipmap.ic_tab_store1, R.mipmap.ic_tab_store2},
                {R.mipmap.ic_tab_me1, R.mipmap.ic_tab_me2}};
        int normal = ContextCompat.getColor(this, R.color.c9);
        int selected = ContextCompat.getColor(this, R.color.colorPrimary);
        for (int i = 0; i < TAB_BUTTONS.length; i++) {
            RadioButton rb = findViewById(TAB_BUTTONS[i]);
            mViewModel.setButtonTextColors(rb, normal, selected);
            // The centre button also needs its own cached image, and uses it for both states.
            if (i == 2) {
                if (styled && new File(mViewModel.buildCachePath(this, "ic_main_center_tab.png")).exists()) {
                    mViewModel.setImageStateDrawables(this, rb, "ic_main_center_tab.png", "ic_main_center_tab.png");
                } else {
                    mViewModel.setResourceStateDrawables(this, rb, icons[i][0], icons[i][1]);
                }
            } else if (styled) {
                // Cached icon files are numbered 1 to 4 around the centre, so index 0 gives 1, 1
                // gives 2, 3 gives 3 and 4 gives 4.
                int n = i < 2 ? i + 1 : i;
                mViewModel.setImageStateDrawables(this, rb, "ic_tab_main_" + n + "_normal.png", "ic_tab_main_" + n + "_select.png");
            } else {
                mViewModel.setResourceStateDrawables(this, rb, icons[i][0], icons[i][1]);
            }
        }
    }

    /**
     * The first item of the app pop; "always" items show at every start, others once per picture.
     */
    private void showAppPop() {
        // First step of the pop-up chain; every way out of it leads to showNewUserCoupons.
        mViewModel.requestAppPop(new BaseCallback<PopVo>() {
            @Override
            public void onSuccess(PopVo data) {
                // An empty, failed or missing list skips the pop and goes straight to the coupons.
                if (data != null && data.isStateOK() && data.getData() != null
                        && data.getData().getList() != null && !data.getData().getList().isEmpty()) {
                    PopItemVo item = data.getData().getList().get(0);
                    // The key holds the picture, so a pop with a new picture counts as unseen.
                    String key = "APP_POP_SHOWN_" + item.getPic();
                    // Items of type "always" skip the shown check and appear at every start.
                    if ("always".equals(item.getShow_time_type()) || !MMKV.defaultMMKV().decodeBool(key, false)) {
                        // Marked as shown before the dialog opens, so a pop counts as seen even if
                        // the app closes while it is showing.
                        MMKV.defaultMMKV().encode(key, true);
                        // The coupon step runs from the dialog helper's callback, once the pop is
                        // done; the lambda returns null because the helper's callback must return
                        // a value.
                        new MainDialogHelper().showDialog(MainActivity.this, item, () -> {
                            showNewUserCoupons();
                            return null;
                        });
                        // Returns so the coupons are not requested a second time; the dialog's
                        // callback will start them.
                        return;
                    }
                }
                // Reached when there is no pop or it was already shown.
                showNewUserCoupons();
            }

            @Override
            public void onFailure(String msg) {
                // A failed pop request does not stop the chain.
                showNewUserCoupons();
            }
        });
    }

    /**
     * Skipped once the user ticked "don't show again" in the coupon dialog.
     */
    private void showNewUserCoupons() {
        // The flag is read from MMKV's default store; when set, no coupon request is made at all.
        if (MMKV.defaultMMKV().decodeBool("NOT_SHOW_NEW_USER_DIALOG", false)) {
            showOldUserBack();
            return;
        }
        mViewModel.requestNewUserCoupon(new BaseCallback<NewUserCouponVo>() {
            @Override
            public void onSuccess(NewUserCouponVo data) {
                if (data != null && data.isStateOK() && data.getData() != null
                        && data.getData().getCoupon_list() != null && !data.getData().getCoupon_list().isEmpty()) {
                    // The dialog's action checks the fifth button, the me tab.
                    FullScreenNewUserCouponDialog dialog = new FullScreenNewUserCouponDialog(MainActivity.this,
                            data.getData().getCoupon_list(), () -> ((RadioButton) findViewById(TAB_BUTTONS[4])).setChecked(true));
                    // The next step runs on dismiss, however the coupon dialog was closed.
                    dialog.setOnDismissListener(d -> showOldUserBack());
                    dialog.show();
                } else {
                    showOldUserBack();
                }
            }

            @Override
            public void onFailure(String msg) {
                showOldUserBack();
            }
        });
    }

    /**
     * The recall reward of a returning user; its button claims the reward of that record.
     */
    private void showOldUserBack() {
        mViewModel.requestOldUserBack(new BaseCallback<OldUserBackVo>() {
            @Override
            public void onSuccess(OldUserBackVo data) {
                // Shows only when the server returns a record id, which the claim below needs;
                // this is the last step of the chain.
                if (data != null && data.isStateOK() && data.getData() != null
                        && !TextUtils.isEmpty(data.getData().getMt_record_id())) {
                    OldUserBackVo.DataBean bean = data.getData();
                    new OldUserBackDlgHelper().showDlg(MainActivity.this, bean, () -> {
                        // Claims with the record id of the bean the dialog showed.
                        mViewModel.receiveOldUserReward(bean.getMt_record_id());
                        return null;
                    });
                }
            }
        });
    }

    /**
     * Made on first use by gameViewModel(), not at start.
     */
    private GameViewModel gameViewModel;
    /**
     * Replaced each time a sheet opens; setCommentLike and setCommentReply refresh whichever sheet
     * was opened last.
     */
    private BaseRecyclerAdapter commentAdapter;

    private GameViewModel gameViewModel() {
        if (gameViewModel == null) {
            // Scoped to this activity, so later calls get the same instance back from the
            // provider.
            gameViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                    .get(GameViewModel.class);
        }
        return gameViewModel;
    }

    /**
     * The comments of the video's game in a sheet over the video tab; each comment can be liked
     * or replied to from its row.
     */
    public void showCommentDialog(VideoItemBean game) {
        // With no game id there is nothing to ask comments for, so no sheet opens.
        if (game == null || game.getGameid() == null) return;
        BottomSheetCommentBinding vb = BottomSheetCommentBinding.inflate(LayoutInflater.from(this));
        CustomDialog dialog = new CustomDialog(this, vb.getRoot(), -1, -2, Gravity.BOTTOM);
        // Rows are CommentInfoVo.DataBean items; their holder gets this activity and so can call
        // setCommentLike and setCommentReply.
        commentAdapter = new BaseRecyclerAdapter.AdapterBuilder()
                .register(CommentInfoVo.DataBean.class, new MainNewCommentItemHolder(this)).build();
        vb.xRlv.setLayoutManager(new LinearLayoutManager(this));
        vb.xRlv.setAdapter(commentAdapter);
        // The sheet only ever shows one page, so pull-to-refresh is turned off.
        vb.xRlv.setPullRefreshEnabled(false);
        vb.close.setOnClickListener(v -> dialog.dismiss());
        // A null comment count shows as 0 before the title text.
        vb.tv.setText((game.getComment_count() == null ? 0 : game.getComment_count()) + getS(R.string.tiaopinglun));
        // Asks for page 1 with 20 comments; no further pages are loaded in the sheet.
        gameViewModel().getCommentListData(game.getGameid(), 1, 20, new OnBaseCallback<CommentListVo>() {
            @Override
            public void onSuccess(CommentListVo data) {
                if (data != null && data.isStateOK() && data.getData() != null) {
                    // Replaces whatever the adapter held with a copy of the returned list.
                    commentAdapter.clear();
                    commentAdapter.addAll(new ArrayList<>(data.getData()));
                    commentAdapter.notifyDataSetChanged();
                }
            }
        });
        // The sheet opens at once; rows appear when the request answers.
        dialog.show();
    }

    /** Likes a comment of the sheet; the row shows it at once when the server took it. */
    public void setCommentLike(int cid, CommentInfoVo.DataBean p) {
        gameViewModel().setCommentLike(cid, new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                // A failed like leaves the row as it was and shows the server's message.
                if (data.isStateOK()) {
                    // The row is changed only when its id is the liked one.
                    if (p.getCid() == cid) {
                        p.setMe_like(1);
                        // The count is raised locally instead of reloading, so 7 likes show as 8.
                        p.setLike_count(p.getLike_count() + 1);
                        if (commentAdapter != null) commentAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastT.error(MainActivity.this, data.getMsg());
                }
            }
        });
    }

    /** Sends a reply to a comment of the sheet and adds it on top of that comment's replies. */
    public void setCommentReply(Dialog mDialog, View clickView, String strContent, String rid, int cid, CommentInfoVo.DataBean p) {
        gameViewModel().setCommentReply(cid, strContent, rid, new OnBaseCallback<BaseVo>() {
            @Override
            public void onBefore() {
                // The send button is off while the request runs, so one tap sends one reply.
                clickView.setEnabled(false);
            }

            @Override
            public void onAfter() {
                // Turned back on whether the request succeeded or failed.
                clickView.setEnabled(true);
            }

            @Override
            public void onSuccess(BaseVo data) {
                if (data == null) return;
                if (!data.isStateOK()) {
                    ToastT.error(MainActivity.this, data.getMsg());
                    return;
                }
                // Closes the input dialog only on success, so a failed reply keeps the typed text.
                if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
                ToastT.success(MainActivity.this, getS(R.string.huifuchenggong));
                // The local reply is built from the logged-in user's info, so it is added only
                // then.
                if (p.getCid() == cid && UserInfoModel.getInstance().isLogined()) {
                    CommentInfoVo.ReplyInfoVo reply = new CommentInfoVo.ReplyInfoVo();
                    reply.setCid(cid);
                    reply.setContent(strContent);
                    reply.setUid(UserInfoModel.getInstance().getUserInfo().getUid());
                    CommunityInfoVo user = new CommunityInfoVo();
                    user.setUser_id(UserInfoModel.getInstance().getUserInfo().getUid());
                    user.setUser_nickname(UserInfoModel.getInstance().getUserInfo().getUser_nickname());
                    user.setUser_icon(UserInfoModel.getInstance().getUserInfo().getUser_icon());
                    reply.setCommunity_info(user);
                    // Counts up locally, for example 3 replies become 4.
                    p.setReply_count(p.getReply_count() + 1);
                    // A comment with no replies yet gets a new list before the reply is added.
                    if (p.getReply_list() == null) p.setReply_list(new ArrayList<>());
                    // Index 0 puts the new reply first, above the replies loaded from the server.
                    p.getReply_list().add(0, reply);
                    if (commentAdapter != null) commentAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
