/*
 * Hosts a WebView that shows a remote URL, an in-app H5 game, or a page bundled in assets, chosen
 * by the extras that the static start methods put on the Intent. onCreate reads those extras and,
 * for remote pages, appends the logged-in user's uid, name and token to the URL. initPage then
 * builds the views, configures and loads the WebView, and switches to fullscreen for games. The
 * clients send payment pages and non-http schemes elsewhere, and the back key walks web history
 * before leaving. Pay and share results reach the page through the JavaScript bridge, and
 * onDestroy wipes history, cookies and cached WebView files.
 */
package com.sy277.app.core.view.browser;

import a8.ClipboardUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sy277.app.core.ui.eventbus.EventCenter;
import com.sy277.app.core.ui.eventbus.WxPayCallBack;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseActivity;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.pay.BaseWxPayReceiver;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.model.UserInfoModel;
import com.tencent.mmkv.MMKV;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import constants.StateEventKeys;

/**
 * 网页视图
 */
public class BrowserActivity extends BaseActivity {
    private TextView closePageView;
    private LinearLayout toolbarLayout;
    private WebView webView;
    private ProgressBar progressBar;
    private ImageView backButton;
    private String gameName;
    private boolean isH5Game;
    private String url;
    /**
     * When true, the page comes from assetsFile under android_asset, and url, gameName and gameId
     * are never read.
     */
    private boolean isLocalPage = false;
    private String assetsFile = "";
    private JavaScriptInterface jsInterface;
    /**
     * Holds the user name seen at the last resume check; it starts as "un_login" so that the first
     * check differs from the empty string or any other name.
     */
    private String lastUserName = "un_login";
    private String gameId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    public static void start(Activity activity, String url) {
        startWithParams(activity, url, false, "", "");
    }

