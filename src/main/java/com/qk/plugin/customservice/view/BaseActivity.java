package com.qk.plugin.customservice.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.qk.plugin.customservice.CustomServiceBean;
import com.qk.plugin.customservice.service.QKService;

/**
 * A plugin screen that shows one of the customer-service pages: the subclass gives its content
 * view, the web view in it and the page's path; the page is loaded for the profile saved last.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected abstract String getUrlPath();

    protected abstract View createContentView();

    protected abstract WebView createWebView();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set first, so createWebView may look its web view up in it.
        setContentView(createContentView());
        // A fresh web view per screen, not the chat's shared one. DOM storage stays at its default
        // here.
        WebView webView = createWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Uses the profile saved last, so the page matches the chat's profile only if it was saved
        // after any change.
        webView.loadUrl(QKService.getPageUrl(getUrlPath(), CustomServiceBean.load(this)));
    }
}
