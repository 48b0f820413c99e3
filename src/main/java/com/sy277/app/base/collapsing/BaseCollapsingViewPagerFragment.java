/*
 * Fills the collapsing list screen with a ViewPager and puts its tab indicator in the app bar. It
 * turns off list-fragment mode, so the base class places the ViewPager from createViewPager in the
 * list container. initView then adds the indicator view, with a bottom divider line, to the app
 * bar container and stores the tab strip in the indicator field. Pages and titles are attached
 * only when a subclass calls setupViewPager after initView.
 */
package com.sy277.app.base.collapsing;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bd91wan.lysy.R;
import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.lorvinix.base.AbsViewModel;
import com.sy277.app.adapter.DynamicFragmentPagerAdapter;
import com.sy277.app.base.BaseListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ViewPager+Indicator+CollapsingToolbarLayout+Toolbar+SwipeRefreshLayout
 */
public abstract class BaseCollapsingViewPagerFragment<T extends AbsViewModel> extends BaseCollapsingListFragment<T> {
    protected FrameLayout indicatorContainer;
    protected DynamicPagerIndicator indicator;
    protected ViewPager viewPager;
    protected DynamicFragmentPagerAdapter pagerAdapter;
    protected List<String> titles;
    protected DynamicPagerIndicator tabIndicator;

    private ViewPager createViewPager() {
        ViewPager viewPager = new ViewPager(_mActivity);
        // The pager is built in code, so it has no id unless one is set here.
        viewPager.setId(R.id.mViewPager);
        viewPager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Also stored in the field, because the base class only adds the returned view while
        // setupViewPager needs the field.
        this.viewPager = viewPager;
        return viewPager;
    }

    protected DynamicPagerIndicator getIndicator() {
        return tabIndicator;
    }

    protected View createIndicatorView() {
        View inflate = LayoutInflater.from(_mActivity).inflate(R.layout.layout_indicator_common, null);
        indicatorContainer = inflate.findViewById(R.id.fl_indicator_layout);
        //create a View-[line_color]
        View lineView = new View(_mActivity);
        lineView.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.line_color));
        // The divider is 1 dp high converted by density and truncated by the cast: 3.0 gives 3 px
        // and 1.5 gives 1 px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (1.0f * density));
        layoutParams.gravity = Gravity.BOTTOM;
        lineView.setLayoutParams(layoutParams);
        indicatorContainer.addView(lineView);
        tabIndicator = inflate.findViewById(R.id.dynamic_pager_indicator);
        return inflate;
    }

    protected void setupViewPager() {
        titles.addAll(Arrays.asList(getTitles()));
        pagerAdapter = new DynamicFragmentPagerAdapter(getChildFragmentManager(), createFragments(), getTitles());
        // viewPager was set by createViewPager during the base initView, and titles and indicator
        // by this class's initView; calling this earlier finds them null.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(titles.size());
        indicator.setViewPager(viewPager);
    }

    protected abstract List<Fragment> createFragments();

    protected abstract String[] getTitles();

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // super.initView has already run the base initViews, which added the ViewPager through
        // getListView, so the pager exists before the indicator is added.
        appBarContainer.addView(createIndicatorView());
        // getIndicator returns the tabIndicator set by createIndicatorView, so indicator is the
        // tab strip in the app bar.
        indicator = getIndicator();
        titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
    }

    @Override
    protected View getListView() {
        return createViewPager();
    }

    @NonNull
    @Override
    protected BaseListFragment getListFragment() {
        // Not used while isListFragmentMode returns false, so this null never reaches the fragment
        // transaction.
        return null;
    }

    @Override
    protected boolean isListFragmentMode() {
        return false;
    }


}
