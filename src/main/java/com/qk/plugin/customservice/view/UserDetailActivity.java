/*
 * Shows the user-detail page in a WebView and colours the title bar from the "currentColor" extra.
 * Links the page tries to open go to OtherActivity with the same colour instead of loading here.
 * Back, from the button or the system key, steps through the WebView history and finishes only
 * when none remains. The WebView follows the activity's pause, resume and destroy.
 */
package com.qk.plugin.customservice.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.sdk.ResourceUtils;

public class UserDetailActivity extends BaseActivity {

    @Override
    protected String getUrlPath() {
        return "userDetail";
    }

    private int themeColor;
    private WebView webView2;

    @Override
    protected View createContentView() {
        View view = View.inflate(this, ResourceUtils.getLayoutId(this, "qk_cs_activity_user_detail"), null);
        return view;
    }

    @Override
    protected WebView createWebView() {
        // onCreate uses webView2 right after super.onCreate, so this lookup must already have run
        // by then.
        webView2 = findViewById(ResourceUtils.getViewId(this, "wb_user_detail"));
        return webView2;
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Defaults to 0 when the extra is absent, and the value is used as a background resource
        // id, so callers must pass a resource id.
        themeColor = getIntent().getIntExtra("currentColor", 0);
        View backButton = findViewById(ResourceUtils.getViewId(this, "btn_user_detail_back"));
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                handleBack();

            }
        });
        //动态set背景色
        findViewById(ResourceUtils.getViewId(this, "rl_user_detail_title")).setBackgroundResource(themeColor);

        webView2.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(UserDetailActivity.this, OtherActivity.class);
                intent.putExtra("load_url", url);
                intent.putExtra("currentColor", themeColor);
                startActivity(intent);
                overridePendingTransition(ResourceUtils.getAnimId(UserDetailActivity.this, "qk_cs_in_from_right"), ResourceUtils.getAnimId(UserDetailActivity.this, "qk_cs_remain"));
                // Returning true stops this WebView from loading the URL itself.
                return true;
            }
        });
    }

    private void handleBack() {
        if (webView2.canGoBack()) {
            webView2.goBack();// 返回前一个页面
        } else {
            this.finish();
            // Slides out to the right as the activity closes.
            overridePendingTransition(ResourceUtils.getAnimId(UserDetailActivity.this, "qk_cs_remain"), ResourceUtils.getAnimId(UserDetailActivity.this, "qk_cs_out_from_right"));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView2 != null) {
            // Loading a blank page before destroy stops the current page's activity.
            webView2.loadUrl("about:blank");
            webView2.destroy();
            // Nulled so later onPause or onResume calls skip the destroyed view.
            webView2 = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView2 != null) {
            webView2.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView2 != null) {
            webView2.onResume();
        }
    }
}
