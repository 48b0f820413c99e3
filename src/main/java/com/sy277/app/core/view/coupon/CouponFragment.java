/*
 * Shows a two-tab screen: a ViewPager fed by CouponPagerAdapter, with the coupon list at page 0
 * and the discount strategy page at page 1, under two text tabs with indicator views. Tapping a
 * tab moves the pager and restyles the tabs. Swiping reaches the same updateTabs through the
 * page-change listener, so the highlight follows the page either way. The view binding is created
 * in initView from mRootView and kept in vb, so getBinding and updateTabs depend on initView
 * having run first.
 */
package com.sy277.app.core.view.coupon;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bd91wan.lysy.R;
import com.sy277.app.App;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.vm.coupon.CouponViewModel;
import com.sy277.app.databinding.FragmentCouponBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CouponFragment extends BaseFragment<CouponViewModel> {
    /**
     * Holds the binding set in initView; it is null until then.
     */
    public FragmentCouponBinding vb;

    public CouponFragment() {
    }

    /**
     * The video page's coupon action opens the screen this way; the flag is kept in the
     * arguments, the screen reads none of them.
     */
    public static CouponFragment newInstance(boolean flag) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putBoolean("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * setCurrentItem also fires onPageSelected when the page actually changes, so updateTabs can
     * run twice with the same argument and the same result.
     */
    private void onCouponTabClick(FragmentCouponBinding binding, View v) {
        binding.viewPager.setCurrentItem(0);
        updateTabs(true);
    }

    private void onDiscountTabClick(FragmentCouponBinding binding, View view) {
        binding.viewPager.setCurrentItem(1);
        updateTabs(false);
    }

    /**
     * The selected tab gets #333333 bold text and a visible indicator, and the other tab gets
     * #666666 regular text with its indicator GONE, so exactly one indicator shows.
     */
    private void updateTabs(boolean isCouponTab) {
        FragmentCouponBinding binding = getBinding();
        if (isCouponTab) {
            binding.tabOneText.setTextColor(Color.parseColor("#333333"));
            // The typeface is set on the text paint, not on the TextView itself.
            binding.tabOneText.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            binding.tabTwoText.setTextColor(Color.parseColor("#666666"));
            binding.tabTwoText.getPaint().setTypeface(Typeface.DEFAULT);
            binding.tabTwoText.setTextColor(Color.parseColor("#666666"));
            binding.tabOneIndicator.setVisibility(View.VISIBLE);
            binding.tabTwoIndicator.setVisibility(View.GONE);

        } else {
            binding.tabTwoText.setTextColor(Color.parseColor("#333333"));
            binding.tabTwoText.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            binding.tabOneText.setTextColor(Color.parseColor("#666666"));
            binding.tabOneText.getPaint().setTypeface(Typeface.DEFAULT);
            binding.tabOneText.setTextColor(Color.parseColor("#666666"));
            binding.tabTwoIndicator.setVisibility(View.VISIBLE);
            binding.tabOneIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();

        // Binds the existing root view instead of inflating a new one, and stores the binding so
        // later calls can reach it through getBinding.
        FragmentCouponBinding binding = FragmentCouponBinding.bind(mRootView);
        setBinding(binding);
        FragmentCouponBinding viewBinding = getBinding();
        this.initActionBackBarAndTitle(App.getResourceString(R.string.jingxuanhaoquan));

        viewBinding.tabOneText.setOnClickListener(view -> onCouponTabClick(viewBinding, view));
        viewBinding.tabTwoText.setOnClickListener(view -> onDiscountTabClick(viewBinding, view));

        // The child fragment manager makes both pages children of this fragment.
        viewBinding.viewPager.setAdapter(new CouponPagerAdapter(this.getChildFragmentManager()));

        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int i, float v, int i1) {
            }

            public void onPageSelected(int i) {
                // Index 0 is the coupon tab; any other index styles the discount tab.
                CouponFragment.this.updateTabs(i == 0);
            }

            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Nullable
    @Override
    public Void getStateEventKey() {
        // No state event key is supplied for this screen.
        return null;
    }

    @NotNull
    public final FragmentCouponBinding getBinding() {
        return vb;
    }

    public final void setBinding(@NotNull FragmentCouponBinding binding) {
        vb = binding;
    }
}
