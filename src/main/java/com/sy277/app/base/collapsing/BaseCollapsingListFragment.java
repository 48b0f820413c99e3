/*
 * Builds a screen with a collapsing app bar above a list, inside a swipe-to-refresh layout.
 * initView finds the layout parts and fills the toolbar and collapsing area with the subclass's
 * views. It then places the list either as a child fragment or as a plain view, as
 * isListFragmentMode decides. An app bar offset listener allows pull-to-refresh only while the bar
 * is fully expanded and turns how far the bar has collapsed into a white scrim color for
 * onScrimColorChanged.
 */
package com.sy277.app.base.collapsing;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bd91wan.lysy.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorvinix.base.AbsViewModel;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.base.BaseListFragment;

import appbar.OnOffsetChangedListener;

/***
 * CollapsingToolbarLayout+Toolbar+SwipeRefreshLayout
 * list column
 */
public abstract class BaseCollapsingListFragment<T extends AbsViewModel> extends BaseFragment<T> {
    private SwipeRefreshLayout refreshLayout;
    protected FrameLayout topLayout;
    protected FrameLayout bottomLayout;
    protected AppBarLayout appBarLayout;
    protected FrameLayout collapsingLayout;
    protected Toolbar toolbar;
    protected FrameLayout appBarContainer;
    protected FrameLayout listContainer;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_collapsing_list;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initViews();
    }

    private void initViews() {
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        // The spinner scales in and moves from 20 px above the top to 100 px down.
        refreshLayout.setProgressViewOffset(true, -20, 100);
        refreshLayout.setColorSchemeResources(R.color.color_main, android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Passing null here only applies isRefreshEnabled at startup; a subclass that refreshes
        // calls setRefreshListener again with its own listener.
        setRefreshListener(null);

        topLayout = findViewById(R.id.fl_list_top);
        bottomLayout = findViewById(R.id.fl_list_bottom);

        appBarLayout = findViewById(R.id.appBarLayout);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing);
        collapsingLayout = findViewById(R.id.fl_collapsing_layout);
        toolbar = findViewById(R.id.toolbar);
        appBarContainer = findViewById(R.id.fl_appbar_layout);
        listContainer = findViewById(R.id.fl_list);
        appBarLayout.addOnOffsetChangedListener(new OnOffsetChangedListener() {
            /**
             *
             * @param appBarLayout   AppBarLayout
             * @param state          AppBarLayout State
             */
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, OnOffsetChangedListener.State state) {
                onOffsetStateChanged(state);
            }

            /**
             * @param appBarLayout   AppBarLayout
             * @param verticalOffset 垂直偏移状态
             */
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the bar is fully expanded, and only then can refresh be
                // enabled.
                if (verticalOffset >= 0) {
                    refreshLayout.setEnabled(isRefreshEnabled());
                } else {
                    refreshLayout.setEnabled(false);
                }

                // Alpha is the collapsed fraction scaled to 0-255: with a 300 px scroll range and
                // an offset of -150, 150 / 300 = 0.5 rounds to 128 (hex 80), giving #80FFFFFF.
                final float scale = appBarLayout.getTotalScrollRange();
                final float dVerticalOffset = Math.abs(verticalOffset) / scale;
                final int round = Math.round(255 * dVerticalOffset);
                String hexString = Integer.toHexString(round).toUpperCase();
                // Values below 16 get a leading zero, e.g. 5 becomes 05, so the string keeps the
                // #AARRGGBB form.
                if (hexString.length() == 1)
                    hexString = "0" + hexString;
                hexString = "#" + hexString + "FFFFFF";
                //根据偏移量计算带透明度的白色
                try {
                    // parseColor throws IllegalArgumentException for a string it cannot read; the
                    // catch keeps that inside the listener and skips the hook for that offset.
                    onScrimColorChanged(verticalOffset,Color.parseColor(hexString));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                super.onOffsetChanged(appBarLayout, verticalOffset);
            }
        });

        //初始化Toolbar需要显示的内容
        View toolbarView = getToolbarView();
        if (toolbarView != null) {
            toolbar.addView(toolbarView);
        }

        //CollapsingToolbarLayout需要显示的内容
        View collapsingView = getCollapsingView();
        if (collapsingView != null) {
            collapsingLayout.addView(collapsingView);
        }

        initContent();
    }


    @NonNull
    protected abstract View getToolbarView();

    @NonNull
    protected abstract View getCollapsingView();

    private void initContent() {
        // getListFragment is called once for the check and once for the add, so it should return
        // the same instance each time.
        if (isListFragmentMode()) {
            if (getListFragment() != null) {
                getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_list, getListFragment())
                    .commit();
            }
        } else {
            View listView = getListView();
            if (listView != null) {
                listContainer.addView(listView);
            }
        }
    }

    protected abstract View getListView();

    /**
     * The default true adds the list as a child fragment in fl_list; a subclass returns false to
     * place getListView's view there instead.
     */
    protected boolean isListFragmentMode() {
        return true;
    }

    @NonNull
    protected abstract BaseListFragment getListFragment();

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    /**
     * The default false keeps pull-to-refresh off even when the bar is fully expanded.
     */
    protected boolean isRefreshEnabled() {
        return false;
    }

    protected void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // The enabled state is applied again here, so a new isRefreshEnabled answer takes effect
        // when a listener is set or the bar next moves.
        refreshLayout.setEnabled(isRefreshEnabled());
        refreshLayout.setOnRefreshListener(listener);
    }

    protected void setRefreshing(boolean isRefreshing) {
        refreshLayout.setRefreshing(isRefreshing);
    }

    protected void onOffsetStateChanged(OnOffsetChangedListener.State state) {
    }

    protected void onScrimColorChanged(int verticalOffset, int color) {
    }

    protected void setToolbarVisibility(int visibility){
        ViewGroup toolbar = this.toolbar;
        // toolbar is null until initView has run; calls made before then are ignored.
        if(toolbar!=null){
            toolbar.setVisibility(visibility);
        }
    }
}
