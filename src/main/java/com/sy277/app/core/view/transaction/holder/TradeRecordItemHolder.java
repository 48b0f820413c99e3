/*
 * Binds one row of a trade-record list. Each TradeGoodInfoVo is drawn into a ViewHolder, and the
 * record's goods status decides the status label, optional time, countdown, fail reason and two
 * action buttons; whether its game is closed and, in one status, whether the user is the seller
 * refine that choice. bindFragment must capture the host fragment before items are bound, because
 * it supplies the Activity used for colours, a sub-fragment read from the view's tag, and the host
 * for a TransactionDialogHelper built on each bind. Each button click goes through a small handler
 * to that helper, and most of them pass a callback that asks the sub-fragment to refresh its data.
 * A countdown runs only for a buyer's in-progress record and is stopped when the row is recycled.
 */
package com.sy277.app.core.view.transaction.holder;

import a8.ClipboardUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.CountdownView;

import com.bd91wan.lysy.R;
import com.sy277.app.App;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.transaction.TradeGoodInfoVo;
import com.sy277.app.core.view.transaction.buy.TransactionBuyFragment;
import com.sy277.app.core.view.transaction.record.TransactionRecordListFragment;
import com.sy277.app.widget.imageview.ClipRoundImageView;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

import app.transaction.TransactionDialogHelper;

import util.DensityUtil;

/**
 * One instance serves every row of its adapter, so the fields below are shared by all bound items
 * rather than held per record.
 */
public class TradeRecordItemHolder extends BaseItemHolder<TradeGoodInfoVo, TradeRecordItemHolder.ViewHolder> {
    private Activity activity;
    private BaseFragment fragment;
    /**
     * Screen density, read once in the constructor and used to scale corner radii and stroke
     * widths from dp-like values to pixels.
     */
    private float density;
    /**
     * Shared by all rows of this holder: after the first row whose countdown is already expired
     * triggers a reload, no other expired row reloads again for the lifetime of this instance.
     */
    private boolean expiredReloadDone;

    public TradeRecordItemHolder(Context context) {
        super(context);
        density = DensityUtil.getDensity(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Runs before binding. activity and fragment stay null when hostFragment is null, and bindItem
     * reads activity for most colours, so it relies on this having run with a host.
     */
    @Override
    protected void bindFragment(View view) {
        super.bindFragment(view);
        if (hostFragment != null) {
            this.activity = hostFragment.getActivity();
            // The sub-fragment comes from a view tag, not from hostFragment; reloadList only acts
            // when this tag holds a TransactionRecordListFragment.
            this.fragment = (BaseFragment) view.getTag(R.id.tag_sub_fragment);
        }
    }

    /**
     * Rows are recycled, so every bind first resets the shared widgets to a neutral state and then
     * the switch re-enables only what the current status needs. An unmatched status leaves the
     * label empty and both buttons, the time and the countdown hidden.
     */
    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull TradeGoodInfoVo data) {
        // A new helper is made on each bind, and the click lambdas below capture it together with
        // this bind's data, so a click always acts on the record currently shown in the row.
        TransactionDialogHelper helper = new TransactionDialogHelper(hostFragment);

        ImageLoader.loadImage(context, data.getGoods_pic(), holder.gameImage, R.mipmap.ic_placeholder);
        holder.titleText.setText(data.getGoods_title());
        holder.gameNameText.setText(data.getGamename());
        holder.priceText.setText(data.getGoods_price());
        // These resets undo whatever an earlier record left visible in a recycled row; without
        // them, for example, a fail reason from a rejected record could show on an on-sale one.
        holder.action1Button.setVisibility(View.GONE);
        holder.action2Button.setVisibility(View.GONE);
        holder.failReasonText.setVisibility(View.GONE);
        holder.timeText.setVisibility(View.GONE);
        holder.countDownView.setVisibility(View.GONE);
        // setFlags replaces all paint flags, so this also clears the underline that the
        // review-failed branch adds, and the next line restores the default colour that several
        // branches override.
        holder.statusText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));

