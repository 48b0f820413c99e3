package com.qk.plugin.customservice.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.qk.plugin.customservice.CustomServiceBean;
import com.qk.plugin.customservice.customview.ScrollWebView;
import com.sy277.app.config.URL;

/**
 * Keeps the customer-service chat page: one web view for the whole process, so the conversation
 * stays open while the chat screen is closed and opened again, and the connect state the page
 * reported last (1 connecting, 2 connected, 3 failed). The pages come from the app's server
 * (the app.server.url setting), under kefu/, with the user's profile in the query.
 */
public class QKService {

    /**
     * Made on the application context so it can outlive every activity that shows it.
     */
    private static ScrollWebView webView;
    private static String loadedUrl;
    /**
     * 3, failed, until the first page load starts.
     */
    private static int connectState = 3;

    /**
     * Makes the chat web view on first use and (re)loads the chat page when the profile changed.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public static void start(Context context, CustomServiceBean bean) {
        Context appContext = context.getApplicationContext();
        // Settings and bridge are set once. Later calls reuse this view and its open page.
        if (webView == null) {
            webView = new ScrollWebView(appContext);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            // The page reaches the bridge as window.CallAndroidFunc, so that name must match the
            // page's script.
            webView.addJavascriptInterface(new JsBridge(appContext), "CallAndroidFunc");
        }
        String url = getPageUrl("chat", bean);
        // An unchanged address keeps the open conversation. A change in any profile field changes
        // the address and reloads.
        if (!url.equals(loadedUrl)) {
            loadedUrl = url;
            // 1, connecting, until the page reports a new state.
            connectState = 1;
            webView.loadUrl(url);
        }
    }

    /**
     * Address of a plugin page (chat, userDetail ...) for this profile.
     */
    public static String getPageUrl(String path, CustomServiceBean bean) {
        // The server url must end with a slash, since "kefu/" is appended directly.
        // appendQueryParameter encodes each value.
        return Uri.parse(URL.getServerUrl() + "kefu/" + path).buildUpon()
                .appendQueryParameter("uid", bean.getUserId())
                .appendQueryParameter("username", bean.getUsername())
                .appendQueryParameter("roleId", bean.getRoleId())
                .appendQueryParameter("roleName", bean.getRoleName())
                .appendQueryParameter("roleBalance", bean.getRoleBalance())
                .appendQueryParameter("rolePartyName", bean.getRolePartyName())
                .appendQueryParameter("roleServerName", bean.getRoleServerName())
                .appendQueryParameter("productCode", bean.getProductCode())
                .appendQueryParameter("vipLevel", bean.getVipLevel())
                .appendQueryParameter("iconUrl", bean.getIconUrl())
                .build().toString();
    }

    public static ScrollWebView getWebView() {
        return webView;
    }

    public static int getConnectState() {
        return connectState;
    }

    /**
     * What the chat page calls; each call goes to the chat screen as a broadcast of this app.
     */
    static class JsBridge {
        private final Context context;

        JsBridge(Context context) {
            this.context = context;
        }

        private void send(String action, String key, String value) {
            // setPackage limits the receivers to this app.
            Intent intent = new Intent(action).setPackage(context.getPackageName());
            if (key != null) {
                intent.putExtra(key, value);
            }
            context.sendBroadcast(intent);
        }

        @JavascriptInterface
        public void closeWindow(String msg) {
            send("QK_CS_JS_CLOSE_WINDOW", "msg", msg);
        }

        /**
         * Bridge methods are called on a WebView background thread, not the main thread.
         */
        @JavascriptInterface
        public void connectStateChanged(String state) {
            try {
                // A state that is not a number is dropped: the stored state stays and no broadcast
                // goes out.
                connectState = Integer.parseInt(state);
            } catch (NumberFormatException e) {
                return;
            }
            send("QK_CS_JS_CONNECT_STATE_CHANGED", "state", state);
        }

        @JavascriptInterface
        public void openImage(String url) {
            send("QK_CS_JS_OPEN_IMAGE", "url", url);
        }

        @JavascriptInterface
        public void openUrl(String url) {
            send("QK_CS_JS_OPEN_URL", "url", url);
        }

        @JavascriptInterface
        public void showClickHot() {
            // No extra. The action alone is the message.
            send("QK_CS_JS_SHOW_CLICK_HOT", null, null);
        }
    }
}
