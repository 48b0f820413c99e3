/*
 * Wraps a coupon item rooted at a FrameLayout and exposes its button, countdown, progress bar,
 * text views and a plain view as public fields. The static bind finds fifteen children by id in a
 * fixed order, and each lookup runs only after the previous one succeeds. It then passes all of
 * them to the private constructor. The first missing child stops the chain and is reported by
 * resource name in a NullPointerException, and no binding is built in that case.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.bd91wan.lysy.R;

public final class ItemCouponNewBinding implements ViewBinding {
    /**
     * This is the same object bind received, cast to FrameLayout, and getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found first under R.id.btnCouponGet; if it is missing, no other lookup runs.
     */
    @NonNull
    public final Button getButton;

    /**
     * Found under R.id.tvCountDownTime, and its type is CountdownView from the cn.iwgang
     * countdownview library, not a TextView.
     */
    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final TextView conditionText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ImageView leftBackground;

    @NonNull
    public final ProgressBar lessProgress;

    @NonNull
    public final TextView lessText;

    @NonNull
    public final TextView lessNumText;

    /**
     * Typed as AppCompatTextView, so the child found under R.id.tvCouponPrice is cast to that
     * class rather than to TextView.
     */
    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView nu1Text;

    /**
     * A plain View found under R.id.vCoupon; it is the last required child in bind.
     */
    @NonNull
    public final View couponView;

    @NonNull
    public final TextView cnyText;

    /**
     * Parameter order must match the argument order in bind; ivCouponLeftBg is taken but not
     * stored.
     */
    private ItemCouponNewBinding(
            @NonNull FrameLayout rootView,
            @NonNull Button btnCouponGet,
            @NonNull ImageView ivCouponLeftBg,
            @NonNull ImageView ivCouponOver,
            @NonNull ProgressBar pbLess,
            @NonNull CountdownView tvCountDownTime,
            @NonNull TextView tvCouponCny,
            @NonNull TextView tvCouponCondition,
            @NonNull TextView tvCouponInfo,
            @NonNull AppCompatTextView tvCouponPrice,
            @NonNull TextView tvCouponTime,
            @NonNull TextView tvCouponTitle,
            @NonNull TextView tvLess,
            @NonNull TextView tvLessNum,
            @NonNull TextView tvNU1,
            @NonNull View vCoupon) {
        this.rootView = rootView;
        this.getButton = btnCouponGet;
        // leftBackground takes ivCouponOver, which is the third child that bind finds.
        this.leftBackground = ivCouponOver;
        this.lessProgress = pbLess;
        this.countdownView = tvCountDownTime;
        this.conditionText = tvCouponCondition;
        this.priceText = tvCouponPrice;
        this.infoText = tvCouponInfo;
        this.timeText = tvCouponTime;
        this.titleText = tvCouponTitle;
        this.lessText = tvLess;
        this.lessNumText = tvLessNum;
        this.nu1Text = tvNU1;
        this.couponView = vCoupon;
        this.cnyText = tvCouponCny;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout root; it is non-null whenever bind has returned normally.
        return rootView;
    }

    @NonNull
    public static ItemCouponNewBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so if any lookup returns null, the
        // code after this block reports that exact view.
        int id;
        missingId:
        {
            id = R.id.btnCouponGet;
            Button btnCouponGet = ViewBindings.findChildViewById(rootView, R.id.btnCouponGet);
            if (btnCouponGet != null) {
                // This child must exist for bind to succeed, even though the constructor keeps no
                // field for it.
                id = R.id.ivCouponLeftBg;
                ImageView ivCouponLeftBg = ViewBindings.findChildViewById(rootView, R.id.ivCouponLeftBg);
                if (ivCouponLeftBg != null) {
                    id = R.id.ivCouponOver;
                    ImageView ivCouponOver = ViewBindings.findChildViewById(rootView, R.id.ivCouponOver);
                    if (ivCouponOver != null) {
                        // Example: a layout lacking pb_less passes the first three checks, then
                        // leaves the block with id equal to R.id.pb_less, and the message names
                        // that id.
                        id = R.id.pb_less;
                        ProgressBar pbLess = ViewBindings.findChildViewById(rootView, R.id.pb_less);
                        if (pbLess != null) {
                            id = R.id.tvCountDownTime;
                            // findChildViewById returns the child cast to the declared type. So a
                            // child with this id that is not a CountdownView raises
                            // ClassCastException here instead of reaching the missing-id message.
                            CountdownView tvCountDownTime = ViewBindings.findChildViewById(rootView, R.id.tvCountDownTime);
                            if (tvCountDownTime != null) {
                                id = R.id.tvCouponCny;
                                TextView tvCouponCny = ViewBindings.findChildViewById(rootView, R.id.tvCouponCny);
                                if (tvCouponCny != null) {
                                    id = R.id.tvCouponCondition;
                                    TextView tvCouponCondition = ViewBindings.findChildViewById(rootView, R.id.tvCouponCondition);
                                    if (tvCouponCondition != null) {
                                        id = R.id.tvCouponInfo;
                                        TextView tvCouponInfo = ViewBindings.findChildViewById(rootView, R.id.tvCouponInfo);
                                        if (tvCouponInfo != null) {
                                            id = R.id.tvCouponPrice;
                                            AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, R.id.tvCouponPrice);
                                            if (tvCouponPrice != null) {
                                                id = R.id.tvCouponTime;
                                                TextView tvCouponTime = ViewBindings.findChildViewById(rootView, R.id.tvCouponTime);
                                                if (tvCouponTime != null) {
                                                    id = R.id.tvCouponTitle;
                                                    TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, R.id.tvCouponTitle);
                                                    if (tvCouponTitle != null) {
                                                        id = R.id.tvLess;
                                                        TextView tvLess = ViewBindings.findChildViewById(rootView, R.id.tvLess);
                                                        if (tvLess != null) {
                                                            id = R.id.tvLessNum;
                                                            TextView tvLessNum = ViewBindings.findChildViewById(rootView, R.id.tvLessNum);
                                                            if (tvLessNum != null) {
                                                                // tvNU1 is checked before vCoupon, both must be
                                                                // present, and vCoupon is the final check before the
                                                                // constructor call.
                                                                id = R.id.tvNU1;
                                                                TextView tvNU1 = ViewBindings.findChildViewById(rootView, R.id.tvNU1);
                                                                if (tvNU1 != null) {
                                                                    id = R.id.vCoupon;
                                                                    View vCoupon = ViewBindings.findChildViewById(rootView, R.id.vCoupon);
                                                                    if (vCoupon != null) {
                                                                        // The FrameLayout cast is applied only here, after
                                                                        // all fifteen lookups succeed, so a wrong root type
                                                                        // surfaces as ClassCastException rather than as a
                                                                        // missing id.
                                                                        return new ItemCouponNewBinding((FrameLayout) rootView, btnCouponGet, ivCouponLeftBg, ivCouponOver, pbLess, tvCountDownTime, tvCouponCny, tvCouponCondition, tvCouponInfo, tvCouponPrice, tvCouponTime, tvCouponTitle, tvLess, tvLessNum, tvNU1, vCoupon);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the recorded id into its package:type/entry name, and it throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // concat appends the resource name to the fixed prefix, so a missing tvLessNum gives a
        // message that ends in id/tvLessNum.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