        // The recharge line is built from two string resources around the formatted pay total and
        // is set for every status.
        String xhLaunchMessage = App.getResourceString(R.string.xiaohaoleichong) + ClipboardUtils.formatNumber(data.getXh_pay_total()) + App.getResourceString(R.string.yuan);
        holder.xhRechargeText.setText(xhLaunchMessage);

        // Starts empty so that a status with no case below shows a blank label.
        String statusText = "";
        // Each case picks the label and wires up to two buttons; game_is_close == 1 overrides the
        // label with a red notice in the pending, on-sale, in-review and seller's in-progress
        // states.
        switch (data.getGoods_status()) {
            case 1:
                // Pending
                statusText = getString(R.string.daishenhe);
                holder.action1Button.setVisibility(View.VISIBLE);
                holder.action1Button.setText(getString(R.string.xiugai));
                holder.action1Button.setOnClickListener(v -> onEditClick(helper, data, v));
                holder.action2Button.setVisibility(View.VISIBLE);
                holder.action2Button.setText(getString(R.string.xiajia));
                holder.action2Button.setOnClickListener(v -> onShelveClick(helper, data, v));
                // A closed game keeps the delist button but hides the edit button, so only one
                // action remains visible.
                if (data.getGame_is_close() == 1) {
                    statusText = getString(R.string.gaiyouxizanbuzhichizhanghaojiaoyi);
                    holder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_ff0000));
                    holder.action1Button.setVisibility(View.GONE);
                }
                // Buttons get a fresh rounded outline on every bind. At density 2.0 the radius is
                // 64 px and the stroke (int)(0.5 * 2.0) = 1 px; the cast truncates, so density 1.5
                // gives a stroke width of 0 and 3.0 gives 1.
                GradientDrawable drawable1 = new GradientDrawable();
                drawable1.setCornerRadius(32 * density);
                drawable1.setStroke((int) (0.5 * density), ContextCompat.getColor(activity, R.color.color_main));
                holder.action1Button.setBackground(drawable1);
                holder.action1Button.setTextColor(ContextCompat.getColor(activity, R.color.color_main));
                GradientDrawable drawable2 = new GradientDrawable();
                drawable2.setCornerRadius(32 * density);
                drawable2.setStroke((int) (0.5 * density), ContextCompat.getColor(activity, R.color.color_main));
                holder.action2Button.setBackground(drawable2);
                holder.action2Button.setTextColor(ContextCompat.getColor(activity, R.color.color_main));
                break;
            case 3:
                // On Sale
                statusText = getString(R.string.chushouzhong);
                holder.action1Button.setVisibility(View.VISIBLE);
                holder.action1Button.setText(getString(R.string.gaijia));
                // In this state action1 opens the price change dialog, while action2 goes to
                // onRelistClick, which uses the delist dialog rather than the shelve dialog used
                // in the pending state.
                holder.action1Button.setOnClickListener(v -> onUpdatePriceClick(helper, data, v));
                holder.action2Button.setVisibility(View.VISIBLE);
                holder.action2Button.setText(getString(R.string.xiajia));
                holder.action2Button.setOnClickListener(v -> onRelistClick(helper, data, v));
                if (data.getGame_is_close() == 1) {
                    statusText = getString(R.string.gaiyouxizanbuzhichizhanghaojiaoyi);
                    holder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_ff0000));
                    holder.action1Button.setVisibility(View.GONE);
                }
                GradientDrawable drawable3 = new GradientDrawable();
                drawable3.setCornerRadius(32 * density);
                drawable3.setStroke((int) (0.5 * density), ContextCompat.getColor(activity, R.color.color_main));
                holder.action1Button.setBackground(drawable3);
                holder.action1Button.setTextColor(ContextCompat.getColor(activity, R.color.color_main));
                GradientDrawable drawable4 = new GradientDrawable();
                drawable4.setCornerRadius(32 * density);
                drawable4.setStroke((int) (0.5 * density), ContextCompat.getColor(activity, R.color.color_main));
                holder.action2Button.setBackground(drawable4);
                holder.action2Button.setTextColor(ContextCompat.getColor(activity, R.color.color_main));
                break;
            case 2:
                // In Review
                statusText = getString(R.string.shenhezhong);
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                // In review, buttons appear only when the game is closed; then action1 becomes a
                // delist button and action2 stays hidden.
                if (data.getGame_is_close() == 1) {
                    statusText = getString(R.string.gaiyouxizanbuzhichizhanghaojiaoyi);
                    holder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_ff0000));
                    holder.action1Button.setVisibility(View.VISIBLE);
                    holder.action1Button.setText(getString(R.string.xiajia));
                    holder.action1Button.setOnClickListener(v -> onShelveReviewClick(helper, data, v));
                    GradientDrawable drawable5 = new GradientDrawable();
                    drawable5.setCornerRadius(32 * density);
                    drawable5.setStroke((int) (0.5 * density), ContextCompat.getColor(activity, R.color.color_main));
                    holder.action1Button.setBackground(drawable5);
                    holder.action1Button.setTextColor(ContextCompat.getColor(activity, R.color.color_main));
                }
                break;
            case 5:
                // Purchased
                statusText = getString(R.string.yigoumai);
                // show_time is multiplied by 1000L so the product is computed as a long; for
                // example 3,000,000 becomes 3,000,000,000, which would not fit in an int.
                holder.timeText.setText(ClipboardUtils.formatDate(data.getShow_time() * 1000L, "（MM-dd HH:mm）"));
                holder.timeText.setVisibility(View.VISIBLE);
                holder.action1Button.setVisibility(View.VISIBLE);
                holder.action2Button.setVisibility(View.VISIBLE);
                holder.action1Button.setText(getString(R.string.ruheshiyong));
                holder.action2Button.setText(getString(R.string.shanchu));
                // action1 here only opens instructions, and action2 deletes through the product
                // delete dialog followed by a list reload.
                holder.action1Button.setOnClickListener(v -> onCloseDialogClick(helper, v));
                holder.action2Button.setOnClickListener(v -> onDeleteTradeClick(helper, data, v));
                GradientDrawable drawable6 = new GradientDrawable();
                drawable6.setCornerRadius(32 * density);
                drawable6.setStroke((int) (0.5 * density), ContextCompat.getColor(activity, R.color.color_main));
                holder.action1Button.setBackground(drawable6);
                holder.action1Button.setTextColor(ContextCompat.getColor(activity, R.color.color_main));
                GradientDrawable drawable7 = new GradientDrawable();
                drawable7.setCornerRadius(32 * density);
                drawable7.setStroke((int) (0.5 * density), ContextCompat.getColor(activity, R.color.color_818181));
                holder.action2Button.setBackground(drawable7);
                holder.action2Button.setTextColor(ContextCompat.getColor(activity, R.color.color_818181));
                break;
            case 10:
                // Sold
                statusText = getString(R.string.yichushou);
                holder.timeText.setText(ClipboardUtils.formatDate(data.getShow_time() * 1000L, "（MM-dd HH:mm）"));
                holder.timeText.setVisibility(View.VISIBLE);
                // Sold records offer only the delete button in the action2 slot; action1 stays
                // hidden from the reset above.
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.color_ff4949));
                holder.action2Button.setVisibility(View.VISIBLE);
                holder.action2Button.setText(getString(R.string.shanchu));
                holder.action2Button.setOnClickListener(v -> onDeleteClick(helper, data, v));
                GradientDrawable drawable8 = new GradientDrawable();
                drawable8.setCornerRadius(32 * density);
                drawable8.setStroke((int) (0.5 * density), ContextCompat.getColor(activity, R.color.color_818181));
                holder.action2Button.setBackground(drawable8);
                holder.action2Button.setTextColor(ContextCompat.getColor(activity, R.color.color_818181));
                break;
            // In progress: the branch depends on whether the current user is the seller of the
            // record.
            case 4:
                statusText = getString(R.string.jiaoyizhong);
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.color_007aff));
                // Buyer side: pay now, delete via the record delete dialog, and a countdown to the
                // record's end time.
                if (data.getIs_seller() != 1) {
                    holder.action1Button.setVisibility(View.VISIBLE);
                    holder.action1Button.setText(getString(R.string.lijifukuan));
                    holder.action1Button.setOnClickListener(v -> startPayment(data, v));
                    GradientDrawable drawable9 = new GradientDrawable();
                    drawable9.setCornerRadius(32 * density);
                    drawable9.setStroke((int) (0.5 * density), ContextCompat.getColor(activity, R.color.color_main));
                    holder.action1Button.setBackground(drawable9);
                    holder.action1Button.setTextColor(ContextCompat.getColor(activity, R.color.color_main));
                    holder.action2Button.setVisibility(View.VISIBLE);
                    holder.action2Button.setText(getString(R.string.shanchu));
                    holder.action2Button.setOnClickListener(v -> onConfirmRemoveClick(helper, data, v));
                    GradientDrawable drawable10 = new GradientDrawable();
                    drawable10.setCornerRadius(32 * density);
                    drawable10.setStroke((int) (0.5 * density), ContextCompat.getColor(activity, R.color.color_818181));
                    holder.action2Button.setBackground(drawable10);
                    holder.action2Button.setTextColor(ContextCompat.getColor(activity, R.color.color_818181));
                    holder.timeText.setVisibility(View.VISIBLE);
                    holder.timeText.setText(getString(R.string.haisheng));
                    holder.countDownView.setVisibility(View.VISIBLE);
                    // Remaining time is the record's end time minus the current wall-clock time,
                    // in milliseconds. For example, an end time 90000 ms ahead gives a 90 s
                    // countdown. A value of zero or less hides the countdown and refreshes the
                    // list once.
                    holder.startCountdown(data.getEndTime() - System.currentTimeMillis());
                } else {
                    // Seller side shows nothing extra unless the game is closed, in which case a
                    // delist button appears in action1.
                    if (data.getGame_is_close() == 1) {
                        statusText = getString(R.string.gaiyouxizanbuzhichizhanghaojiaoyi);
                        holder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_ff0000));
                        holder.action1Button.setVisibility(View.VISIBLE);
                        holder.action1Button.setText(getString(R.string.xiajia));
                        holder.action1Button.setOnClickListener(v -> onShelveClosedClick(helper, data, v));
                        GradientDrawable drawable13 = new GradientDrawable();
                        drawable13.setCornerRadius(32 * density);
                        drawable13.setStroke((int) (0.5 * density), ContextCompat.getColor(activity, R.color.color_main));
                        holder.action1Button.setBackground(drawable13);
                        holder.action1Button.setTextColor(ContextCompat.getColor(activity, R.color.color_main));
                        holder.timeText.setVisibility(View.GONE);
                    }
                }
                break;
            // Delisted records can be edited again or deleted; both the label and the buttons are
            // set regardless of game_is_close.
            case -2:
                // Delisted
                statusText = getString(R.string.yixiajia);
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                holder.action1Button.setVisibility(View.VISIBLE);
                holder.action1Button.setText(getString(R.string.xiugai));
                holder.action1Button.setOnClickListener(v -> onOnEditClosedClickPlaceholder(helper, data, v));
                GradientDrawable drawable11 = new GradientDrawable();
                drawable11.setCornerRadius(32 * density);
                drawable11.setStroke((int) (0.5 * density), ContextCompat.getColor(activity, R.color.color_main));
                holder.action1Button.setBackground(drawable11);
                holder.action1Button.setTextColor(ContextCompat.getColor(activity, R.color.color_main));
                holder.action2Button.setVisibility(View.VISIBLE);
                holder.action2Button.setText(getString(R.string.shanchu));
                holder.action2Button.setOnClickListener(v -> onDeleteClosedClick(helper, data, v));
                GradientDrawable drawable12 = new GradientDrawable();
                drawable12.setCornerRadius(32 * density);
                drawable12.setStroke((int) (0.5 * density), ContextCompat.getColor(activity, R.color.color_818181));
                holder.action2Button.setBackground(drawable12);
                holder.action2Button.setTextColor(ContextCompat.getColor(activity, R.color.color_818181));
                break;
            // Review failed: the label is underlined and clickable, and the server's fail reason
            // is shown under it.
            case -1:
                // Review Failed
                statusText = getString(R.string.shenheweitongguo);
                // This underline persists on the recycled TextView until the ANTI_ALIAS_FLAG reset
                // at the top of the next bind.
                holder.statusText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                holder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_ff4949));
                // The label's click handler is set only in this branch and is not cleared by the
                // reset above.
                holder.statusText.setOnClickListener(v -> showTransactionRule(v));
                holder.failReasonText.setVisibility(View.VISIBLE);
                holder.failReasonText.setText(data.getFail_reason());
                holder.failReasonText.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                holder.action1Button.setVisibility(View.VISIBLE);
                holder.action1Button.setText(getString(R.string.xiugai));
                holder.action1Button.setOnClickListener(v -> onEditFailClick(helper, data, v));
                holder.action2Button.setVisibility(View.VISIBLE);
                holder.action2Button.setText(getString(R.string.shanchu));
                holder.action2Button.setOnClickListener(v -> onDeleteFailClick(helper, data, v));
                GradientDrawable drawable14 = new GradientDrawable();
                drawable14.setCornerRadius(32 * density);
                drawable14.setStroke((int) (0.5 * density), ContextCompat.getColor(activity, R.color.color_main));
                holder.action1Button.setBackground(drawable14);
                holder.action1Button.setTextColor(ContextCompat.getColor(activity, R.color.color_main));
                GradientDrawable drawable15 = new GradientDrawable();
                drawable15.setCornerRadius(32 * density);
                drawable15.setStroke((int) (0.5 * density), ContextCompat.getColor(activity, R.color.color_818181));
                holder.action2Button.setBackground(drawable15);
                holder.action2Button.setTextColor(ContextCompat.getColor(activity, R.color.color_818181));
                break;
        }
        // Set last so that any closed-game override made inside the switch wins over the first
        // label chosen in each case.
        holder.statusText.setText(statusText);
    }

    /**
     * Stopping the countdown here keeps a recycled row from continuing to tick for a record it no
     * longer shows.
     */
    @Override
    public void recycleItem(@NonNull ViewHolder holder) {
        super.recycleItem(holder);
        holder.countDownView.stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_transaction_record;
    }

    /**
     * Inner class so it can read the outer density, context and expiredReloadDone, and call the
     * outer reloadList.
     */
    public class ViewHolder extends AbsHolder {
        private TextView statusText, timeText, action1Button, action2Button, failReasonText;
        private ClipRoundImageView gameImage;
        private TextView titleText, gameNameText, priceText;
        private CountdownView countDownView;
        private TextView xhRechargeText;

        /**
         * Looks up every child view once per row view; the cast-free findView calls rely on
         * AbsHolder inferring the target type.
         */
        public ViewHolder(View v) {
            super(v);
            statusText = (TextView) findView(R.id.tv_transaction_good_status);
            timeText = (TextView) findView(R.id.tv_transaction_time);
            action1Button = (TextView) findView(R.id.tv_btn_action_1);
            action2Button = (TextView) findView(R.id.tv_btn_action_2);
            failReasonText = (TextView) findView(R.id.tv_transaction_fail_reason);
            gameImage = findView(R.id.iv_transaction_image);
            titleText = findView(R.id.tv_transaction_title);
            gameNameText = (TextView) findView(R.id.tv_transaction_game_name);
            priceText = (TextView) findView(R.id.tv_transaction_price);
            findView(R.id.view_line);
            countDownView = findView(R.id.tv_count_down_transaction_time);
            xhRechargeText = findView(R.id.tv_transaction_xh_recharge);
            // The recharge text background is styled once here, not on each bind, because it does
            // not depend on the record: a 4-unit rounded corner scaled by density and a fixed
            // translucent ARGB fill.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(4 * density);
            drawable.setColor(Color.parseColor("#21F5BE43"));
            xhRechargeText.setBackground(drawable);
            xhRechargeText.setTextColor(ContextCompat.getColor(TradeRecordItemHolder.this.context, R.color.color_main));
        }

        /**
         * Called only from the buyer's in-progress branch with the remaining milliseconds; for
         * example 65000 starts a 65 s countdown, while 0 or -5000 hides the view instead.
         */
        public void startCountdown(long timeInMillis) {
            if (timeInMillis > 0) {
                countDownView.setVisibility(View.VISIBLE);
                countDownView.start(timeInMillis);
                // The end listener is attached after start; it only hides the view, and unlike the
                // expired path it does not reload the list.
                countDownView.setOnCountdownEndListener(this::onCountdownEnd);
            } else {
                countDownView.setVisibility(View.GONE);
                // The countdown has already expired, so the list is reloaded once to pick up the
                // record's new status rather than show a countdown that is already over.
                if (!expiredReloadDone) {
                    expiredReloadDone = true;
                    reloadList();
                }
            }
        }

        /**
         * Method reference target for CountdownView's end callback; the cv argument is unused
         * because the holder already owns the view.
         */
        private void onCountdownEnd(CountdownView cv) {
            countDownView.setVisibility(View.GONE);
        }
    }

    // <editor-fold desc="CLICK HANDLING">
    // Common
    private void reloadList() {
        // Does nothing when the tagged sub-fragment is missing or of another type, so the reload
        // callbacks below are silent no-ops in that case.
        if (fragment instanceof TransactionRecordListFragment) {
            ((TransactionRecordListFragment) fragment).refreshData();
        }
    }

    /**
     * Each confirm method hands the helper a record id and a callback; the helper shows the
     * dialog, and the callback, which only calls reloadList, lets the list refresh after the
     * dialog's action.
     */
    private void confirmDeleteAndReload(TransactionDialogHelper helper, String gid) {
        helper.showDeleteProductDialog(gid, this::reloadAfterDelete);
    }

    private void reloadAfterDelete() {
        reloadList();
    }

    private void confirmRemoveAndReload(TransactionDialogHelper helper, String gid) {
        helper.showShelveDialog(gid, this::reloadAfterRemove);
    }

    private void reloadAfterRemove() {
        reloadList();
    }

    /**
     * Only calls openInstructions on the helper; no dialog is dismissed here.
     */
    private void closeDialog(TransactionDialogHelper helper) {
        helper.openInstructions();
    }

    /**
     * Opens the sell page for this gid through the helper with a fixed second argument; no reload
     * callback is passed, so any refresh must come from the page itself.
     */
    private void startEditForResult(TransactionDialogHelper helper, String gid) {
        helper.openSellPage(gid, 1876);
    }

    private void confirmRelistAndReload(TransactionDialogHelper helper, String gid) {
        helper.showDelistDialog(gid, this::reloadAfterRelist);
    }

    private void reloadAfterRelist() {
        reloadList();
    }

    /**
     * The helper receives the game id first, then gid and the current price, which is the price
     * shown in the row at bind time.
     */
    private void confirmPriceAndReload(TransactionDialogHelper helper, String gid, String oldPrice, String gameId) {
        helper.showChangePrice(gameId, gid, oldPrice, this::reloadAfterPriceUpdate);
    }

    private void reloadAfterPriceUpdate() {
        reloadList();
    }

    /**
     * Uses the record delete dialog, unlike confirmDeleteAndReload, which uses the product delete
     * dialog; only the buyer's in-progress delete comes here.
     */
    private void confirmAndReload(TransactionDialogHelper helper, String gid) {
        helper.showDeleteRecordDialog(gid, this::reloadAfterConfirm);
    }

    private void reloadAfterConfirm() {
        reloadList();
    }

    /**
     * Buys the record again by passing its id, picture, title, game name, price, game id and type
     * to a new TransactionBuyFragment started for a result from the host fragment.
     */
    private void startPayment(TradeGoodInfoVo data, View v) {
        String gid = data.getGid();
        String goodsPic = data.getGoods_pic();
        String goodsTitle = data.getGoods_title();
        String gamename = data.getGamename();
        String amount = data.getGoods_price();
        String gameId = data.getGameid();
        String gameType = data.getGame_type();
        // Without a host fragment the click is ignored and no buy page opens.
        if (hostFragment != null)
            hostFragment.startForResult(TransactionBuyFragment.newInstanceWithBuyAgain(gid, goodsPic, goodsTitle, gamename, amount, gameId, gameType, 1), 1908);
    }
