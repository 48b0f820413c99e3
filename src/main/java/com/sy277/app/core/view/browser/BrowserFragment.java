/*
 * Hosts a WebView page whose settings arrive through MMKV keys rather than fragment arguments.
 * onViewCreated calls readArguments, which reads and then deletes those keys and chooses between
 * cached gash HTML and a normal URL. It then hands off to loadPage, setupWebView and
 * initGameHeader, in that order. When a user is logged in and store mode is off, the username and
 * token are appended to the URL as query parameters. Three inner classes drive the page: one
 * updates progress and title, one routes payment and non-http links, and one passes downloads to
 * an external viewer.
 */
package com.sy277.app.core.view.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.databinding.FragmentBrowserBinding;
import com.sy277.app.model.UserInfoModel;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import cache.CacheStore;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 说明：web浏览器页面
 */
public final class BrowserFragment extends SupportFragment {
    /**
     * Page address, set by readArguments and then possibly rewritten by loadPage when login
     * parameters are appended, so the loaded URL can differ from the stored key value.
     */
    public String url;
    /**
     * Set only when the gash key equals "gash"; the URL is then ignored and cached HTML is loaded
     * instead.
     */
    private boolean gashMode;//是否为gash页面
    public String gash;
    private String gameName;//游戏名称
    private String gameId;//游戏ID
    private boolean isH5Game;//是否是h5游戏
    /**
     * Created in setupWebView, so it stays null until a page has been set up; initGameHeader
     * checks for null for this reason.
     */
    @Nullable
    private BrowserJsBridge jsBridge;
    private boolean storeMode;//是否是客户端商店
    /**
     * Set when the first URL targets the tenpay host; it later decides whether opening an external
     * app finishes the whole activity or only pops this fragment after a delay.
     */
    private boolean wxPayMode;
    /**
     * Sent as the Referer header on every tenpay load, both on the first load in setupWebView and
     * on redirects caught in shouldOverrideUrlLoading.
     */
    private String payReferer = "https://pay.shop.example";
    /**
     * Read from BROWSER_NO_PIC and passed to setBlockNetworkImage, so true stops network images
     * from loading.
     */
    private boolean blockImages;
    public FragmentBrowserBinding vb;

