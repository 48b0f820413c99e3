/*
 * Turns a jump description, given as a JSON string or an already parsed bean, into navigation. The
 * bean's page_type chooses the target, and its optional param supplies ids, URLs or share content.
 * Most targets are fragments opened through FragmentHolderActivity from the held activity; others
 * go to the in-app browser, the system browser, a VIP screen or a share dialog. Several targets
 * require login first, and a login check can only pass when the activity is a BaseActivity. The
 * fragment given to the second constructor is used only on the share-only invite path, and
 * jumpAuditAction is a smaller dispatcher covering game lists and game details.
 */
package com.sy277.app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.event.LiveBus;
import com.orhanobut.logger.Logger;
import com.sy277.app.base.BaseActivity;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.config.Constants;
import com.sy277.app.config.InviteConfig;
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.sy277.app.core.ui.dialog.CommonDialog;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.browser.BrowserActivity;
import com.sy277.app.core.view.classification.GameCenterFragment;
import com.sy277.app.core.view.game.GameDetailInfoFragment;
import com.sy277.app.core.view.invite.InviteFriendFragment;
import com.sy277.app.core.view.kefu.FeedBackFragment;
import com.sy277.app.core.view.kefu.NewKeFuCenterFragment;
import com.sy277.app.core.view.main.GameCollectionListFragment;
import com.sy277.app.core.view.pay.RechargeFragment;
import com.sy277.app.core.view.strategy.DiscountStrategyFragment;
import com.sy277.app.core.view.transfer.TransferMainFragment;
import com.sy277.app.core.view.tryplay.TryGameDetailFragment;
import com.sy277.app.core.view.tryplay.TryGamePlayListFragment;
import com.sy277.app.core.view.user.CertificationFragment;
import com.sy277.app.core.view.user.welfare.GameWelfareFragment;
import com.sy277.app.core.view.user.welfare.MyCouponsListFragment;
import com.sy277.app.core.vm.BaseViewModel;
import app.qrcode.ShareDialogHelper;
import com.sy277.app1.core.view.game.GameGuideInfoFragment;
import com.sy277.app1.core.view.game.GameGuideListFragment;
import com.sy277.app1.core.view.rebate.AutoRebateFragment;
import com.sy277.jp.JPPlusActivity;

import java.lang.reflect.Type;

/**
 * activity跳转
 */
public class AppJumpAction {
    /**
     * Host activity used for login checks and for launching every target; when it is null,
     * checkLogin returns false.
     */
    private Activity _mActivity;

    public AppJumpAction(Activity _mActivity) {
        this._mActivity = _mActivity;
    }

    public AppJumpAction(Activity _mActivity, BaseFragment fragment) {
        this._mActivity = _mActivity;
        this.mBaseFragment = fragment;
    }

