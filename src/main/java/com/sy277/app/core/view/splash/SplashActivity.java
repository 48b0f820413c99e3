/*
 * Shows the splash screen, gets the user's privacy consent and runtime permissions, then opens
 * MainActivity. initData either goes straight to initSplashFlow or shows PrivacyDialog first.
 * initSplashFlow either waits for the app to be ready or asks for permissions, and a grant leads
 * to the same wait. The wait goes through App.viewModel's ready LiveData or a 2-second check, and
 * either path posts a 10-second fallback jump. Separately, the splash event stores the init config
 * and shows an ad with a 4-second skip countdown. The countdown, the skip label, an ad tap or the
 * fallback jump all open MainActivity with the launch intent's extras copied over.
 */
package com.sy277.app.core.view.splash;

import com.sy277.app.core.ui.dialog.CustomDialog;

import popup.PopDisplayer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.privacy.PrivacyDialog;

import app.style.AppStyleManager;

import cache.CacheStore;

import com.bd91wan.lysy.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sy277.app.App;
import com.sy277.app.base.BaseActivity;
import com.sy277.app.core.data.model.InitDataVo;
import com.sy277.app.core.data.model.InitModel;
import com.sy277.app.core.data.model.splash.SplashVo;
import com.sy277.app.core.view.main.MainActivity;
import com.sy277.app.core.vm.splash.SplashViewModel;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;

import prefs.SpHelper;

import java.util.List;

import status.PayStatusHolder;

import track.TrackManager;

import common.AppLaunchTimer;
import com.sy277.app.config.WxControlConfig;
import q3.ParamSigner;
import constants.StateEventKeys;

import kotlin.Unit;

import util.ClipboardHelper;

import util.DensityUtil;

import screen.ScreenUtils;

/**
 * 启屏界面
 */
public class SplashActivity extends BaseActivity<SplashViewModel> {
    /**
     * Set in onCreate from the launch intent's "isFromSDK" boolean extra, keeping false when the
     * extra is absent.
     */
    private boolean isFromSdk = false;

    /**
     * Its extras are copied into the MainActivity intent on every jump. onCreate sets it and
     * onNewIntent replaces it, so the most recently delivered intent's extras are the ones passed
     * on.
     */
    private Intent launchIntent;

    private FrameLayout splashFrame;
    private ImageView splashImage;
    /**
     * adTimer defers the ad display and countDownTimer drives the skip label; onDestroy cancels
     * both when they exist.
     */
    CountDownTimer adTimer;
    CountDownTimer countDownTimer;
    private TextView countDownText;

    private CustomDialog permissionDialog;
    /**
     * Set when the 2-second readiness check finds the app not ready and has already started the
     * fallback timer. It stops onAppReadyChanged from starting a second one when readiness arrives
     * later.
     */
    private boolean hasTimedOut = false;

    /**
     * Built with the no-argument constructor on the thread that creates the activity, so every
     * runnable posted here runs on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Kept in a field so onDestroy can remove exactly this pending fallback jump.
     */
    private Runnable jumpRunnable = () -> {
        SplashActivity.this.onTimeoutJump();
    };


