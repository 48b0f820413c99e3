package com.sy277.app.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bd91wan.lysy.R;
import com.sy277.app.BaseApp;
import com.lorvinix.base.AbsViewModel;
import com.lorvinix.event.LiveBus;
import com.sy277.app.core.ui.dialog.CustomDialog;
import com.sy277.app.config.EventConfig;
import com.sy277.app.core.ui.dialog.LoadingDialog;
import com.sy277.app.core.ui.eventbus.EventCenter;
import com.sy277.app.core.AppJumpAction;
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.game.GameDetailInfoFragment;
import com.sy277.app.core.view.login.LoginActivity;
import com.sy277.app.core.view.transaction.TransactionInstructionsFragment;
import com.sy277.app.core.data.model.share.InviteDataVo;
import com.sy277.app.model.UserInfoModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's screens: the subclass's layout (getLayoutResId) goes under a title bar that
 * initActionBackBarAndTitle shows; the view model named by the type argument is made on create.
 * The repository's page states for getStateEventKey (and getStateEventTag) arrive through LiveBus:
 * "4" shows the content, "1" (no network) and "2" (failed) cover it with a message that reloads
 * through onStateRefresh when tapped. The fragment is subscribed to EventBus while
 * it exists and gets the posted EventCenter events in onEvent.
 */
public abstract class BaseFragment<VM extends AbsViewModel> extends SupportFragment {
    protected FragmentActivity activity;
    protected VM mViewModel;
    /** The root of the subclass's own layout. */
    protected View mRootView;
    /** The screen's density (pixels per dp), for sizes set in code. */
    protected float density;
    private View baseView;
    private TextView stateView;
    /**
     * Set only by showLoading. It tells showSuccess and the error states that they must dismiss
     * the loading dialog.
     */
    private boolean pageLoading;
    private LoadingDialog loadingDialog;
    private boolean immersiveStatusBar;

    protected abstract int getLayoutResId();

    /** Id of the part of the layout the page states cover; 0 for the whole layout. */
    protected int getContentResId() {
        return 0;
    }

    public Object getStateEventKey() {
        return null;
    }

    protected String getStateEventTag() {
        return "";
    }

    protected void initView(Bundle savedInstanceState) {
    }

    /** Hook for the screens that reload what belongs to the user once one has logged in again. */
    protected void onUserReLogin() {
    }