// </editor-fold>

    // <editor-fold desc="CLICK while Pending">
    private void onEditClick(TransactionDialogHelper helper, TradeGoodInfoVo data, View v) {
        // Pending edit and the edit actions for delisted and failed records all reach the same
        // sell page call.
        startEditForResult(helper, data.getGid());
    }

    private void onShelveClick(TransactionDialogHelper helper, TradeGoodInfoVo data, View v) {
        // The pending delist button goes to the shelve dialog, followed by a list reload.
        confirmRemoveAndReload(helper, data.getGid());
    }
// </editor-fold>

    // <editor-fold desc="CLICK when Sold">
    private void onDeleteClick(TransactionDialogHelper helper, TradeGoodInfoVo data, View v) {
        // Sold, delisted, purchased and failed rows all delete through the same product delete
        // dialog.
        confirmDeleteAndReload(helper, data.getGid());
    }
// </editor-fold>

    // <editor-fold desc="CLICK when On sale">
    private void onUpdatePriceClick(TransactionDialogHelper helper, TradeGoodInfoVo data, View v) {
        confirmPriceAndReload(helper, data.getGid(), data.getGoods_price(), data.getGameid());
    }

    private void onRelistClick(TransactionDialogHelper helper, TradeGoodInfoVo data, View v) {
        // Bound to the on-sale delist button; it opens the delist dialog and reloads afterwards.
        confirmRelistAndReload(helper, data.getGid());
    }
