/*
 * Sets up a two-tab pager of CurrencyListFragment, where the tab at each position is titled by the
 * entry at the same position in getTitles.
 */
package com.sy277.app.core.view.currency;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币明细界面: the user's coin records, one tab each for income (type 1) and spending (type 2).
 */
public class CurrencyMainFragment extends BaseViewPagerFragment {

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getS(R.string.jinbimingxi));
        // The page itself loads nothing, so its content state is shown at once and each tab
        // handles its own loading.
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

    /** Order must match getTitles. */
    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>();
        // The number passed in is the record type the tab requests and also its state-event tag.
        list.add(CurrencyListFragment.newInstance(1));
        list.add(CurrencyListFragment.newInstance(2));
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