    /** Asked to load again from an error page state. */
    protected void onStateRefresh() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = _mActivity;
        EventBus.getDefault().register(this);
        density = getResources().getDisplayMetrics().density;
        // Same lookup as the activity's, stopping at BaseFragment. The model lives in this
        // fragment's own store, not the activity's.
        mViewModel = BaseActivity.createViewModel(this, _mActivity.getApplication(), getClass(), BaseFragment.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The frame holds the title bar, the content frame and the state view. The subclass layout
        // goes into base_content.
        baseView = inflater.inflate(R.layout.fragment_base, container, false);
        FrameLayout content = baseView.findViewById(R.id.base_content);
        mRootView = inflater.inflate(getLayoutResId(), content, false);
        // Index 0 places the subclass layout first in the frame, under any child drawn after it.
        content.addView(mRootView, 0);
        stateView = baseView.findViewById(R.id.base_state);
        // A tap on the error message hides it first, then asks the screen to load again.
        stateView.setOnClickListener(v -> {
            showSuccess();
            onStateRefresh();
        });
        baseView.findViewById(R.id.base_title_back).setOnClickListener(v -> pop());
        return baseView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        Object eventKey = getStateEventKey();
        if (eventKey != null) {
            // Tied to the view's lifecycle, so states stop after onDestroyView and a recreated
            // view observes again. LiveData replays the channel's last state to the new observer.
            LiveBus.getInstance().getChannelOfType(eventKey, getStateEventTag(), String.class)
                    .observe(getViewLifecycleOwner(), this::showPageState);
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses a showing loading dialog so it does not outlive the view.
        loadingComplete();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** An EventCenter posted on EventBus (e.g. a WeChat pay result); the screens that wait for one override this. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter event) {
        // Every living screen gets the login event, hidden or not.
        if (event.getEventCode() == EventConfig.USER_LOGIN_EVENT_CODE) {
            onUserReLogin();
        }
    }

    private void showPageState(String state) {
        // Any other state string changes nothing here.
        if ("4".equals(state)) {
            showSuccess();
        } else if ("1".equals(state) || "2".equals(state)) {
            // An error ends a loading started by showLoading. A dialog shown by loading() alone
            // stays up.
            if (pageLoading) {
                pageLoading = false;
                loadingComplete();
            }
            // With no content id, nothing is hidden and the message lies over the whole layout.
            View covered = getContentResId() == 0 ? null : mRootView.findViewById(getContentResId());
            stateView.setText("1".equals(state) ? R.string.wangluolianjiechaoshi : R.string.wangluocuowu);
            stateView.setVisibility(View.VISIBLE);
            // The root itself is never hidden; only a view inside it is.
            if (covered != null && covered != mRootView) {
                covered.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void showSuccess() {
        if (pageLoading) {
            pageLoading = false;
            loadingComplete();
        }
        // Before onCreateView there is no state view to hide, but the loading dialog is still
        // dismissed above.
        if (stateView == null) return;
        stateView.setVisibility(View.GONE);
        View covered = getContentResId() == 0 ? null : mRootView.findViewById(getContentResId());
        if (covered != null) {
            covered.setVisibility(View.VISIBLE);
        }
    }

    /** The loading sheet over the page while a request runs; the next showSuccess takes it away. */
    public void showLoading() {
        pageLoading = true;
        loading();
    }

    public void loading() {
        if (_mActivity == null) return;
        // One dialog per fragment is reused and never shown twice. Before attach there is no
        // activity, so nothing is shown.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** The spinner with a tip below it. */
    public void loading(String tip) {
        loading();
        // The tip goes onto the dialog already shown, after show.
        if (loadingDialog != null) {
            loadingDialog.setTip(tip);
        }
    }

    public void loadingComplete() {
        // Dismisses the dialog from either showLoading or loading(). pageLoading is left as it is,
        // so a later showSuccess only dismisses again.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public VM getViewModel() {
        return mViewModel;
    }

    public View getRootView() {
        return mRootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Searches the whole base view, title bar included, and returns null before onCreateView.
        // The cast is unchecked, so a wrong type fails at the caller's assignment.
        return baseView == null ? null : (T) baseView.findViewById(id);
    }

    public <T extends View> T getViewById(int id) {
        return findViewById(id);
    }

    /** The screen's name for the log: its class name. */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** A string of the app; before the screen is attached (in a constructor), from the application. */
    public String getS(int resId) {
        // getResources needs a host; without one it throws, so the application's resources are
        // used instead.
        return isAdded() ? getResources().getString(resId) : BaseApp.getS(resId);
    }

    public String getStr(int resId) {
        return getS(resId);
    }

    protected void initActionBackBarAndTitle(String title) {
        initActionBackBarAndTitle(title, true);
    }

    protected void initActionBackBarAndTitle(int titleRes) {
        initActionBackBarAndTitle(getS(titleRes), true);
    }

    protected void initActionBackBarAndTitle(String title, boolean showBack) {
        // These title views exist only once onCreateView has run, so call this from initView or
        // later.
        findViewById(R.id.base_title_bar).setVisibility(View.VISIBLE);
        findViewById(R.id.base_title_back).setVisibility(showBack ? View.VISIBLE : View.GONE);
        setTitle(title);
    }

    public void setTitle(String title) {
        TextView titleView = findViewById(R.id.base_title_text);
        titleView.setText(title);
    }

    /** The title's colour: a colour resource, or the colour itself (as some screens pass it). */
    protected void setTitleColor(int colorRes) {
        TextView titleView = findViewById(R.id.base_title_text);
        int color;
        try {
            // A value that names no colour resource throws NotFoundException and is then used as
            // the colour itself, for example 0xFF333333.
            color = ContextCompat.getColor(_mActivity, colorRes);
        } catch (Resources.NotFoundException e) {
            color = colorRes;
        }
        titleView.setTextColor(color);
    }

    protected void setTitleBold() {
        TextView titleView = findViewById(R.id.base_title_text);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    protected void setActionBackBar(int iconRes) {
        ImageView back = findViewById(R.id.base_title_back);
        back.setImageResource(iconRes);
    }

    protected void setTitleBottomLine(int visibility) {
        findViewById(R.id.title_bottom_line).setVisibility(visibility);
    }

    /** Colours the status bar; 0 leaves it transparent. */
    protected void setStatusBar(int color) {
        Window window = _mActivity.getWindow();
        // Without this flag the window does not draw the status bar colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color == 0 ? Color.TRANSPARENT : color);
    }

    protected void initStatusBar() {
        setStatusBar(Color.WHITE);
    }

    protected boolean isSetImmersiveStatusBar() {
        return immersiveStatusBar;
    }

    /** Draws the page under a transparent status bar, with dark icons when darkIcons is set. */
    protected void setImmersiveStatusBar(boolean darkIcons) {
        immersiveStatusBar = true;
        // 0 makes the bar transparent; see setStatusBar.
        setStatusBar(0);
        View decor = _mActivity.getWindow().getDecorView();
        // The content is laid out under the status bar. These flags replace any system UI flags
        // set before.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }

    protected void setImmersiveStatusBar(boolean darkIcons, int statusBarColor) {
        setImmersiveStatusBar(darkIcons);
        // Set after the immersive call, so this colour replaces the transparent one. The content
        // still extends under the bar.
        setStatusBar(statusBarColor);
    }

    /** When on, a touch outside the focused input field hides the soft keyboard. */
    protected void setClickBlankAreaHideKeyboard(boolean hide) {
        if (baseView == null) return;
        if (hide) {
            // Only a touch no child has taken reaches this listener, so only taps on blank areas
            // hide the keyboard. Returning false leaves the touch unconsumed.
            baseView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideSoftInput();
                }
                return false;
            });
        } else {
            baseView.setOnTouchListener(null);
        }
    }

    /**
     * Whether a user is logged in; a logged-out user is sent to the login screen.
     */
    public boolean checkLogin() {
        if (UserInfoModel.getInstance().isLogined()) return true;
        // Returns false straight away; the caller stops whatever needed a login.
        if (_mActivity != null) _mActivity.startActivity(new Intent(_mActivity, LoginActivity.class));
        return false;
    }

    /** The detail page of a game, in a FragmentHolderActivity of its own. */
    public void goGameDetail(int gameid, int game_type) {
        FragmentHolderActivity.startFragmentInActivity(_mActivity, GameDetailInfoFragment.newInstance(gameid, game_type));
    }

    /** Runs a server-given jump (page type and its params) from this screen. */
    public void appJumpAction(AppBaseJumpInfoBean jumpInfo) {
        new AppJumpAction(_mActivity, this).jumpAction(jumpInfo);
    }

    /** Tells a user without a bound phone to bind one first. */
    public void showBindPhoneDialogTips() {
        ToastT.showNormal(_mActivity, getS(R.string.bangdingshoujihoujikelingquhailianglibaofuli));
    }

    /** Screens that pause or resume work as they are hidden or shown override these. */
    protected void onVisible() {
    }

    protected void onInVisible() {
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        onVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        onInVisible();
    }

    /** The rules of comments and their reward points, in a dialog its button closes. */
    public void showCommentRuleDialog() {
        if (_mActivity == null) return;
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_comment_rule, null);
        CustomDialog dialog = new CustomDialog(_mActivity, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        view.findViewById(R.id.tv_comment_rule_ok).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** The rules of account trading, on a screen of their own. */
    public void showTransactionRule() {
        start(new TransactionInstructionsFragment());
    }

    /** The app's text size on a shown system dialog's message and buttons. */
    public void setDefaultSystemDialogTextSize(AlertDialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        // 15 is in scaled pixels, setTextSize's default unit. The views exist only after show,
        // hence the null checks.
        if (message != null) message.setTextSize(15);
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Button button = dialog.getButton(which);
            if (button != null) button.setTextSize(15);
        }
    }

    /** Hook for the screens that show the user's invite data once it has arrived. */
    public void setInviteData(InviteDataVo.DataBean dataBean) {
    }

    /** Hook for the screens that report a share once it has been made. */
    public void onShareSuccess() {
    }

    /** Whether the logged-in user has passed the real-name check. */
    public boolean checkUserHasRealName() {
        return UserInfoModel.getInstance().hasRealNameCertificate();
    }

    /** Whether the logged-in user has a bound mobile number. */
    public boolean checkUserBindPhoneTips1() {
        return UserInfoModel.getInstance().isBindMobile();
    }

    /** Opens the screen in a FragmentHolderActivity of its own, as AppJumpAction opens its pages. */
    public void startFragment(ISupportFragment fragment) {
        // The fragment must be a SupportFragment, or this cast throws ClassCastException.
        FragmentHolderActivity.startFragmentInActivity(_mActivity, (SupportFragment) fragment);
    }

    /** Shows text in a small popup below the anchor; a tap outside closes it. */
    public void showFloatPopView(String text, View anchor) {
        TextView content = new TextView(_mActivity);
        // 8 dp in pixels; for example, 16 px at density 2.
        int padding = (int) (8 * density);
        content.setPadding(padding, padding, padding, padding);
        content.setTextColor(Color.WHITE);
        // Black at 80% opacity: 0xCC is 204 of 255.
        content.setBackgroundColor(0xCC000000);
        content.setText(text);
        // Focusable, so the popup takes the back key, and with outside touch on, a tap outside
        // closes it.
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }
}
