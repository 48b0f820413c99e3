/*
 * Binds a layout whose root is a SwipeRefreshLayout by finding eleven required child views by id
 * under that root, one of which is an included layout bound through
 * LayoutGameDetailInfoBinding.bind. The id of the lookup in progress is kept in one local, so any
 * missing view is reported by resource name in a NullPointerException. The instance keeps only the
 * root and the nested binding; the other views are checked for presence and then dropped.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bd91wan.lysy.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentGameDetailInfoBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to SwipeRefreshLayout; getRoot returns it.
     */
    @NonNull
    private final SwipeRefreshLayout rootLayout;

    /**
     * Binding for the included layout found under id layoutGameDetailInfo.
     */
    @NonNull
    public final LayoutGameDetailInfoBinding detailInfoBinding;

    /**
     * swipeRefreshLayout is the same object as rootView. Only rootView and detailInfoBinding are
     * assigned, though the order of the other arguments must still match the call in bind.
     */
    private FragmentGameDetailInfoBinding(@NonNull SwipeRefreshLayout rootView,
                                         @NonNull RecyclerView recyclerView,
                                         @NonNull AppBarLayout appBarLayout,
                                         @NonNull CollapsingToolbarLayout collapsingToolbar,
                                         @NonNull FrameLayout flTabLayout,
                                         @NonNull FrameLayout flWriteCommentTips,
                                         @NonNull LayoutGameDetailInfoBinding detailInfoBinding,
                                         @NonNull LinearLayout contentLayout,
                                         @NonNull LinearLayout gameTitleLayout,
                                         @NonNull SlidingTabLayout slidingTabLayout,
                                         @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                         @NonNull TextView commentCountText,
                                         @NonNull ViewPager viewPager) {
        this.rootLayout = rootView;
        this.detailInfoBinding = detailInfoBinding;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentGameDetailInfoBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break it names the failing view.
        int id;
        // A break skips the return and goes to the error path, so only the first missing view, in
        // the order below, is reported.
        missingId:
        {
            id = R.id.RecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsing;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.fl_tab_layout;
            FrameLayout flTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (flTabLayout == null) {
                break missingId;
            }

            id = R.id.fl_write_comment_tips;
            FrameLayout flWriteCommentTips = ViewBindings.findChildViewById(rootView, id);
            if (flWriteCommentTips == null) {
                break missingId;
            }

            // Looked up as a plain View because it is handed straight to the nested binding rather
            // than used directly.
            id = R.id.layoutGameDetailInfo;
            View layoutGameDetailInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutGameDetailInfo == null) {
                break missingId;
            }
            // The included layout is bound here, before the remaining lookups, so this happens
            // even if a later lookup fails.
            LayoutGameDetailInfoBinding detailInfoBinding = LayoutGameDetailInfoBinding.bind(layoutGameDetailInfo);

            id = R.id.ll_content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ll_game_title;
            LinearLayout gameTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameTitleLayout == null) {
                break missingId;
            }

            id = R.id.sliding_tab_layout;
            SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (slidingTabLayout == null) {
                break missingId;
            }

            // No lookup for this one: the root itself is the swipe layout. The cast runs before
            // the tvCommentCount and viewpager lookups, so a root of the wrong type throws
            // ClassCastException even if a later view is also missing.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tvCommentCount;
            TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
            if (commentCountText == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Passes the root cast again as the first argument, matching the constructor's
            // parameter order.
            return new FragmentGameDetailInfoBinding((SwipeRefreshLayout) rootView,
                    recyclerView, appBarLayout, collapsingToolbar, flTabLayout, flWriteCommentTips,
                    detailInfoBinding, contentLayout, gameTitleLayout, slidingTabLayout,
                    swipeRefreshLayout, commentCountText, viewPager);
        }
        // Reached only through a break; the resource name of the failing id goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
