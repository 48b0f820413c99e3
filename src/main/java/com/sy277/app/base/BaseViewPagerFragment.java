/*
 * Lays out a ViewPager under a tab indicator for subclasses to fill. initView puts the view from
 * createIndicatorView into the pager container, can insert a status bar view at the top of the
 * root layout, and creates an empty title list. Pages are attached only when a subclass calls
 * setupViewPager, which takes titles and fragments from the two abstract methods. It uses the
 * titles, viewPager and indicator fields, so it needs initView to have run first.
 */
package com.sy277.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bd91wan.lysy.R;
import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.lorvinix.base.AbsViewModel;
import com.sy277.app.adapter.DynamicFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ViewPager+Indicator
 */
public abstract class BaseViewPagerFragment<T extends AbsViewModel> extends BaseFragment<T>{
    protected DynamicPagerIndicator indicator;
    protected ViewPager viewPager;
    protected DynamicFragmentPagerAdapter pagerAdapter;
    protected List<String> titles;
    private FrameLayout container;
    private LinearLayout rootLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_viewpager;
    }

    @Override
    public int getContentResId() {
        return R.id.content_layout;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        showSuccess();

        container = findViewById(R.id.ll_dynamic_pager);
        findViewById(R.id.indicator_line);
        //init indicator
        View indicatorView = createIndicatorView();
        // createIndicatorView has to set the indicator field as it runs, since setupViewPager
        // reads the field and not the returned view.
        container.addView(indicatorView);
        getIndicator();

        viewPager = getViewById(R.id.view_pager);
        rootLayout = getViewById(R.id.ll_rootview);
        // The status bar view is inserted at index 0, so it comes before every other child of the
        // root layout.
        if(shouldShowStatusBar()) {
            View statusBarView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_status_bar, null);
            rootLayout.addView(statusBarView, 0);
            // Immersive mode is applied only when the status bar view is shown.
            if(isSetImmersiveStatusBar()) {
                setImmersiveStatusBar(true);
            }
        }
        titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
    }

    protected boolean shouldShowStatusBar() {
        return false;
    }

    protected DynamicPagerIndicator getIndicator() {
        return indicator;
    }


    protected View createIndicatorView() {
        View inflate = LayoutInflater.from(_mActivity).inflate(R.layout.layout_indicator_common, null);
        FrameLayout flLayout = inflate.findViewById(R.id.fl_indicator_layout);
        indicator = inflate.findViewById(R.id.dynamic_pager_indicator);

        return inflate;
    }

    protected void setupViewPager() {
        // The title list and the adapter each make their own getTitles call, so they stay aligned
        // only if both calls return the same entries.
        titles.addAll(Arrays.asList(getTitles()));
        pagerAdapter = new DynamicFragmentPagerAdapter(getChildFragmentManager(), createFragments(), getTitles());
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays created once it is shown; with 4
        // titles, all 4 fragments are kept.
        viewPager.setOffscreenPageLimit(titles.size());
        indicator.setViewPager(viewPager);
    }

    protected abstract List<Fragment> createFragments();


    protected abstract String[] getTitles();
}
