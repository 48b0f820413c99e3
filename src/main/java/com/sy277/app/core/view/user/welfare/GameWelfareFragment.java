/*
 * Builds a titled view pager from createFragments and getTitles, then moves to the tab index given
 * in the arguments.
 */
package com.sy277.app.core.view.user.welfare;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的游戏福利: two tabs, the favourite games (0) and the point cards (1); newInstance names the
 * tab shown first.
 */
public class GameWelfareFragment extends BaseViewPagerFragment {

    public static GameWelfareFragment newInstance(int position) {
        GameWelfareFragment fragment = new GameWelfareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getS(R.string.wodeyouxi));
        showSuccess();
        // The pager is set up first, so the setCurrentItem call below has pages to move to.
        setupViewPager();
        // Missing arguments or a missing key both give tab 0.
        int position = getArguments() == null ? 0 : getArguments().getInt("position", 0);
        // Only indexes from 1 up to the last title move the pager, since tab 0 is already current.
        // For example, 1 opens the point cards, while 5 or -1 stays on the first tab.
        if (position > 0 && position < getTitles().length) {
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    /** The order must match getTitles. */
    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(new MyFavouriteGameListFragment());
        list.add(new MyCardListFragment());
        return list;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{
                getS(R.string.shoucang),
                getS(R.string.libao)
        };
    }
}
