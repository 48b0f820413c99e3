/*
 * Shows a list of coupons split into three tabs (unused, used, expired), under a header that holds
 * the tabs and a code-exchange row. A tab click stores its filter string in statusFilter and calls
 * startRefresh. loadCoupons is reached from lazyLoad, onRefresh and onStateRefresh; it asks the
 * view model for coupons with that filter and refills the adapter. Each returned coupon is stamped
 * with a numeric status for CouponsItemHolder (0 unused, 1 used, 2 expired), and a null or empty
 * result becomes a single EmptyDataVo row. An exchange takes the trimmed code, passes a
 * phone-binding check, then goes through the view model.
 */
package com.sy277.app.core.view.user.welfare;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.data.model.welfare.MyCouponsListVo;
import com.sy277.app.core.view.user.welfare.holder.CouponsItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.user.welfare.MyCouponsListViewModel;

import java.util.ArrayList;
import java.util.List;

import constants.StateEventKeys;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

public class MyCouponsListFragment extends BaseListFragment<MyCouponsListViewModel> {
    private TextView unusedTab, usedTab, expiredTab;
    /**
     * Assigned in createHeadView; read by onExchangeClick and cleared after a successful exchange.
     */
    AppCompatEditText exchangeEdit;
    /**
     * Sent to loadCouponHistory and matched in loadCoupons. The tab handlers assign only "unused",
     * "used" or "expired".
     */
    private String statusFilter = "unused";

