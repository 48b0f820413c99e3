/*
 * Draws one coupon row from a MyCouponsListVo.DataBean and opens the dialogs behind it. bindData
 * picks colors and images from the numeric status. Status 0 gets the active look; any other value
 * gets a grey look, with a used stamp for 1 and a past-due stamp for 2. The right half always gets
 * a white background rounded on its right corners. Tapping the row builds a usage dialog: when
 * gameid is 0 the range text gets a red clickable tail that opens a second dialog, and otherwise a
 * button closes the dialog and passes the game id and type to mFragment.goGameDetail.
 */
package com.sy277.app.core.view.user.welfare.holder;

import com.sy277.app.core.ui.dialog.CustomDialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.welfare.MyCouponsListVo;

import com.sy277.app.base.holder.BaseItemHolder;

import util.DensityUtil;

import yyydjk.com.library.CouponView;

public class CouponsItemHolder extends BaseItemHolder<MyCouponsListVo.DataBean, CouponsItemHolder.ViewHolder> {

    /**
     * Screen density from DensityUtil, used to scale the 5-unit corner radii, e.g. 10 at density
     * 2.
     */
    private float density;

    public CouponsItemHolder(Context context) {
        super(context);
        density = DensityUtil.getDensity(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupons;
    }

    @Override
    public ViewHolder createViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull MyCouponsListVo.DataBean data) {
        // Rows are recycled, so each branch resets every view it changes. For example, status 0
        // hides statusImage in case the reused row last showed a stamp.
        if (data.getStatus() == 0) {
            holder.titleText.setTextColor(ContextCompat.getColor(mContext, R.color.color_1b1b1b));
            holder.validityText.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.validityDateText.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.desText.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.usageText.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
            holder.dotView1.setBackgroundResource(R.drawable.drawable_dot_999999);
            holder.dotView2.setBackgroundResource(R.drawable.drawable_dot_999999);
            holder.funnyCouponImage.setImageResource(R.mipmap.ic_coupon_djq);
            holder.couponViewLeft.setBackgroundResource(R.mipmap.ic_new_coupon_left_bg1);
            holder.statusImage.setVisibility(View.GONE);
        } else {
            // Rounds only the left corners (top-left and bottom-left). This mirrors the right
            // half's background below, so the two halves read as one card.
            GradientDrawable gradientDrawable = new GradientDrawable();
            float[] radius = {
                    5 * density, 5 * density,
                    0, 0,
                    0, 0,
                    5 * density, 5 * density
            };
            gradientDrawable.setCornerRadii(radius);
            gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_dcdcdc));

