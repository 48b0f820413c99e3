/*
 * Shows a two-tab pager titled by a string resource. The first tab holds ActivityListFragment
 * built with 1 and the second with 2, and getTitles gives the tab labels in the same order.
 */
package com.sy277.app.core.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivityAnnouncementFragment extends BaseViewPagerFragment {

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        showSuccess();
        initActionBackBarAndTitle(getS(R.string.huodonghegonggao));
        setupViewPager();
    }

    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The two tabs differ only by the integer passed to newInstance: 1 pairs with the first
        // title and 2 with the second.
        fragments.add(ActivityListFragment.newInstance(1));
        fragments.add(ActivityListFragment.newInstance(2));
        return fragments;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{getS(R.string.huodongtuijian), getS(R.string.tingfugonggao)};
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }
    
    @Override
    protected boolean shouldShowStatusBar() {
        return true;
    }
}