    /**
     * For H5 games, calls the page's backfatherpage function and then falls through to the default
     * back handling. Otherwise it consumes the press and walks back through WebView history via
     * goBackOrPop.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (isH5Game) {
            if (null != vb.webView)
                vb.webView.loadUrl("javascript:backfatherpage()");
            return super.onBackPressedSupport();
        }
        goBackOrPop();
        return true;
    }

    @Override
    public @Nullable
    View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        vb = FragmentBrowserBinding.inflate(inflater);
        return vb.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != vb.webView) {
            vb.webView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != vb.webView) {
            vb.webView.onPause();
        }
    }

    /**
     * Resumes the WebView and reloads the current page on every resume, including the first one
     * right after the initial load.
     */
    @Override
    public void onResume() {
        if (null != vb.webView) {
            vb.webView.onResume();
            vb.webView.reload();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception while reading settings or building the page is logged and reported to
        // analytics instead of crashing the fragment, which can leave the page only partly set up.
        try {
            readArguments();
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(_mActivity, e);
        }
    }

    /**
     * Shows the close text once the user has gone back at least one step, so the page can still be
     * closed in one tap; with no history left it pops the fragment.
     */
    private void goBackOrPop() {
        if (null != vb.webView && vb.webView.canGoBack()) {
            vb.closeText.setVisibility(View.VISIBLE);
            vb.webView.goBack();
        } else {
            pop();
        }
    }

    /**
     * Must run after readArguments has filled url and storeMode, because both decide whether login
     * parameters are added.
     */
    private void loadPage() {
        //是否为商店模式
        if (!storeMode) {
            //是否登录过
            if (UserInfoModel.getInstance().isLogined()) {
                //获取用户信息
                UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
                String username = "";
                String token = "";
                if (null != userInfo) {
                    if (null != userInfo.getUsername()) {
                        username = userInfo.getUsername();
                    }
                    if (null != userInfo.getToken()) {
                        token = userInfo.getToken();
                    }
                }
                if (getUrl().contains("?")) {
                    setUrl(getUrl() + "&username=" + username + "&token=" + token);
                } else {
                    setUrl(getUrl() + "?username=" + username + "&token=" + token);
                }
            }
        }
        //是否为H5游戏
        if (isH5Game) {
            setTitle(gameName);
        }
        // Listeners are attached after setupWebView; the close text pops at once, while the back
        // button steps through history first.
        setupWebView();
        vb.closeText.setOnClickListener(v -> pop());
        vb.backButton.setOnClickListener(v -> goBackOrPop());
    }

    /**
     * Configures the WebView, installs the three clients and the JS bridge, then starts the first
     * load. The bridge is registered before the load so the page can reach it from its first
     * script.
     */
    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        vb.webView.setDrawingCacheEnabled(true);
        vb.webView.setWebChromeClient(new BrowserChromeClient());
        vb.webView.setWebViewClient(new BrowserWebViewClient());
        vb.webView.setDownloadListener(new BrowserDownloadListener());

        //自适应屏幕
        vb.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        vb.webView.getSettings().setUseWideViewPort(true);
        vb.webView.getSettings().setLoadWithOverviewMode(true);
        //允许https页面加载http资源

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            vb.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        final WebSettings settings = vb.webView.getSettings();
        //打开js支持
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(blockImages);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        //启用Application Caches
        settings.setAppCacheEnabled(true);
        //设置是否允许保存密码
        settings.setSavePassword(false);
        settings.setSaveFormData(false);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //关闭浏览器高风险提示
            settings.setSafeBrowsingEnabled(false);
        }
        // The bridge chooses its own JavaScript name through getInterface; when that returns null,
        // no interface is exposed.
        jsBridge = new BrowserJsBridge(this, _mActivity, vb.webView);
        String jsInterface = jsBridge.getInterface();
        if (null != jsInterface) {
            vb.webView.addJavascriptInterface(jsBridge, jsInterface);
        }
        if (gashMode) {
            //gash模式，加载缓存的页面内容
            String data = CacheStore.get(_mActivity).getAsString("gash");
            // The HTML comes from the CacheStore entry under "gash", which has to be written
            // before this page opens; a null base URL leaves the content without an origin for
            // relative links.
            vb.webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        } else {
            //普通模式
            if (getUrl().contains("https://wx.tenpay.com")) {
                wxPayMode = true;
                //微信支付需要设置referer
                Map<String, String> header = new HashMap<>();
                header.put("Referer", payReferer);
                vb.webView.loadUrl(getUrl(), header);
            } else {
                vb.webView.loadUrl(getUrl());
            }
        }
    }

    /**
     * Runs after loadPage, so jsBridge already exists. For H5 games the whole toolbar is hidden,
     * including the title set in loadPage, and the game id is handed to the bridge.
     */
    private void initGameHeader() {
        if (isH5Game) {
            vb.toolbarLayout.setVisibility(View.GONE);
            if (null != jsBridge) {
                jsBridge.attachGameId(gameId);
            }
        }
    }

    private void setTitle(String title) {
        vb.titleText.setText(title);
    }


    /**
     * The MMKV keys act as one-shot arguments: all seven are read and then removed, so a browser
     * opened later without setting them starts from the defaults instead of stale values.
     */
    public void readArguments() {
        //根据Key值获取对应的值
        setUrl(MMKV.defaultMMKV().decodeString("BROWSER_URL", ""));
        isH5Game = MMKV.defaultMMKV().decodeBool("BROWSER_IS_H5_GAME", false);
        blockImages = MMKV.defaultMMKV().decodeBool("BROWSER_NO_PIC", false);
        gameName = MMKV.defaultMMKV().decodeString("BROWSER_GAME_NAME", "");
        gameId = MMKV.defaultMMKV().decodeString("BROWSER_GAME_ID", "");
        setGash(MMKV.defaultMMKV().decodeString("BROWSER_GASH", ""));
        storeMode = MMKV.defaultMMKV().decodeBool("BROWSER_STORE", false);
        MMKV.defaultMMKV().removeValuesForKeys(new String[]{
                "BROWSER_URL", "BROWSER_IS_H5_GAME", "BROWSER_GAME_NAME", "BROWSER_GAME_ID", "BROWSER_STORE",
                "BROWSER_GASH", "BROWSER_NO_PIC"});
        //是否为gash页面
        if ("gash".equals(getGash())) {
            gashMode = true;
        } else {
            //普通模式
            //网址为空则关闭页面
            if (TextUtils.isEmpty(getUrl())) {
                pop();
                return;
            }
        }

        loadPage();
        //初始化游戏Header
        initGameHeader();
    }

    /**
     * Keeps the progress bar visible and filled while loading and hides it at 100. Each received
     * page title replaces the toolbar title, including the game name set for H5 games.
     */
    private final class BrowserChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(@NotNull WebView view, int newProgress) {
            if (newProgress < 100) {
                vb.progressBar.setVisibility(View.VISIBLE);
                vb.progressBar.setProgress(newProgress);
            }

            if (newProgress == 100) {
                vb.progressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(@NotNull WebView view, @NotNull String title) {
            super.onReceivedTitle(view, title);
            setTitle(title);
        }
    }

    /**
     * Downloads are not handled in the app: the URL goes to whatever activity handles ACTION_VIEW,
     * and the user agent, MIME type and size are ignored.
     */
    private final class BrowserDownloadListener implements DownloadListener {
        @Override//当WebView中有需要下载的资源时会回调该方法
        public void onDownloadStart(@NotNull final String url, @NotNull String userAgent, @NotNull String contentDisposition, @NotNull String mimetype,
                                    long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    private final class BrowserWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书错误时取消加载
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            try {
                String url1 = url == null ? "" : url;
                if (url1.contains("https://wx.tenpay.com")) {
                    Map<String, String> header = new HashMap<>();
                    header.put("Referer", payReferer);
                    if (null != view) {
                        view.loadUrl(url1, header);
                    }
                    return true;
                }
                //非http协议的链接交给外部应用打开
                if (!url1.startsWith("http") && url1.contains("://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url1);
                    intent.setData(content_url);
                    startActivity(intent);
                    // In payment mode the whole activity finishes once the external app is
                    // launched; otherwise the fragment pops after 2 * 1000 = 2000 ms.
                    if (wxPayMode) {
                        Activity activity = getActivity();
                        if (null != activity) {
                            activity.finish();
                        }
                    } else {
                        new Handler().postDelayed(() -> pop(), 2 * 1000);
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public final String getGash() {
        return gash;
    }

    public final void setGash(@NotNull String gash) {
        this.gash = gash;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(@NotNull String url) {
        this.url = url;
    }

    /**
     * getBinding and setBinding share the vb field that onCreateView assigns, so replacing it
     * changes which views every lifecycle method touches.
     */
    public final FragmentBrowserBinding getBinding() {
        return vb;
    }

    public final void setBinding(@NotNull FragmentBrowserBinding binding) {
        vb = binding;
    }
}
