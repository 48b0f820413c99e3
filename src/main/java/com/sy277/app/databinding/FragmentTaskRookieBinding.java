/*
 * Binds a LinearLayout-rooted list screen, requiring a header include, a top image, a content
 * layout and a RecyclerView under rlv. A failed lookup ends bind at once with a
 * NullPointerException naming that ID; on success callers get the root and the RecyclerView.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

public final class FragmentTaskRookieBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Only bind calls this, passing views it has already checked, so the stored fields are never
     * null.
     */
    private FragmentTaskRookieBinding(@NonNull LinearLayout rootLayout, @NonNull LayoutCommonTitleBinding headerBinding, @NonNull ImageView ivTop, @NonNull LinearLayout contentLayout, @NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentTaskRookieBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            LayoutCommonTitleBinding headerBinding;
            View include_header = ViewBindings.findChildViewById(view, R.id.include_header);
            if (include_header != null) {
                headerBinding = LayoutCommonTitleBinding.bind(include_header);
            } else {
                id = R.id.include_header;
                break missingId;
            }
            ImageView ivTop = ViewBindings.findChildViewById(view, R.id.ivTop);
            if (ivTop == null) {
                id = R.id.ivTop;
                break missingId;
            }
            LinearLayout ll_content_layout = ViewBindings.findChildViewById(view, R.id.ll_content_layout);
            if (ll_content_layout == null) {
                id = R.id.ll_content_layout;
                break missingId;
            }
            // The root cast happens after three lookups, so a missing header, top image or content
            // layout is reported before the view's type is checked.
            LinearLayout rootView = (LinearLayout) view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rlv);
            if (recyclerView == null) {
                id = R.id.rlv;
                break missingId;
            }
            return new FragmentTaskRookieBinding((LinearLayout) view, headerBinding, ivTop,
                    ll_content_layout, rootView, recyclerView);
        }
        // Turns the first missing ID into its package:type/name form so the thrown message says
        // which view the layout lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final RecyclerView recyclerView;
}
