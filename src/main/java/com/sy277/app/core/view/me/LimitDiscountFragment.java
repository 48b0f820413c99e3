/*
 * Shows a refreshable list of limit-discount games under a header that holds a banner image and a
 * countdown to the end of the discount. lazyLoad and onRefresh both call requestData, which
 * queries GameViewModel.getGameByName with the shared static filter. The success callback rebuilds
 * the rows, picks the banner, stores endTime in milliseconds and starts the countdown, and onAfter
 * ends the refresh. headerBinding is set while initView creates the header, so getHeaderBinding
 * must not be called before that.
 */
package com.sy277.app.core.view.me;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.bd91wan.lysy.R;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.LimitDiscountContainerDataGameVo;
import com.sy277.app.core.data.model.LimitDiscountContainerDataVo;
import com.sy277.app.core.data.model.LimitDiscountContainerVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.data.model.nodata.NoMoreDataVo;
import com.sy277.app.core.view.main.holder.GameNoMoreItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.game.GameViewModel;
import com.sy277.app.databinding.LimitFragmentBottomBinding;
import com.sy277.app.databinding.LimitFragmentHeaderBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.image.ImageLoader;

import app.pay.callback.BaseCallback;

public final class LimitDiscountFragment extends BaseListFragment<GameViewModel> {
    /**
     * Discount end as epoch milliseconds; it stays 0 until a response with a non-empty game list
     * arrives, and startCountdown measures the remaining time from it.
     */
    private long endTime;
    /**
     * Assigned once, by createHeaderView; the getter throws if it is read before initView has
     * built the header.
     */
    public LimitFragmentHeaderBinding headerBinding;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Static, so a value set through Companion.setFilter is shared by every instance and kept
     * until changed; it starts as the empty string and is sent as the name filter on each request.
     */
    @NotNull
    private static String sFilter = "";