    @Override
    protected boolean hasStatusBarView() {
        return true;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.MY_COUPONS;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // recyclerView and mRootView are used only after the base setup has run.
        super.initView(savedInstanceState);

        initStatusBar();

        initActionBackBarAndTitle(getS(R.string.wodeliquan), true);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.colorF4));

        View headViewParent = createHeadView();
        recyclerView.addHeaderView(headViewParent);
        // loadCoupons sends no page number, so load-more is off and each load replaces the whole
        // list.
        setLoadMoreEnabled(false);
        mRootView.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.white));

    }

    private View createHeadView() {
        // With a null parent, the header root's layout attributes from XML are not applied.
        View headViewParent = LayoutInflater.from(_mActivity).inflate(R.layout.item_management_coupon_headview, null);
        LinearLayout exchangeRoot = (LinearLayout) headViewParent.findViewById(R.id.ll_exchange);
        exchangeEdit = (AppCompatEditText) headViewParent.findViewById(R.id.et_exchange);
        Button exchangeBtn = (Button) headViewParent.findViewById(R.id.btn_exchange);

        View v1 = headViewParent.findViewById(R.id.v1);
        View v2 = headViewParent.findViewById(R.id.v2);
        View v3 = headViewParent.findViewById(R.id.v3);

        unusedTab = (TextView) headViewParent.findViewById(R.id.tab_coupon_1);
        usedTab = (TextView) headViewParent.findViewById(R.id.tab_coupon_2);
        expiredTab = (TextView) headViewParent.findViewById(R.id.tab_coupon_3);
        // Each tab handler gets the three indicator views and the exchange row, so it can restyle
        // the whole header by itself.
        unusedTab.setOnClickListener(v -> selectUnusedTab(v1, v2, v3, exchangeRoot, v));
        usedTab.setOnClickListener(v -> selectUsedTab(v1, v2, v3, exchangeRoot, v));
        expiredTab.setOnClickListener(v -> selectExpiredTab(v1, v2, v3, exchangeRoot, v));

        // Selects the unused tab while the header is being built, so the screen opens with that
        // tab styled, statusFilter at "unused" and one startRefresh call.
        unusedTab.performClick();

        GradientDrawable gradientDrawable = new GradientDrawable();
        // setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left.
        // Only the right corners are rounded here; at density 3 each radius is 15.
        float[] radius = {
                0, 0,
                5 * density, 5 * density,
                5 * density, 5 * density,
                0, 0
        };
        gradientDrawable.setCornerRadii(radius);
        gradientDrawable.setColor(ContextCompat.getColor(_mActivity, R.color.color_main));

        exchangeBtn.setBackground(gradientDrawable);
        exchangeBtn.setOnClickListener(this::onExchangeClick);
        return headViewParent;
    }

    /**
     * mViewModel.loadCoupons sends the code. An OK reply shows a success toast and empties the
     * input, any other reply shows the server message, and a null reply shows nothing.
     */
    private void exchangeByCode(String code) {
        if (mViewModel != null) {
            mViewModel.loadCoupons(code, new BaseCallback() {
                @Override
                public void onSuccess(BaseVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            ToastT.showSuccess(_mActivity, _mActivity.getResources().getString(R.string.string_exchange_coupon_by_code));
                            if (exchangeEdit != null) {
                                exchangeEdit.getText().clear();
                            }
                        } else {
                            ToastT.showError(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // Also reloads using whichever statusFilter is current.
        loadCoupons();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        loadCoupons();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();

        loadCoupons();
    }

    private void loadCoupons() {
        if (mViewModel != null) {
            // The request carries only the current filter, so one response is the whole list for
            // that tab.
            mViewModel.loadCouponHistory(statusFilter, new BaseCallback<MyCouponsListVo>() {

                @Override
                public void onSuccess(MyCouponsListVo vo) {
                    // A null response, null data or an empty list all produce the same single
                    // placeholder row.
                    if (vo == null || vo.getData() == null || vo.getData().isEmpty()) {
                        clearAdapter();
                        addItemAndNotify(new EmptyDataVo(R.mipmap.img_empty_data_1));
                    } else {
                        clearAdapter();
                        List<MyCouponsListVo.DataBean> newData = new ArrayList<>();
                        for (MyCouponsListVo.DataBean data : vo.getData()) {
                            // Mark each coupon with the status of the selected tab
                            switch (statusFilter) {
                                // Any filter value outside these three cases leaves the coupon's
                                // status as the server sent it.
                                case "expired":
                                    data.setStatus(2);
                                    break;
                                case "unused":
                                    data.setStatus(0);
                                    break;
                                case "used":
                                    data.setStatus(1);
                                    break;
                            }
                            newData.add(data);
                        }
                        setListData(newData);
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Ends the pull-to-refresh state started by onRefresh or a tab's startRefresh.
                    finishRefresh();
                }
            });
        }
    }

    /**
     * Disabling the chosen tab stops it from reacting to a second tap. It is drawn at 14 and bold
     * with its indicator shown, while the others go to 12, regular and hidden. The three select
     * methods differ only in which index is chosen, so change them together.
     */
    private void selectUnusedTab(View v1, View v2, View v3, LinearLayout exchangeRoot, View v) {
        unusedTab.setEnabled(false);
        usedTab.setEnabled(true);
        expiredTab.setEnabled(true);

        unusedTab.setTextSize(14);
        usedTab.setTextSize(12);
        expiredTab.setTextSize(12);

        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);

        unusedTab.getPaint().setFakeBoldText(true);
        usedTab.getPaint().setFakeBoldText(false);
        expiredTab.getPaint().setFakeBoldText(false);

        setViewVisible(exchangeRoot, false);
        // The filter must be set before startRefresh so the reload fetches this tab's coupons.
        statusFilter = "unused";
        startRefresh();

    }

    private void selectUsedTab(View v1, View v2, View v3, LinearLayout exchangeRoot, View v) {
        unusedTab.setEnabled(true);
        usedTab.setEnabled(false);
        expiredTab.setEnabled(true);

        unusedTab.setTextSize(12);
        usedTab.setTextSize(14);
        expiredTab.setTextSize(12);

        v1.setVisibility(View.GONE);
        v2.setVisibility(View.VISIBLE);
        v3.setVisibility(View.GONE);

        unusedTab.getPaint().setFakeBoldText(false);
        usedTab.getPaint().setFakeBoldText(true);
        expiredTab.getPaint().setFakeBoldText(false);

        setViewVisible(exchangeRoot, false);
        statusFilter = "used";
        startRefresh();

    }

    private void selectExpiredTab(View v1, View v2, View v3, LinearLayout exchangeRoot, View v) {
        unusedTab.setEnabled(true);
        usedTab.setEnabled(true);
        expiredTab.setEnabled(false);

        unusedTab.setTextSize(12);
        usedTab.setTextSize(12);
        expiredTab.setTextSize(14);

        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.VISIBLE);

        unusedTab.getPaint().setFakeBoldText(false);
        usedTab.getPaint().setFakeBoldText(false);
        expiredTab.getPaint().setFakeBoldText(true);

        setViewVisible(exchangeRoot, false);
        statusFilter = "expired";
        startRefresh();
    }

    private void onExchangeClick(View view) {
        // Surrounding spaces are dropped, so "  AB12 " is sent as "AB12", and input of only spaces
        // counts as empty.
        String couponCode = exchangeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(couponCode)) {
            ToastT.showWarning(_mActivity, getS(R.string.qingshuruliquanma));
            return;
        }
        // The exchange is sent only when checkUserBindPhoneTips1 returns true.
        if (checkUserBindPhoneTips1()) {
            exchangeByCode(couponCode);
        }
    }

    private void setViewVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no space in the header.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // When this fragment sits inside another one, the parent is handed to the item holders;
        // this cast needs the parent to be a BaseFragment.
        BaseFragment fragment = (getParentFragment() == null) ? this : (BaseFragment) getParentFragment();

        // Rows are matched to holders by data class: EmptyDataVo rows to EmptyItemHolder, coupon
        // DataBean rows to CouponsItemHolder.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(MyCouponsListVo.DataBean.class, new CouponsItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, fragment);

        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }
}
