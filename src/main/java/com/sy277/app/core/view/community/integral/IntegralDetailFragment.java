/*
 * Shows the user's points history as two tabs, income and expense. Each tab is an
 * IntegralListFragment: type 1 for income, type 2 for expense.
 */
package com.sy277.app.core.view.community.integral;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细界面
 */
public class IntegralDetailFragment extends BaseViewPagerFragment {

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getS(R.string.jifenmingxi));

        showSuccess();
        setupViewPager();
    }

    @Override
    protected boolean shouldShowStatusBar() {
        return true;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    /**
     * The order of the fragments must match the order of titles in getTitles, so tab 0 is income
     * and tab 1 is expense.
     */
    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(IntegralListFragment.newInstance(1));
        list.add(IntegralListFragment.newInstance(2));
        return list;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{
                getS(R.string.shouru),
                getS(R.string.zhichu)
        };
    }
}