    /**
     * Asked for together by requestPermissions and checked one at a time by getPermissionState.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    /**
     * Sizes the image to the screen width and keeps the drawable's aspect ratio. For example, a
     * 750x1334 drawable on a 1080-pixel-wide screen gives a height of 1080*1334/750 = 1920,
     * because integer division truncates 1920.96.
     */
    private void addSplashImage() {
        ImageView image = new ImageView(this);
        Drawable drawable = getResources().getDrawable(R.mipmap.img_splash);

        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = (screenWidth * imageHeight) / imageWidth;
        image.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenHeight));
        image.setImageResource(R.mipmap.img_splash);
    }


    @Override
    protected void observeViewModel() {
        super.observeViewModel();

        // Delivers the view model's SplashVo, which may be null and is then ignored.
        observeEvent(StateEventKeys.splashEventKey, SplashVo.class).observe(this, data -> {
            handleSplashData(data);
        });
    }

    /**
     * The ad is handled before the init block, so it shows even when the init part is missing or
     * not OK. The init values are stored only when the state is OK and the data is non-null.
     * is_cn_ip maps to true only for 1, and InitModel receives the whole object last.
     */
    private void handleSplashData(SplashVo data) {
        if (data != null) {
            showSplashAd(data.getSplashBeanVo());
            InitDataVo initDataVo = data.getAppInit();
            if (initDataVo != null && initDataVo.isStateOK() && initDataVo.getData() != null) {
                WxControlConfig.wx_control = initDataVo.getData().getWx_control();
                applyTheme(initDataVo.getData().getTheme());
                saveMainPageFrame(initDataVo.getData().getFrame());
                boolean isCNUser = initDataVo.getData().getIs_cn_ip() == 1;
                MMKV.defaultMMKV().encode("IS_CHINA_IP", isCNUser);
                InitModel.INSTANCE.setInitDV(initDataVo);
            }
        }
    }

    /**
     * The dialog is built once and reused, but the exit listener is rebound on every show.
     */
    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new CustomDialog(this, LayoutInflater.from(this).inflate(R.layout.layout_dialog_permission, null),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        TextView btnExit = permissionDialog.findViewById(R.id.tv_commit);
        btnExit.setOnClickListener(this::onExitClicked);
        permissionDialog.show();
    }

    private void onExitClicked(View view) {
        exitApp();
    }

    private void exitApp() {
        // The popup is shown before finish, so it appears while this activity is closing.
        new PopDisplayer(this).show();
        finish();
    }

    @SuppressLint("CheckResult")
    private void requestPermissions() {
        // Closes a visible permission dialog before the system prompt is requested again.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // The Disposable returned by subscribe is not kept, which is why the CheckResult lint
        // warning is suppressed above.
        rxPermissions.requestEachCombined(permissions).subscribe(this::onPermissionResult);
    }

    private void onPermissionResult(Permission permission) throws Exception {
        // Called once with the combined result of all requested permissions, so the branches and
        // the preference write below run once per request.
        if (permission.granted) {
            // 用户已经同意该权限
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }

            // A tracking event is recorded only on a grant, before the app moves on.
            TrackManager.getInstance().track("yq277");

            // Joins the same readiness wait that initSplashFlow uses when all permissions are
            // already held.
            waitForAppReady();

        } else if (permission.shouldShowRequestPermissionRationale) {
            // 用户选择了【拒绝】，但未选择【不再提醒】按钮
            showPermissionDialog();
        } else {
            // 用户拒绝了该权限，并且选中【不再询问】
            showPermissionDialog();
        }
        // Written after every outcome. From then on, getPermissionState treats a missing
        // permission with no rationale as "never ask again" (-1).
        SpHelper sph = new SpHelper(this, "SP_COMMON_NAME");
        sph.putBoolean("SP_FIRST_PERMISSION", false);
    }

    private void onAppReadyChanged(Boolean isReady) {
        if (isReady && !hasTimedOut) {
            startFallbackTimer();
        }
    }


    /**
     * Seconds are truncated. With 3990 ms left the label ends in "3s", and the initial call with
     * 4000 gives "4s".
     */
    private void updateCountDownText(long millisUntilFinished) {
        countDownText.setText(getString(R.string.tiaoguokong) + String.valueOf(millisUntilFinished / 1000) + "s");
    }


    private void onSkipClicked(View view) {
        jumpToMainActivity();
    }

    /**
     * The countdown, the skip label, an ad tap and the fallback runnable can each call finish. The
     * isFinishing check lets only the first call reach super.finish.
     */
    @Override
    public void finish() {
        if (!isFinishing()) {
            super.finish();
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initBase();
        splashImage = findViewById(R.id.iv_splash);
        addSplashImage();
        // A stored true value skips the privacy dialog and goes straight to the splash flow.
        if (MMKV.defaultMMKV().decodeBool("DIALOG_USER_PRIVACY_POLICY", false)) {
            initSplashFlow();
        } else {
            PrivacyDialog privacyDialog = new PrivacyDialog();
            privacyDialog.show(this, () -> onPrivacyConfirmed());
        }
    }

    private Unit onPrivacyConfirmed() {
        // the analytics and the device id start once the user has agreed
        App.getInstance().doThirdPrivacyInit();
        initSplashFlow();
        return null;
    }

    private void onTimeoutJump() {
        jumpToMainActivity();
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.stateEventKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launch intent and the SDK flag are read before super.onCreate, so both fields are
        // set before the base class setup runs.
        launchIntent = getIntent();
        isFromSdk = launchIntent.getBooleanExtra("isFromSDK", isFromSdk);
        super.onCreate(savedInstanceState);
        // Milliseconds since AppLaunchTimer.startTime, printed as a debug line.
        long interval = System.currentTimeMillis() - AppLaunchTimer.startTime;
        ClipboardHelper.printDebug("App ：" + interval + "ms");
        MMKV defaultMMKV = MMKV.defaultMMKV();
        // The NEW_VERSION_UPDATE key is cleared on every creation of this activity.
        defaultMMKV.removeValueForKey("NEW_VERSION_UPDATE");
    }

    private void startFallbackTimer() {
        Log.e("ABC", ParamSigner.getSign());
        // Calls the view model's fetchSplashConfig when a view model exists.
        cancelViewModelTask();
        // After 10,000 ms jumpRunnable opens MainActivity, unless the countdown, a skip or an ad
        // tap gets there first.
        handler.postDelayed(jumpRunnable, 1000 * 10);
    }

    @Override
    public void onDestroy() {
        // Cancels both timers and the pending fallback jump, so none of them starts MainActivity
        // after destruction.
        super.onDestroy();
        stopCountDown();
        cancelAdTimer();
        handler.removeCallbacks(jumpRunnable);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.launchIntent = intent;
    }


    /**
     * Writes the list as JSON array text, for example [1,2,3] gives "[1,2,3]" and an empty list
     * gives "[]".
     */
    private void saveMainPageFrame(List<Integer> frame) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < frame.size(); i++) {
            sb.append(frame.get(i));
            if (i != frame.size() - 1) {
                sb.append(",");
            }
        }
        sb.append("]");
        CacheStore.from(this).putString("APP_MAIN_PAGE_FRAME_JSON_KEY", sb.toString());
    }

    /**
     * A non-null style is saved both as Gson JSON and as the object itself. A null style clears
     * any stored style config.
     */
    private void applyTheme(SplashVo.AppStyleVo.DataBean bean) {
        if (bean != null) {
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            AppStyleManager.getInstance().saveStyleConfig(this, json, bean);
        } else {
            AppStyleManager.getInstance().clearStyleConfig(this);
        }
    }

    private void cancelViewModelTask() {
        if (mViewModel != null) mViewModel.fetchSplashConfig();
    }

    private void cancelAdTimer() {
        if (adTimer != null) {
            adTimer.cancel();
        }
    }

    /**
     * Used for an ad tap, where the intent already carries "splash_jump". putExtras then merges
     * the launch extras in, and a launch extra with the same key replaces it.
     */
    private void jumpToMainWithIntent(Intent intent) {
        intent.setClass(this, MainActivity.class);
        if (launchIntent != null) {
            ClipboardHelper.printTagged("SDK_TAG", "SplashActivity---------json:" + launchIntent.getStringExtra("json"));
            intent.putExtras(launchIntent);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Builds a fresh intent, so only the launch intent's extras reach MainActivity.
     */
    private void jumpToMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        if (launchIntent != null) {
            ClipboardHelper.print("SDK_TAG:SplashActivity---------json:" + launchIntent.getStringExtra("json"));
            intent.putExtras(launchIntent);
        }
        startActivity(intent);
        finish();
    }

    private void stopCountDown() {
        if (countDownTimer != null) countDownTimer.cancel();
    }

    private void showCountDown() {
        countDownText = findViewById(R.id.tv_count_down);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#70000000"));
        // The corner radius is 30 dp converted to pixels, for example 90 px at a density of 3.
        bg.setCornerRadius(30 * DensityUtil.getDensity(this));
        countDownText.setBackground(bg);
        countDownText.setTextColor(ContextCompat.getColor(this, R.color.white));
        // Sets the label to "4s" before the timer's first tick.
        updateCountDownText(4000);
        // Runs for 4 seconds with 1-second ticks, then opens MainActivity unless the skip label or
        // an ad tap has already left the screen.
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onFinish() {
                jumpToMainActivity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                updateCountDownText(millisUntilFinished);
            }
        };
        countDownTimer.start();

        countDownText.setOnClickListener(this::onSkipClicked);
    }

    /**
     * Does nothing unless the ad response is non-null and OK. In that case no countdown or skip
     * label starts, and the screen stays until the fallback jump.
     */
    private void showSplashAd(SplashVo.SplashBeanVo data) {
        if (data != null && data.isStateOK()) {
            SplashVo.SplashBeanVo.DataBean a = data.getData();
            // Built with a zero duration, so onFinish runs on the main looper right after start.
            // That makes the image load and the countdown begin as soon as the ad data arrives.
            adTimer = new CountDownTimer(0, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {

                    if (a != null && splashImage != null) {
                        Glide.with(SplashActivity.this)
                                .load(a.getPic()).into(splashImage);

                        splashImage.setOnClickListener(this::onAdClick);
                    }
                    showCountDown();
                }

                // An empty page_type or "no_jump" makes the tap do nothing. Any other type stops
                // the countdown and hands the ad's DataBean to MainActivity as JSON under
                // "splash_jump".
                private void onAdClick(View v) {
                    if (TextUtils.isEmpty(a.getPage_type()) || "no_jump".equals(a.getPage_type())) {

                    } else {
                        stopCountDown();
                        Intent intent = new Intent();
                        intent.putExtra("splash_jump", new Gson().toJson(a));
                        jumpToMainWithIntent(intent);
                    }
                }
            };
            adTimer.start();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public String getStringRes(int resId) {
        return getResources().getString(resId);
    }

    private void startPermissionFlow() {
        requestPermissions();
    }

    /**
     * State 1 means every permission is held. It sets the pay status to 1, which happens only on
     * this path, and goes to the readiness wait. States 0 and -1 both go through the permission
     * request.
     */
    private void initSplashFlow() {
        splashFrame = findViewById(R.id.fl_splash);
        splashFrame.setVisibility(View.VISIBLE);
        int permissionState = getPermissionState();
        switch (permissionState) {
            case 1:
                PayStatusHolder.instance.setStatus(1);
                waitForAppReady();
                break;
            case -1:
            case 0:
                startPermissionFlow();
                break;
        }
    }

    /**
     * Returns 1 when all permissions are granted. Otherwise it returns -1 when, on API 23 and
     * later, the first request has already happened and some denied permission has no rationale to
     * show. In every other case it returns 0, for example on a first launch, where
     * SP_FIRST_PERMISSION is still true.
     */
    private int getPermissionState() {
        RxPermissions rxPermissions = new RxPermissions(this);
        SpHelper sph = new SpHelper(SplashActivity.this, "SP_COMMON_NAME");
        boolean firstPermission = sph.getBoolean("SP_FIRST_PERMISSION", true);

        boolean has_permission = true;
        boolean never_ask = false;
        for (String permission : this.permissions) {
            has_permission &= rxPermissions.isGranted(permission);
            if (rxPermissions.isGranted(permission)) {
                has_permission &= true;
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (!firstPermission && !SplashActivity.this.shouldShowRequestPermissionRationale(permission)) {
                        never_ask |= true;
                    } else {
                        never_ask |= false;
                    }
                }
            }
        }
        return !has_permission ? (never_ask ? -1 : 0) : 1;
    }

    /**
     * Two routes lead to startFallbackTimer. Readiness arriving first triggers onAppReadyChanged.
     * If the app is still not ready after 2 seconds, the posted check sets hasTimedOut and starts
     * the timer itself.
     */
    private void waitForAppReady() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!App.viewModel.getReadyLiveData().getValue()) {
                    hasTimedOut = true;
                    startFallbackTimer();
                }
            }
        }, 1000 * 2);

        // Observing a LiveData that already holds a value delivers it right away, so an app that
        // is already ready starts the fallback timer at once.
        App.viewModel.getReadyLiveData().observe(this, this::onAppReadyChanged);
    }
}
