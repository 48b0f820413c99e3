/*
 * Provides the two coupon-screen pages: position 0 builds a new CouponListFragment, and every
 * other position builds a DiscountStrategyFragment. The count is fixed at 2. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package com.sy277.app.core.view.coupon;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.view.strategy.DiscountStrategyFragment;

import org.jetbrains.annotations.NotNull;

class CouponPagerAdapter extends FragmentPagerAdapter {
    CouponPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        if (position == 0) {
            fragment = new CouponListFragment();
        } else {
            fragment = DiscountStrategyFragment.newInstance();
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