    /**
     * Parses the JSON with Gson into AppBaseJumpInfoBean and dispatches it. Malformed JSON, or any
     * exception thrown during the jump, is caught and printed, so a bad payload leaves the user
     * where they are. A null parse result, such as from empty input, is ignored.
     */
    public void jumpAction(String json) {
        try {
            Type type = new TypeToken<AppBaseJumpInfoBean>() {
            }.getType();
            AppBaseJumpInfoBean bean = new Gson().fromJson(json, type);
            if (bean != null)
                this.jumpAction(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns silently when the bean or its page_type is null, logs the bean as JSON, then
     * switches on page_type. Unknown types and mainpage do nothing. Some cases return early when
     * param is null, while others tolerate a missing param.
     */
    public void jumpAction(AppBaseJumpInfoBean bean) {
        if (bean == null) return;
        if (bean.getPage_type() == null) return;
        Logger.json(new Gson().toJson(bean));
        AppBaseJumpInfoBean.ParamBean param = bean.getParam();
        switch (bean.getPage_type()) {
            case "mainpage":
                // mainpage 首页
                break;
            case "kefu":
                // kefu 客服列表页面
                startFragment(new NewKeFuCenterFragment());
                break;
            case "appopinion":
                // appopinion 意见反馈
                if (checkLogin()) {
                    startFragment(new FeedBackFragment());
                }
                break;
            case "gonglv":
                // gonglv 充值攻略列表
                startFragment(new DiscountStrategyFragment());
                break;
            case "gameinfo":
                // gameinfo 游戏详情
                if (param != null) {
                    // Without param this case does nothing; the game id and type are passed
                    // straight through to the detail fragment.
                    goGameDetail(param.getGameid(), param.getGame_type());
                }
                break;
            case "favorite_game":
                // favorite_game 游戏收藏（礼包fragment）
                if (checkLogin()) {
                    // favorite_game and card_record open the same fragment and differ only in the
                    // index passed to newInstance: 0 here, 1 below.
                    startFragment(GameWelfareFragment.newInstance(0));
                }
                break;
            case "card_record":
                // card_record 点卡（礼包fragment）
                if (checkLogin()) {
                    startFragment(GameWelfareFragment.newInstance(1));
                }
                break;
            case "coupon_record":
                // coupon_record 代金券（fragment）
                if (checkLogin()) {
                    startFragment(new MyCouponsListFragment());
                }
                break;
            case "gold":
                // gold 我的钻石（fragment）
                if (checkLogin()) {
                    startFragment(RechargeFragment.Companion.newInstanceWithTitle(true));
                }
                break;
            case "inivite":
                // inivite 邀请好友
                if (checkLogin()) {
                    // In share-only mode (invite_type == 1), share data is requested through the
                    // fragment's view model instead of opening the invite page. If no fragment was
                    // supplied, nothing happens.
                    if(InviteConfig.isJustShare()) {
                        getInviteData();
                    }else{
                        startFragment(new InviteFriendFragment());
                    }
                }
                break;
            case "reward":
                // reward 自动返利
                if (param == null) return;
                // param is only checked for null here and is not read; a missing param ends the
                // whole jump before the login check runs.
                if (checkLogin()) {
                    startFragment(new AutoRebateFragment());
                }
                break;
            case "gamelist":
                // gamelist 游戏集
                if (param != null) {
                    try {
                        // game_list_id is converted to text and parsed, so "12" opens list 12,
                        // while a value that is not a whole number throws and is caught below,
                        // skipping the jump.
                        startFragment(GameCollectionListFragment.newInstance(Integer.parseInt(String.valueOf(param.getGame_list_id()))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "user_cert":
                // user_cert 用户认证
                if (checkLogin()) {
                    // When param is missing, -1 is passed as the page id.
                    startFragment(CertificationFragment.newInstance(param == null ? -1 : param.getPage_id()));
                }
                break;
            case "trial":
                // trial 游戏试玩
                if (param == null) return;
                try {
                    // trial_list 1 opens the trial list, and 0 opens a single trial whose id is
                    // parsed from trial_id. Any other value does nothing, and a non-numeric id is
                    // caught and ignored.
                    int trial_list = param.getTrial_list();
                    if (1 == trial_list) {
                        startFragment(TryGamePlayListFragment.newInstance());
                    } else if (0 == trial_list) {
                        startFragment(TryGameDetailFragment.newInstance(Integer.parseInt(param.getTrial_id())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "url":
                // url 打开内置浏览器
                if (param == null) return;
                // The in-app browser prefers target_url and falls back to browser_url, while
                // openBrowser below uses the reverse order. If both are empty, nothing opens.
                if (!TextUtils.isEmpty(param.getTarget_url())) {
                    BrowserActivity.start(_mActivity, param.getTarget_url());

                } else if (!TextUtils.isEmpty(param.getBrowser_url())) {
                    BrowserActivity.start(_mActivity, param.getBrowser_url());
                }
                break;
            case "gamecenter":
                // gamecenter 游戏中心
                startFragment(new GameCenterFragment());
                break;
            case "login":
                // login 登录
                checkLogin();
                break;
            case "transfer":
                // transfer 转游
                if (checkLogin()) {
                    startFragment(new TransferMainFragment());
                }
                break;
            case "openBrowser":
                // openBrowser 打开系统浏览器
                if (param == null) return;
                if (!TextUtils.isEmpty(param.getBrowser_url())) {
                    Uri uri = Uri.parse(param.getBrowser_url());
                    // An ACTION_VIEW intent started through ActivityUtils lets the system pick the
                    // app that handles the URI.
                    ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } else if (!TextUtils.isEmpty(param.getTarget_url())) {
                    Uri uri = Uri.parse(param.getTarget_url());
                    ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            case "vip_center":
                // vip_center vip中心
                if (checkLogin()) {
                    JPPlusActivity.Companion.jump(_mActivity);
                }
                break;
            case "strategy_list":
                //strategy_list 游戏攻略列表
                startFragment(new GameGuideListFragment());
                break;
            case "strategy_info":
                // strategy_info 攻略详情
                if (param == null) return;
                if (!TextUtils.isEmpty(param.getNewsid())) {
                    int newsId = Integer.parseInt(param.getNewsid());
                    startFragment(GameGuideInfoFragment.Companion.newInstance(newsId));
                }
                break;
            case "share_web_page":
                //  分享跳转
                if (param == null) return;
                String shareTitle = param.getShare_title();
                String shareInfo = param.getShare_text();
                String shareUrl = param.getShare_target_url();
                String image = param.getShare_image();
                // Each share outcome is posted on the browser-share LiveBus key as a string code
                // ("1" success, "-1" error, "0" cancel), so listeners can tell them apart.
                ShareDialogHelper shareHelper = new ShareDialogHelper(_mActivity, new ShareDialogHelper.ShareCallback() {
                    @Override
                    public void onSuccess() {
                        LiveBus.getInstance().post(Constants.EVENT_KEY_BROWSER_SHARE_CALLBACK, "1");
                    }

                    @Override
                    public void onError(String error) {
                        LiveBus.getInstance().post(Constants.EVENT_KEY_BROWSER_SHARE_CALLBACK, "-1");
                    }

                    @Override
                    public void onCancel() {
                        LiveBus.getInstance().post(Constants.EVENT_KEY_BROWSER_SHARE_CALLBACK, "0");
                    }
                });
                // Registering the helper on a BaseActivity lets that activity hold a reference to
                // it; any other activity type just shows the dialog.
                if(_mActivity instanceof BaseActivity){
                    ((BaseActivity)_mActivity).setShareHelper(shareHelper);
                }
                shareHelper.showShareUrlDialog(shareTitle, shareInfo, shareUrl, image);
                break;
            default:
                break;
        }
    }

    /**
     * Login gate used by the protected cases. It returns false for a null activity or one that is
     * not a BaseActivity; otherwise it returns BaseActivity.checkUserLogin. The login case calls
     * it only for its effect and discards the result.
     */
    private boolean checkLogin() {
        if (_mActivity == null) {
            return false;
        } else if (_mActivity instanceof BaseActivity) {
            return ((BaseActivity) _mActivity).checkUserLogin();
        }
        return false;
    }

    /**
     * Every fragment target goes through here, so each one opens inside FragmentHolderActivity,
     * started from the stored activity.
     */
    private void startFragment(BaseFragment fragment) {
        FragmentHolderActivity.startFragmentInActivity(_mActivity, fragment);
    }

    private void goGameDetail(int gameId, int gameType) {
        this.startFragment(GameDetailInfoFragment.newInstance(gameId, gameType));
    }

    /**
     * Set only by the two-argument constructor; otherwise it is null, and getInviteData then does
     * nothing.
     */
    private BaseFragment mBaseFragment;
    /**
     * Requests share data only when the fragment's view model is a BaseViewModel, passing the
     * fragment's state event key, cast to String, as the key for the result.
     */
    private void getInviteData() {
        if(mBaseFragment!=null) {
            if (mBaseFragment.getViewModel() != null && mBaseFragment.getViewModel() instanceof BaseViewModel) {
                ((BaseViewModel) mBaseFragment.getViewModel()).getShareData((String) mBaseFragment.getStateEventKey());
            }
        }
    }

    private CommonDialog minePageShareDialog;
    private TextView mBtnShareQq;
    private TextView mBtnShareQzone;
    private TextView mBtnShareWechat;
    private TextView mBtnShareCircle;
    private TextView mBtnShareCopy;

    /**
     * Handles only gamelist and gameinfo, with the same parsing and null-param rules as
     * jumpAction; every other page_type is ignored.
     */
    public void jumpAuditAction(AppBaseJumpInfoBean bean) {
        if (bean == null) return;
        AppBaseJumpInfoBean.ParamBean param = bean.getParam();
        switch (bean.getPage_type()) {
            case "gamelist":
                // gamelist 游戏集
                if (param != null) {
                    try {
                        startFragment(GameCollectionListFragment.newInstance(Integer.parseInt(String.valueOf(param.getGame_list_id()))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "gameinfo":
                if (param != null) {
                    startFragment(GameDetailInfoFragment.newInstance(param.getGameid(), param.getGame_type()));
                }
                break;
        }
    }
}
