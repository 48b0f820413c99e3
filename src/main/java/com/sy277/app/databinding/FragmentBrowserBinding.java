/*
 * Binds the browser layout's views and offers two inflate entry points that create the layout and
 * then delegate to bind. bind looks up seven ids in a fixed order. It throws a
 * NullPointerException naming the first id that is missing; otherwise it builds the binding whose
 * public fields callers read.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Binds the browser layout: the title bar's back button, title (ic_actionbar_title) and close text
 * (tv_close_page), the progress bar and the web view.
 */
public final class FragmentBrowserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Filled from id ic_actionbar_back.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webView;

    /**
     * The v_status view arrives here but is not kept in a field; bind still requires it to exist.
     */
    private FragmentBrowserBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView backButton,
            @NonNull TextView closeText, @NonNull LinearLayout toolbarLayout,
            @NonNull ProgressBar progressBar, @NonNull TextView titleText,
            @NonNull View vStatus, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.closeText = closeText;
        this.progressBar = progressBar;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as inflate(inflater, null, false): the root is created with no parent and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true. This makes the
        // inflater return the layout's own root rather than parent, which is the view bind needs;
        // addView then attaches it. When attachToParent is true, parent must be non-null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrowserBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break out of missingId it names the view that
        // was not found. For example, a missing tv_close_page leaves id at R.id.tv_close_page.
        int id;
        missingId: {
            id = R.id.ic_actionbar_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tv_close_page;
            TextView closeText = ViewBindings.findChildViewById(rootView, id);
            if (closeText == null) {
                break missingId;
            }

            id = R.id.ll_toolbar;
            LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.ic_actionbar_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.v_status;
            View vStatus = ViewBindings.findChildViewById(rootView, id);
            if (vStatus == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise a
            // ClassCastException follows, after all the lookups have passed.
            return new FragmentBrowserBinding((LinearLayout) rootView, backButton, closeText,
                    toolbarLayout, progressBar, titleText, vStatus, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
