/*
 * Binds one CouponListVo.DataBean to item_coupon_new according to its status. Status -1 shows 0%
 * with no button. Status 1 shows the remaining share and a claim button once begintime has passed,
 * or a countdown and start date before that. Status 10 shows the remaining share and a button that
 * opens MyCouponsListFragment. Any other status shows only the name, amount, condition and range.
 * Clicks on the button or the whole coupon view act only if checkedStates marks that layout
 * position as active, and every bind rewrites that flag. Claims and countdown-end refreshes go to
 * the CouponListFragment found in the view's tag.
 */
package com.sy277.app.core.view.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.iwgang.countdownview.CountdownView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.coupon.CouponListVo;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.user.welfare.MyCouponsListFragment;
import com.sy277.app.databinding.ItemCouponNewBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

import com.sy277.app.base.holder.BaseItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewCouponItemHolder extends BaseItemHolder<CouponListVo.DataBean, NewCouponItemHolder.ViewHolder> {
    /**
     * Stays null if the item view has no CouponListFragment tag; status-1 clicks and countdown
     * ends then do nothing.
     */
    @Nullable
    private CouponListFragment fragment;
    @NotNull
    private Context context;
    // Whether the item at each layout position reacts to clicks
    @NotNull
    private TreeMap<Integer, Boolean> checkedStates;

    public NewCouponItemHolder(@NotNull Context context)
    {
        super(context);
        this.context = context;
        checkedStates = new TreeMap<>();

    }

    /**
     * Acts only when this position's flag is true; a missing entry counts as false. Status 1
     * claims by coupon id, status 10 opens the user's coupon list, and any other status does
     * nothing.
     */
    private void onUseClick(ViewHolder holder, CouponListVo.DataBean item, View v) {
        if (!Boolean.TRUE.equals(this.checkedStates.get(holder.getLayoutPosition()))) {
            return;
        }

        int payStatus = item.getStatus();
        switch (payStatus) {
            case 1: {
                if (this.fragment != null) {
                    fragment.receiveCoupon(item.getCoupon_id());
                }
            }
            break;
            case 10:
                FragmentHolderActivity.startFromContext(this.getContext(),
                        new MyCouponsListFragment());
                break;
        }
    }

    /**
     * Runs the same gate and the same status handling as onUseClick, but for a tap anywhere on the
     * coupon view.
     */
    private void onReceiveClick(ViewHolder holder, CouponListVo.DataBean item, View v) {
        if (!Boolean.TRUE.equals(this.checkedStates.get(holder.getLayoutPosition()))) {
            return;
        }

        int payStatus = item.getStatus();
        switch (payStatus) {
            case 1: {
                if (this.fragment != null) {
                    fragment.receiveCoupon(item.getCoupon_id());
                }
            }
            break;
            case 10:
                FragmentHolderActivity.startFromContext(this.getContext(),
                        new MyCouponsListFragment());
                break;
        }
    }

    /**
     * Reloads the list from page 1 once the start time is reached, so the item is rebound as
     * claimable.
     */
    private void onCountdownEnd(CountdownView view) {
        if (this.fragment != null) {
            this.fragment.onRefresh();
        }
    }

    @Override
    protected void bindViewHolder(@NotNull ViewHolder holder, @NotNull CouponListVo.DataBean item) {
        ItemCouponNewBinding binding = holder.getBinding();
        if (binding == null) {
            return;
        }
        // Starts inactive; only the branches that show a usable button set the flag to true.
        this.checkedStates.put(holder.getLayoutPosition(), false);
        binding.timeText.setText(item.getCoupon_name());
        binding.priceText.setText("" + item.getAmount());
        binding.cnyText.setText("(" + item.getUse_cdt() + ")");
        binding.conditionText.setText("·" + item.getRange());

        // Hides every optional view first because item views are reused, and the branches below
        // show only what their status needs.
        binding.leftBackground.setVisibility(View.GONE);
        binding.getButton.setVisibility(View.GONE);
        binding.infoText.setVisibility(View.GONE);
        binding.lessNumText.setVisibility(View.GONE);
        binding.countdownView.setVisibility(View.GONE);
        binding.lessText.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);

        int payStatus = item.getStatus();
        switch (payStatus) {
            case -1:
                this.checkedStates.put(holder.getLayoutPosition(), false);
                binding.leftBackground.setVisibility(View.VISIBLE);
                binding.lessText.setText("0%");
                binding.lessProgress.setProgress(0);
                binding.lessProgress.setVisibility(View.VISIBLE);
                binding.lessText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);

                break;
            case 1: {
                long begintime = item.getBegintime();
                // begintime is in seconds, hence the factor of 1000. Example: begintime 1000 s and
                // now 1000500 ms give diffTime 500 ms, which is positive, so the coupon is
                // claimable.
                long diffTime = System.currentTimeMillis() - begintime * 1000L;
                binding.leftBackground.setVisibility(View.GONE);
                if (diffTime > 0) {
                    if (item.getTotal_count() != 0) {
                        binding.lessProgress.setMax(item.getTotal_count());
                        binding.lessProgress.setProgress(item.getGet_count());
                        // Remaining percent uses integer division: with 3 of 8 claimed, 300/8 =
                        // 37, which shows 63%. The bar shows the claimed count against the total.
                        binding.lessText.setText((100 - item.getGet_count() * 100 / item.getTotal_count()) + "%");
                    } else {
                        // A zero total avoids dividing by zero and shows 99% with the bar at 1 of
                        // 100.
                        binding.lessProgress.setMax(100);
                        binding.lessProgress.setProgress(1);
                        binding.lessText.setText(99 + "%");
                    }

                    binding.getButton.setVisibility(View.VISIBLE);
                    // Restores the layout's label, because a reused view may still show the
                    // status-10 text.
                    binding.getButton.setText(holder.defaultButtonText);
                    binding.lessText.setVisibility(View.VISIBLE);
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.lessProgress.setVisibility(View.VISIBLE);

                    this.checkedStates.put(holder.getLayoutPosition(), true);
                } else {
                    // Not claimable yet: count down to the start time
                    this.checkedStates.put(holder.getLayoutPosition(), false);
                    binding.lessNumText.setVisibility(View.VISIBLE);
                    // -diffTime is the milliseconds until the start. Example: a start 90 s away
                    // gives diffTime -90000, so the countdown runs 90000 ms.
                    binding.countdownView.start(-diffTime);
                    binding.countdownView.setOnCountdownEndListener(view -> this.onCountdownEnd(view));
                    binding.countdownView.setVisibility(View.VISIBLE);
                    // The date pattern comes from a string resource and is formatted with
                    // Locale.CHINA from begintime in seconds.
                    SimpleDateFormat format2 = new SimpleDateFormat(getString(R.string.yuerikaishilingqu), Locale.CHINA);
                    String dateString = format2.format(
                            new Date(
                                    item.getBegintime() * 1000L
                            )
                    );

                    binding.infoText.setText(dateString);
                    binding.infoText.setVisibility(View.VISIBLE);

                    binding.lessText.setVisibility(View.GONE);
                    binding.lessProgress.setVisibility(View.GONE);
                    binding.titleText.setVisibility(View.GONE);
                }

            }
            break;
            case 10:
                binding.leftBackground.setVisibility(View.GONE);
                if (item.getTotal_count() != 0) {
                    binding.lessProgress.setMax(item.getTotal_count());
                    binding.lessProgress.setProgress(item.getGet_count());
                    // Uses the same remaining-percent formula as status 1.
                    binding.lessText.setText((100 - item.getGet_count() * 100 / item.getTotal_count()) + "%");
                } else {
                    binding.lessProgress.setMax(100);
                    // A zero total shows 0% here, unlike status 1.
                    binding.lessText.setText("0%");
                    binding.lessProgress.setProgress(0);
                }

                binding.lessProgress.setVisibility(View.VISIBLE);
                binding.lessText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);

                binding.getButton.setVisibility(View.VISIBLE);
                binding.getButton.setText(getString(R.string.wodeliquan));
                this.checkedStates.put(holder.getLayoutPosition(), true);
                break;
            default:
                this.checkedStates.put(holder.getLayoutPosition(), false);
                break;
        }

        // Listeners are set on every bind so they capture the current item; the gate reads
        // checkedStates at click time.
        binding.getButton.setOnClickListener(v -> this.onUseClick(holder, item, v));

        binding.couponView.setOnClickListener(v -> this.onReceiveClick(holder, item, v));
    }

    @Override
    protected void initView(@Nullable View itemView) {
        super.initView(itemView);
        // The owning fragment is looked up under tag_fragment on the item view.
        Object tag = itemView == null ? null : itemView.getTag(R.id.tag_fragment);
        if (tag != null && tag instanceof CouponListFragment) {
            this.fragment = (CouponListFragment) tag;
        }
    }

    @NotNull
    @Override
    public NewCouponItemHolder.ViewHolder createViewHolder(@Nullable View itemView) {
        if (itemView != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        }
        return new ViewHolder(itemView);
    }

    /**
     * Holds the item binding and the button's original label for a single item view.
     */
    public static final class ViewHolder extends AbsHolder {
        @Nullable
        private View itemView;
        @Nullable
        private ItemCouponNewBinding binding;
        // Button label from the layout, restored when a claimable item is bound.
        @Nullable
        private CharSequence defaultButtonText;


        public ViewHolder(@Nullable View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.binding = itemView == null ? null : ItemCouponNewBinding.bind(itemView);
            // Captured at creation, before any bind changes the button text.
            this.defaultButtonText = this.binding == null ? null : this.binding.getButton.getText();
        }

        @Nullable
        public final ItemCouponNewBinding getBinding() {
            return this.binding;
        }
    }

    @NotNull
    public final Context getContext()
    {
        return this.context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_coupon_new;
    }
}