            holder.couponViewLeft.setBackground(gradientDrawable);
            holder.titleText.setTextColor(ContextCompat.getColor(mContext, R.color.color_dcdcdc));
            holder.validityText.setTextColor(ContextCompat.getColor(mContext, R.color.color_dcdcdc));
            holder.validityDateText.setTextColor(ContextCompat.getColor(mContext, R.color.color_dcdcdc));
            holder.desText.setTextColor(ContextCompat.getColor(mContext, R.color.color_dcdcdc));
            holder.usageText.setTextColor(ContextCompat.getColor(mContext, R.color.color_dcdcdc));
            holder.dotView1.setBackgroundResource(R.drawable.drawable_dot_dcdcdc);
            holder.dotView2.setBackgroundResource(R.drawable.drawable_dot_dcdcdc);
            holder.funnyCouponImage.setImageResource(R.mipmap.ic_funny_coupon_gray_2);
            holder.statusImage.setVisibility(View.VISIBLE);
            // A status other than 0, 1 or 2, e.g. 3, keeps the grey look but shows no stamp.
            if (data.getStatus() == 1) {
                holder.statusImage.setImageResource(R.mipmap.ic_funny_coupon_used);
            } else if (data.getStatus() == 2) {
                holder.statusImage.setImageResource(R.mipmap.ic_funny_coupon_past_due);
            } else {
                holder.statusImage.setVisibility(View.GONE);
            }
        }
        // Built fresh on every bind, so no drawable is shared between rows.
        GradientDrawable gradientDrawable = new GradientDrawable();
        float[] radius = {
                0, 0,
                5 * density, 5 * density,
                5 * density, 5 * density,
                0, 0
        };
        gradientDrawable.setCornerRadii(radius);
        gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.white));

        holder.couponViewRight.setBackground(gradientDrawable);

        holder.titleText.setText(data.getCoupon_name());
        // String.valueOf shows the amount exactly as the model holds it, with no currency sign or
        // extra formatting.
        holder.priceText.setText(String.valueOf(data.getAmount()));
        holder.validityDateText.setText(data.getExpiry());
        holder.priceDesText.setText(data.getUse_cdt());
        holder.desText.setText(data.getRange());

        // The listener is replaced on every bind and captures this bind's data, so a recycled row
        // opens the coupon it currently shows.
        holder.rootLayout.setOnClickListener(v -> onItemClick(data, v));
    }

    private void onItemClick(MyCouponsListVo.DataBean item, View view) {
        showUsageDialog(item);
    }

    private void showUsageDialog(MyCouponsListVo.DataBean item) {
        // A new dialog is inflated on every tap: full width, height wrapped to content, centered.
        CustomDialog listDialogCreditExchange = new CustomDialog(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_coupon_usage, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        TextView dialogTitle = listDialogCreditExchange.findViewById(R.id.tv_dialog_title);
        TextView availableRangeText = listDialogCreditExchange.findViewById(R.id.tv_available_range);
        TextView validityPeriodText = listDialogCreditExchange.findViewById(R.id.tv_validity_period);

        TextView getItBtn = listDialogCreditExchange.findViewById(R.id.tv_get_it);
        TextView downloadBtn = listDialogCreditExchange.findViewById(R.id.tv_go_download);

        LinearLayout unEnableGamesRoot = listDialogCreditExchange.findViewById(R.id.ll_un_enable_games);
        TextView unEnableGamesText = listDialogCreditExchange.findViewById(R.id.tv_un_enable_games);

        View midLineView = listDialogCreditExchange.findViewById(R.id.view_mid_line);

        TextView usageText = listDialogCreditExchange.findViewById(R.id.tv_usage);

        // The first button only closes the dialog.
        getItBtn.setOnClickListener(v -> dismissDialog(listDialogCreditExchange, v));

        dialogTitle.setText(getStr(R.string.shiyongfangfa));
        validityPeriodText.setText(item.getExpiry());
        usageText.setText(item.getUse_cdt());
        downloadBtn.setOnClickListener(view -> onGoGameClick(listDialogCreditExchange, item, view));
        // With gameid 0, the go-to-game button and its divider are hidden and the range text gains
        // a tappable tail. Any other id shows the button and plain range text.
        if (item.getGameid() == 0) {
            downloadBtn.setVisibility(View.GONE);
            midLineView.setVisibility(View.GONE);
            String range = item.getRange();
            // getRange must not be null here, because its length is read below.
            String rangeWithLink = range + getStr(R.string.xianzhiyouxichuwaikuo);
            SpannableString spanStr = new SpannableString(rangeWithLink);
            // The appended part, without its first and last character, opens the excluded games list
            int start = range.length() + 1;
            int end = rangeWithLink.length() - 1;
            spanStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    showUnEnableGamesDialog();
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff0000));
                    // ClickableSpan's own updateDrawState also underlines the span.
                    super.updateDrawState(textPaint);
                }
            }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_ff0000)),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
            availableRangeText.setMovementMethod(LinkMovementMethod.getInstance());
            availableRangeText.setText(spanStr);
        } else {
            downloadBtn.setVisibility(View.VISIBLE);
            midLineView.setVisibility(View.VISIBLE);
            availableRangeText.setText(item.getRange());
        }
        listDialogCreditExchange.show();
    }

    /**
     * The isShowing check makes a repeated tap after the dialog closed do nothing.
     */
    private static void dismissDialog(CustomDialog dialog, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The dialog is closed before leaving. If the holder has no fragment, the tap only closes the
     * dialog.
     */
    private void onGoGameClick(CustomDialog dialog, MyCouponsListVo.DataBean item, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (this.mFragment != null) {
            this.mFragment.goGameDetail(item.getGameid(), item.getGame_type());
        }
    }

    private void showUnEnableGamesDialog() {
        // Unlike the usage dialog, this one fills the screen in both directions; only its close
        // button is wired.
        CustomDialog listDialogCreditExchange = new CustomDialog(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_un_enable_games, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ImageView closeBtn = listDialogCreditExchange.findViewById(R.id.iv_close);
        TextView infoTv = listDialogCreditExchange.findViewById(R.id.tv_txt);

        closeBtn.setOnClickListener(v -> dismissUnEnableDialog(listDialogCreditExchange, v));

        listDialogCreditExchange.show();
    }

    private static void dismissUnEnableDialog(CustomDialog dialog, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Looks up every view once when the row is created, so bindData can set them directly on each
     * recycle.
     */
    public class ViewHolder extends AbsHolder {

        private LinearLayout rootLayout, llPrice;
        private CouponView couponViewLeft, couponViewRight;
        private TextView priceText, priceDesText, titleText, validityText, validityDateText, desText, usageText;
        private View dotView1, dotView2;

        private ImageView funnyCouponImage, statusImage;


        public ViewHolder(View itemView) {
            super(itemView);

            rootLayout = findView(R.id.rootView);
            couponViewLeft = findView(R.id.couponViewLeft);
            llPrice = (LinearLayout) findView(R.id.ll_price);
            priceText = findView(R.id.tv_price);
            priceDesText = (TextView) findView(R.id.tv_price_des);
            couponViewRight = (CouponView) findView(R.id.couponViewRight);
            titleText = (TextView) findView(R.id.tv_coupon_title);
            dotView1 = findView(R.id.view_dot_1);
            validityText = (TextView) findView(R.id.tv_validity_period);
            validityDateText = (TextView) findView(R.id.tv_validity_period_date);
            dotView2 = findView(R.id.view_dot_2);
            desText = (TextView) findView(R.id.tv_coupon_des);
            usageText = findView(R.id.tv_coupon_usage);
            funnyCouponImage = findView(R.id.iv_funny_coupon);
            statusImage = (ImageView) findView(R.id.iv_funny_coupon_status);
        }
    }
}