    /**
     * Every remote page goes through here; start passes false and empty strings, so a plain link
     * gets the normal toolbar and no game id.
     */
    public static void startWithParams(Activity activity, String url, boolean isH5Game, String gameName, String gameid) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isH5Game", isH5Game);
        intent.putExtra("gameid", gameid);
        intent.putExtra("gamename", gameName);
        activity.startActivity(intent);
    }

    public static void startPolicy(Activity activity) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("isLocal", true);
        intent.putExtra("assetsFile", "policy.html");
        activity.startActivity(intent);
    }

    public static void startAgreement(Activity activity) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("isLocal", true);
        intent.putExtra("assetsFile", "agreement.html");
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read and the URL is finalised before super.onCreate. An empty url makes
        // appendUserParams call finish().
        isLocalPage = getIntent().getBooleanExtra("isLocal", false);
        if (isLocalPage) {
            assetsFile = getIntent().getStringExtra("assetsFile");
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            url = getIntent().getStringExtra("url");
            isH5Game = getIntent().getBooleanExtra("isH5Game", isH5Game);
            gameName = getIntent().getStringExtra("gamename");
            gameId = getIntent().getStringExtra("gameid");
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            appendUserParams();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initPage(Bundle state) {
        super.initPage(state);
        initStatusBar();
        initViews();
        setupGameMode();
    }

    @Override
    protected void observeEvents() {
        super.observeEvents();
        getEventObservable(StateEventKeys.SHARE_RESULT, String.class).observe(this, this::onShareResult);
    }

    private void appendUserParams() {
        // Without a URL there is nothing to load, so the activity closes itself at once.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        url = ClipboardUtils.formatUrl(url);
        // If the URL already carries "uid=" or "&token=", it is left as is, so credentials are
        // never appended twice.
        if (url.contains("uid=") || url.contains("&token=")) {
            return;
        }
        UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
        // When no user is logged in, the URL is loaded unchanged.
        if (userInfo == null) {
            return;
        }
        int uid = userInfo.getUid();
        String username = userInfo.getUsername();
        String token = userInfo.getToken();
        StringBuilder fullUrl = new StringBuilder(url);
        if (url != null) {
            // For uid 5, a URL with no '?' gains "?uid=5&username=…&token=…&end=end", where the
            // trailing end marker closes the query.
            if (!url.contains("?")) {
                fullUrl.append("?");
            }
            fullUrl.append("uid=").append(uid)
                    .append("&username=").append(username)
                    .append("&token=").append(token)
                    .append("&end=").append("end");
        }
        url = fullUrl.toString();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter event) {
        super.onEvent(event);
        // Only pay-result events are handled here; the WxPayCallBack payload is passed to the page
        // through the bridge once setupWebView has created it.
        if (event.getEventCode() == BaseWxPayReceiver.payResultEvent) {
            WxPayCallBack result = (WxPayCallBack) event.getData();
            if (jsInterface != null) {
                jsInterface.onWechatPayBack(result);
            }
        }
    }

    private void initViews() {
        toolbarLayout = findViewById(R.id.ll_toolbar);
        closePageView = findViewById(R.id.tv_close_page);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress);
        backButton = findViewById(R.id.iv_back);
        closePageView.setOnClickListener(this::onCloseClick);
        backButton.setOnClickListener(this::onBackClick);
        // Games show their own name at once, while other pages take their title from
        // onReceivedTitle as it arrives.
        if (isH5Game) {
            setTitleText(gameName);
        }
        setupWebView();
    }

    private void clearWebData() {
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        // Clears history, form data, cache, session and persistent cookies, then deletes the app's
        // webview directory, so the next visit starts with no stored state.
        CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookiemanager = CookieManager.getInstance();
        cookiemanager.setAcceptCookie(true);
        cookiemanager.removeSessionCookie();
        cookiemanager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        clearWebViewCache();
    }

    private void onCloseClick(View view) {
        this.finish();
    }

    private void onBackClick(View view) {
        handleBackPress();
    }

    private class BrowserWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 默认实现会取消加载
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                String currentUrl = TextUtils.isEmpty(url) ? "" : url;
                // Payment pages are saved in MMKV under "BROWSER_URL" and opened in a separate
                // BrowserFragment. Returning true keeps this WebView from loading them.
                if (currentUrl.contains("https://wx.tenpay.com")) {
                    MMKV.defaultMMKV().encode("BROWSER_URL", currentUrl);
                    FragmentHolderActivity.start(BrowserActivity.this, new BrowserFragment());
                    return true;
                } else if (!currentUrl.startsWith("http") && currentUrl.contains("://")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(currentUrl);
                    intent.setData(uri);
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private class BrowserChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // The bar is visible and tracks progress below 100, and is hidden once loading reaches
            // 100.
            if (progress < 100) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
            }
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(webView, progress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            setTitleText(title);
        }
    }

    private void showExitDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getStringRes(R.string.tishi))
                .setMessage(getStringRes(R.string.shifoutuichu) + gameName + "?")
                .setPositiveButton(getStringRes(R.string.shi), this::onExitConfirm)
                .setNegativeButton(getStringRes(R.string.fou), BrowserActivity::onExitCancel)
                .create()
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here. On a game page whose URL contains
        // "sdk.h5game.example" the user must confirm exiting; every other page steps back through
        // web history.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isH5Game) {
                if (webView.getUrl().contains("sdk.h5game.example")) {
                    showExitDialog();
                } else {
                    handleBackPress();
                }
                return true;
            } else {
                handleBackPress();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBackPress() {
        // Stepping back reveals the close link, so the user can leave without walking back through
        // the whole history.
        if (webView != null && webView.canGoBack()) {
            closePageView.setVisibility(View.VISIBLE);
            webView.goBack();
        } else {
            exitPage();
        }
    }

    private void exitPage() {
        if (webView != null) {
            // Calls the page's backfatherpage script function before finishing, so the page gets a
            // chance to react to leaving.
            webView.loadUrl("javascript:backfatherpage()");
        }
        finish();
    }

    private class DownloadClient implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are not handled in the WebView; the link goes to whatever app views that
            // URI.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    private void setupWebView() {
        webView.setDrawingCacheEnabled(true);
        webView.setWebChromeClient(new BrowserChromeClient());
        webView.setWebViewClient(new BrowserWebViewClient());
        webView.setDownloadListener(new DownloadClient());
        // WebView 排版设置 start
        WebSettings currentSettings = webView.getSettings();
        // Layout settings: a single column, a wide viewport and overview mode fit the content to
        // the screen width.
        currentSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        currentSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        currentSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSavePassword(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(false);
        }
        // The bridge is registered under the name from getInterface before the first load, so the
        // page's scripts can reach it as soon as they run. setupGameMode depends on this object
        // existing.
        jsInterface = new JavaScriptInterface(BrowserActivity.this, webView);
        webView.addJavascriptInterface(jsInterface, jsInterface.getInterface());
        if (isLocalPage) {
            // Local pages are read from the bundled assets by file name, e.g. policy.html or
            // agreement.html.
            webView.loadUrl("file:////android_asset/" + assetsFile);
        } else {
            webView.loadUrl(url);
        }
    }

    private static void onExitCancel(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void onExitConfirm(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        exitPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clearWebData still uses the WebView, so it must run before destroy.
        if (webView != null) {
            clearWebData();
            webView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            // The 500 ms delay lets the resumed page settle before the user check; on a change of
            // login the page reloads so that it sees the new account.
            webView.postDelayed(this::reloadIfUserChanged, 500);
        }
    }

    private void onShareResult(Object o) {
        if (jsInterface != null) {
            jsInterface.onShareResultToJs(o.toString());
        }
    }

    private void reloadIfUserChanged() {
        //登录用户变化时重新加载
        String userName = UserInfoModel.getInstance().getUserName();
        // A missing user name is treated as the empty string, so logging out also counts as a
        // change.
        userName = TextUtils.isEmpty(userName) ? "" : userName;
        if (!lastUserName.equals(userName)) {
            webView.reload();
            lastUserName = userName;
        }
    }

    private void setupGameMode() {
        // Must run after initViews, since it hides toolbarLayout and passes the game id to
        // jsInterface, both of which are set there.
        if (isH5Game) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            toolbarLayout.setVisibility(View.GONE);
            jsInterface.setGameid(gameId);
        }
    }

    public void clearWebViewCache() {
        // getDir creates the directory if it is missing, so the exists check normally passes and
        // its contents are removed.
        File file = getDir("webview", Context.MODE_PRIVATE);
        if (file.exists()) {
            deleteRecursively(file);
        }
    }

    /**
     * 递归删除 文件/文件夹
     */
    public void deleteRecursively(File file) {
        // Children are deleted before their directory, because File.delete fails on a directory
        // that is not empty.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            file.delete();
        }
    }
}