    @NotNull
    public final LimitFragmentHeaderBinding getHeaderBinding() {
        LimitFragmentHeaderBinding limitFragmentHeaderBinding = this.headerBinding;
        if (limitFragmentHeaderBinding != null) {
            return limitFragmentHeaderBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("hbd");
        return null;
    }

    public final void setHeaderBinding(@NotNull LimitFragmentHeaderBinding limitFragmentHeaderBinding) {
        Intrinsics.checkNotNullParameter(limitFragmentHeaderBinding, "<set-?>");
        this.headerBinding = limitFragmentHeaderBinding;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(long j) {
        this.endTime = j;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();
        initActionBackBarAndTitle(R.string.xianshizhekou);
        // Pull refresh is on and load-more is off, so the whole list arrives in one request and is
        // replaced on each refresh.
        setPullRefreshEnabled(true);
        setLoadMoreEnabled(false);
        View headerView = createHeaderView();
        View footerView = createFooterView();
        recyclerView.setBackgroundColor(this.getResources().getColor(R.color.cf4));
        recyclerView.addHeaderView(headerView);
        recyclerView.setFootView(footerView, new LimitDiscountFragment$VisibilityCallback());
        // setOnScrollChangeListener on a View needs API 23, so on older devices the countdown is
        // started only when data loads.
        if (Build.VERSION.SDK_INT >= 23) {
            recyclerView.setOnScrollChangeListener((scrollView, i, i2, i3, i4) -> {
                // The fifth argument is the previous vertical scroll offset. Once it passes 5,
                // every further scroll restarts the countdown, so the remaining time shown is
                // recomputed against the current clock.
                if (i4 > 5) {
                    startCountdown();
                }
            });
        }
    }

    private final View createFooterView() {
        LimitFragmentBottomBinding inflate = LimitFragmentBottomBinding.inflate(this.getLayoutInflater());
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(layoutInflater).root");
        return root;
    }

    private final View createHeaderView() {
        LimitFragmentHeaderBinding inflate = LimitFragmentHeaderBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setHeaderBinding(inflate);
        // The banner keeps a 750:326 ratio; a width of 340 converted by AdaptScreenUtils.pt2Px gives a height of
        // width*326/750, e.g. 750px wide gives 326px tall.
        int i = AdaptScreenUtils.pt2Px(340.0f);
        getHeaderBinding().ivTop.setLayoutParams(new ConstraintLayout.LayoutParams(i, (i * 326) / 750));
        ConstraintLayout root = getHeaderBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "hbd.root");
        return root;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // lazyLoad and onRefresh fetch the same data, and the list is rebuilt from scratch each
        // time.
        requestData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestData();
    }

    private final void requestData() {
        // While there is no view model, no request is sent and the callback never runs.
        if (this.mViewModel != null) {
            ((GameViewModel) this.mViewModel).getGameByName(sFilter, new BaseCallback<LimitDiscountContainerVo>() {

                @Override
                public void onSuccess(@NotNull LimitDiscountContainerVo vo) {
                    Intrinsics.checkNotNullParameter(vo, "vo");
                    // Rows are cleared before any branch runs, so a failed or empty response
                    // replaces the old list with a single empty placeholder instead of keeping
                    // stale games.
                    LimitDiscountFragment.this.clearAdapter();
                    LimitDiscountContainerDataVo data = vo.getData();
                    // A response that is not OK or has no data takes the same empty-row path as an
                    // empty game list; in both cases the header image and countdown are left as
                    // they were.
                    if (!vo.isStateOK() || data == null) {
                        LimitDiscountFragment.this.addItem(new EmptyDataVo(R.mipmap.img_empty_data_2));
                    } else {
                        List<LimitDiscountContainerDataGameVo> list = data.getList();
                        if (list == null || list.isEmpty()) {
                            LimitDiscountFragment.this.addItem(new EmptyDataVo(R.mipmap.img_empty_data_2));
                        } else {
                            // A non-empty pic from the server is loaded as the banner. Otherwise
                            // the first game's flash_type picks a built-in image: "2" gives
                            // ic_limit_discount_top, and any other value, null included, gives
                            // ic_limit_discount_top1.
                            CharSequence pic = data.getPic();
                            if (pic == null || pic.length() == 0) {
                                if (Intrinsics.areEqual(list.get(0).getFlash_type(), "2")) {
                                    LimitDiscountFragment.this.getHeaderBinding().ivTop.setImageResource(R.mipmap.ic_limit_discount_top);
                                } else {
                                    LimitDiscountFragment.this.getHeaderBinding().ivTop.setImageResource(R.mipmap.ic_limit_discount_top1);
                                }
                            } else {
                                String pic2 = data.getPic();
                                ImageLoader.display(LimitDiscountFragment.this._mActivity, pic2 == null ? "" : pic2, LimitDiscountFragment.this.getHeaderBinding().ivTop);
                            }
                            String flash_discount_endtime = list.get(0).getFlash_discount_endtime();
                            // The end time is read from the first game only, in seconds, and may
                            // arrive in decimal or exponent form. BigDecimal normalises it and
                            // drops any fraction before Long.parseLong and the scale to
                            // milliseconds. A missing or empty value counts as zero.
                            String plainString = new BigDecimal(flash_discount_endtime == null || flash_discount_endtime.isEmpty() ? "0" : flash_discount_endtime).toBigInteger().toString();
                            Intrinsics.checkNotNullExpressionValue(plainString, "ts");
                            // Worked example: "1.7E9" becomes "1700000000" and then 1700000000000
                            // ms, while an empty value gives 0 ms. Text that BigDecimal cannot
                            // read throws NumberFormatException at this point.
                            LimitDiscountFragment.this.setEndTime(Long.parseLong(plainString) * 1000);
                            // The countdown starts before the rows are set; the notifyDataChanged
                            // after the branches refreshes the list whichever path was taken.
                            LimitDiscountFragment.this.startCountdown();
                            LimitDiscountFragment.this.setListData(list);
                        }
                    }
                    LimitDiscountFragment.this.notifyDataChanged();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // The refresh is ended in this hook rather than in onSuccess, so ending it
                    // does not depend on which branch onSuccess took.
                    LimitDiscountFragment.this.finishRefresh();
                }
            });
        }
    }

    private final void startCountdown() {
        CountdownView btn_time = getHeaderBinding().countdownView;
        // The start is posted through a Handler on the calling thread's looper, so the remaining
        // time is computed when the message runs, as endTime minus the current clock. For example,
        // an end 90000 ms away starts the view at 90000.
        new Handler().post(() -> {
            btn_time.start(this.getEndTime() - System.currentTimeMillis());
        });
    }

    @Override
    @NotNull
    protected BaseRecyclerAdapter<?> createAdapter() {
        // Three row types are registered: games, the no-more row and the empty placeholder;
        // requestData adds only games and EmptyDataVo rows.
        BaseRecyclerAdapter<?> build = new BaseRecyclerAdapter.AdapterBuilder<Object>()
                .register(LimitDiscountContainerDataGameVo.class, new LimitDiscountItemHolder(this.getContext()))
                .register(NoMoreDataVo.class, new GameNoMoreItemHolder(this.getContext()))
                .register(EmptyDataVo.class, new EmptyItemHolder(this.getContext()))
                .build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder<Any>()\n         …\n                .build()");
        return build;
    }

    @Override
    @NotNull
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected boolean hasStatusBarView() {
        return true;
    }

    @Override
    @Nullable
    public Void getStateEventKey() {
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Changes the static filter for every instance, and the new value is used from the next
         * requestData on.
         */
        public final void setFilter(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            LimitDiscountFragment.sFilter = str;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