// </editor-fold>

    // <editor-fold desc="CLICK once it is payment">
    private void onConfirmRemoveClick(TransactionDialogHelper helper, TradeGoodInfoVo data, View v) {
        // Bound to the delete button shown to a buyer while the trade is in progress.
        confirmAndReload(helper, data.getGid());
    }
// </editor-fold>

    // <editor-fold desc="CLICK once it is closed">
    private void onDeleteClosedClick(TransactionDialogHelper helper, TradeGoodInfoVo data, View v) {
        confirmDeleteAndReload(helper, data.getGid());
    }

    /**
     * Bound to the edit button of a delisted record and behaves exactly like the pending edit.
     */
    private void onOnEditClosedClickPlaceholder(TransactionDialogHelper helper, TradeGoodInfoVo data, View v) {
        startEditForResult(helper, data.getGid());
    }

    private void onShelveClosedClick(TransactionDialogHelper helper, TradeGoodInfoVo data, View v) {
        // Bound to the seller's delist button when the game is closed during an in-progress trade.
        confirmRemoveAndReload(helper, data.getGid());
    }
// </editor-fold>

    // <editor-fold desc="CLICK when Purchased">
    private void onCloseDialogClick(TransactionDialogHelper helper, View v) {
        // Bound to the first button of a purchased record.
        closeDialog(helper);
    }

    private void onDeleteTradeClick(TransactionDialogHelper helper, TradeGoodInfoVo data, View v) {
        confirmDeleteAndReload(helper, data.getGid());
    }
// </editor-fold>

    // <editor-fold desc="CLICK at Review Failed">
    private void onDeleteFailClick(TransactionDialogHelper helper, TradeGoodInfoVo data, View v) {
        confirmDeleteAndReload(helper, data.getGid());
    }

    private void onEditFailClick(TransactionDialogHelper helper, TradeGoodInfoVo data, View v) {
        startEditForResult(helper, data.getGid());
    }

    /**
     * Calls hostFragment without a null check, so it relies on the host being set when the label
     * is clicked.
     */
    private void showTransactionRule(View v) {
        hostFragment.showTransactionRule();
    }
// </editor-fold>

    // <editor-fold desc="CLICK to Remove">
    private void onShelveReviewClick(TransactionDialogHelper helper, TradeGoodInfoVo data, View v) {
        // Bound to the delist button shown for an in-review record whose game is closed; it uses
        // the same shelve dialog as the pending state.
        confirmRemoveAndReload(helper, data.getGid());
    }
// </editor-fold>

}
