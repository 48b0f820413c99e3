/*
 * Hosts two switchable rebate panes under a title bar with a customer-service button that opens
 * the help center in a holder activity. Clicking a tab restyles both tabs and their indicator
 * views, then lazily builds that tab's child fragment and swaps it into the container. Each child
 * fragment is created once and kept in a field, so later switches only hide and show it. Fragment
 * results with matching request codes refresh whichever list is already built.
 */
package com.sy277.app.core.view.rebate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.kefu.NewKeFuCenterFragment;

public class NewRebateMainFragment extends BaseFragment {

    private TextView firstTab;
    private TextView secondTab;

    /**
     * Null until its tab is first opened; currentFragment is the one now visible, null before the
     * first switch.
     */
    private BaseFragment rebateListFragment;
    private BaseFragment rebateRecordFragment;
    private BaseFragment currentFragment;

    private void initTabs() {
        View v1 = findViewById(R.id.v1);
        View v2 = findViewById(R.id.v2);

        firstTab = (TextView) findViewById(R.id.tab_1);
        secondTab = (TextView) findViewById(R.id.tab_2);
        firstTab.setOnClickListener(v -> this.showFirstTab(v1, v2, v));
        secondTab.setOnClickListener(v -> this.showSecondTab(v1, v2, v));

        // Runs the first-tab listener at once, so the page opens with the list tab styled and its
        // fragment added.
        firstTab.performClick();
    }

    private void switchFragment(BaseFragment fragment) {
        // Reselecting the visible fragment skips the transaction, so nothing is hidden or added
        // twice.
        if (currentFragment == fragment) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The first switch to a fragment adds it and later switches show it, so each child's view
        // and state survive tab changes.
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.fl_container, fragment).commitAllowingStateLoss();
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.show(fragment).commitAllowingStateLoss();
        }
        currentFragment = fragment;
    }

    private void showFirstTab(View v1, View v2, View tab) {
        // Disabling the selected tab stops further clicks on it, while the other tab stays
        // clickable.
        firstTab.setEnabled(false);
        secondTab.setEnabled(true);
        firstTab.setTextSize(14);
        secondTab.setTextSize(12);
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.GONE);
        firstTab.getPaint().setFakeBoldText(true);
        secondTab.getPaint().setFakeBoldText(false);
        showTab(1);
    }

    private void showSecondTab(View v1, View v2, View tab) {
        firstTab.setEnabled(true);
        secondTab.setEnabled(false);
        firstTab.setTextSize(12);
        secondTab.setTextSize(14);
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.VISIBLE);
        firstTab.getPaint().setFakeBoldText(false);
        secondTab.getPaint().setFakeBoldText(true);
        showTab(2);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_rebate_main_new;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusBar();
        initActionBackBarAndTitle(getS(R.string.fanlishenqing));
        ImageView iv = (ImageView) findViewById(R.id.iv_search);
        iv.setImageResource(R.mipmap.ic_header_kefu_color);
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(v -> this.openKefuCenter(v));

        showSuccess();

        initTabs();
    }

    private void openKefuCenter(View view) {
        FragmentHolderActivity.start(_mActivity, new NewKeFuCenterFragment());
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // -1 is the "OK" result code
        if (requestCode == 5100 && resultCode == -1) {
            if (rebateListFragment != null && rebateListFragment instanceof RebateListFragment) {
                ((RebateListFragment) rebateListFragment).refreshList();
            }
        }
        // Same rule for the record pane with request code 17445.
        if (resultCode == -1 && requestCode == 17445) {
            if (rebateRecordFragment != null && rebateRecordFragment instanceof RebateRecordListFragment) {
                ((RebateRecordListFragment) rebateRecordFragment).refreshList();
            }
        }
    }

    private void showTabContent(int tabIndex) {
        // Only 1 and 2 are handled; any other index changes nothing.
        switch (tabIndex) {
            case 1:
                if (rebateListFragment == null) {
                    rebateListFragment = new RebateListFragment();
                }

                switchFragment(rebateListFragment);
                break;
            case 2:
                if (rebateRecordFragment == null) {
                    rebateRecordFragment = new RebateRecordListFragment();
                }

                switchFragment(rebateRecordFragment);
                break;
        }
    }

    private void showTab(int tabIndex) {
        showTabContent(tabIndex);
    }
}
