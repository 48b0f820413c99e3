/*
 * Holds typed references to the views of a LinearLayout-rooted layout, all found by id under one
 * root view. The static bind method looks up each required id in a fixed order and passes the
 * found views to the private constructor. The constructor copies them into public final fields
 * that callers read directly. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException naming it, so a binding object exists only when every required view was
 * found. getRoot returns the same view that was given to bind, cast to LinearLayout.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.bd91wan.lysy.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and is
 * set once, in that constructor.
 */
public final class FVipBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy: the rootView passed to bind, after its cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView btnBuy;

    @NonNull
    public final Button btnCoin;

    /**
     * Filled from the view with id cIv, not from an id matching this field's name.
     */
    @NonNull
    public final CircleImageView coinImage;

    /**
     * cl30, cl360 and cl7 share their suffixes with the tvApply, tvDay, tvPrice and tvReward
     * fields below, which come in matching sets for 7, 30 and 360.
     */
    @NonNull
    public final ConstraintLayout cl30;

    @NonNull
    public final ConstraintLayout cl360;

    @NonNull
    public final ConstraintLayout cl7;

    @NonNull
    public final ImageView ivClBg;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final TextView tvAmountCount;

    @NonNull
    public final TextView tvApply30;

    @NonNull
    public final TextView tvApply360;

    @NonNull
    public final TextView tvApply7;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvDay30;

    @NonNull
    public final TextView tvDay360;

    @NonNull
    public final TextView tvDay7;

    @NonNull
    public final TextView tvPlus;

    @NonNull
    public final TextView tvPrice30;

    @NonNull
    public final TextView tvPrice360;

    @NonNull
    public final TextView tvPrice7;

    @NonNull
    public final TextView tvReward30;

    @NonNull
    public final TextView tvReward360;

    @NonNull
    public final TextView tvReward7;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvUserName;

    /**
     * Takes 32 views in exactly the order bind passes them. Many neighbouring parameters share a
     * type, so a swapped argument would still compile and bind the wrong view. It keeps the root
     * and the 26 views that have public fields; cl, llContentLayout1, t11, t12 and t13 get no
     * field here.
     */
    private FVipBinding(@NonNull LinearLayout rootLayout, @NonNull TextView btnBuy,
            @NonNull Button btnCoin, @NonNull CircleImageView coinImage,
            @NonNull ConstraintLayout cl, @NonNull ConstraintLayout cl30,
            @NonNull ConstraintLayout cl360, @NonNull ConstraintLayout cl7,
            @NonNull ImageView ivClBg, @NonNull ImageView ivPlus, @NonNull ImageView ivState,
            @NonNull LinearLayout llContentLayout1, @NonNull TextView t11, @NonNull TextView t12,
            @NonNull TextView t13, @NonNull TextView tvAmountCount, @NonNull TextView tvApply30,
            @NonNull TextView tvApply360, @NonNull TextView tvApply7, @NonNull TextView tvCoin,
            @NonNull TextView tvDay30, @NonNull TextView tvDay360, @NonNull TextView tvDay7,
            @NonNull TextView tvPlus, @NonNull TextView tvPrice30, @NonNull TextView tvPrice360,
            @NonNull TextView tvPrice7, @NonNull TextView tvReward30, @NonNull TextView tvReward360,
            @NonNull TextView tvReward7, @NonNull TextView tvStatus, @NonNull TextView tvUserName) {
        this.rootLayout = rootLayout;
        this.btnBuy = btnBuy;
        this.btnCoin = btnCoin;
        this.coinImage = coinImage;
        this.cl30 = cl30;
        this.cl360 = cl360;
        this.cl7 = cl7;
        this.ivClBg = ivClBg;
        this.ivPlus = ivPlus;
        this.ivState = ivState;
        this.tvAmountCount = tvAmountCount;
        this.tvApply30 = tvApply30;
        this.tvApply360 = tvApply360;
        this.tvApply7 = tvApply7;
        this.tvCoin = tvCoin;
        this.tvDay30 = tvDay30;
        this.tvDay360 = tvDay360;
        this.tvDay7 = tvDay7;
        this.tvPlus = tvPlus;
        this.tvPrice30 = tvPrice30;
        this.tvPrice360 = tvPrice360;
        this.tvPrice7 = tvPrice7;
        this.tvReward30 = tvReward30;
        this.tvReward360 = tvReward360;
        this.tvReward7 = tvReward7;
        this.tvStatus = tvStatus;
        this.tvUserName = tvUserName;
    }

    /**
     * Satisfies ViewBinding by returning the root captured in bind, without doing a new lookup.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Before each call to ViewBindings.findChildViewById, the next id is stored in id. When a
     * lookup returns null and break missingId leaves the labeled block, id still holds the failing
     * id. For example, if btnBuy is found but btnCoin is not, id equals R.id.btnCoin at the throw,
     * and the message names that resource. Lookups run in a fixed order, so only the first missing
     * id is reported.
     */
    @NonNull
    public static FVipBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one shared exit; the method returns from
        // inside it only when all lookups succeed.
        missingId: {
            id = R.id.btnBuy;
            // findChildViewById returns null when no view with this id exists under rootView. Its
            // generic result is cast to TextView at assignment, so a view of another type with
            // this id throws ClassCastException.
            TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.btnCoin;
            Button btnCoin = ViewBindings.findChildViewById(rootView, id);
            if (btnCoin == null) {
                break missingId;
            }

            id = R.id.cIv;
            CircleImageView coinImage = ViewBindings.findChildViewById(rootView, id);
            if (coinImage == null) {
                break missingId;
            }

            // cl, ll_content_layout, t11, t12 and t13 are required like the rest: if one is
            // missing, bind throws even though the binding keeps no field for it.
            id = R.id.cl;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.cl30;
            ConstraintLayout cl30 = ViewBindings.findChildViewById(rootView, id);
            if (cl30 == null) {
                break missingId;
            }

            id = R.id.cl360;
            ConstraintLayout cl360 = ViewBindings.findChildViewById(rootView, id);
            if (cl360 == null) {
                break missingId;
            }

            id = R.id.cl7;
            ConstraintLayout cl7 = ViewBindings.findChildViewById(rootView, id);
            if (cl7 == null) {
                break missingId;
            }

            id = R.id.ivClBg;
            ImageView ivClBg = ViewBindings.findChildViewById(rootView, id);
            if (ivClBg == null) {
                break missingId;
            }

            id = R.id.ivPlus;
            ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.ivState;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.ll_content_layout;
            LinearLayout llContentLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (llContentLayout1 == null) {
                break missingId;
            }

            id = R.id.t11;
            TextView t11 = ViewBindings.findChildViewById(rootView, id);
            if (t11 == null) {
                break missingId;
            }

            id = R.id.t12;
            TextView t12 = ViewBindings.findChildViewById(rootView, id);
            if (t12 == null) {
                break missingId;
            }

            id = R.id.t13;
            TextView t13 = ViewBindings.findChildViewById(rootView, id);
            if (t13 == null) {
                break missingId;
            }

            id = R.id.tvAmountCount;
            TextView tvAmountCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountCount == null) {
                break missingId;
            }

            id = R.id.tvApply30;
            TextView tvApply30 = ViewBindings.findChildViewById(rootView, id);
            if (tvApply30 == null) {
                break missingId;
            }

            id = R.id.tvApply360;
            TextView tvApply360 = ViewBindings.findChildViewById(rootView, id);
            if (tvApply360 == null) {
                break missingId;
            }

            id = R.id.tvApply7;
            TextView tvApply7 = ViewBindings.findChildViewById(rootView, id);
            if (tvApply7 == null) {
                break missingId;
            }

            id = R.id.tvCoin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tvDay30;
            TextView tvDay30 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay30 == null) {
                break missingId;
            }

            id = R.id.tvDay360;
            TextView tvDay360 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay360 == null) {
                break missingId;
            }

            id = R.id.tvDay7;
            TextView tvDay7 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay7 == null) {
                break missingId;
            }

            id = R.id.tvPlus;
            TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
            if (tvPlus == null) {
                break missingId;
            }

            id = R.id.tvPrice30;
            TextView tvPrice30 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice30 == null) {
                break missingId;
            }

            id = R.id.tvPrice360;
            TextView tvPrice360 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice360 == null) {
                break missingId;
            }

            id = R.id.tvPrice7;
            TextView tvPrice7 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice7 == null) {
                break missingId;
            }

            id = R.id.tvReward30;
            TextView tvReward30 = ViewBindings.findChildViewById(rootView, id);
            if (tvReward30 == null) {
                break missingId;
            }

            id = R.id.tvReward360;
            TextView tvReward360 = ViewBindings.findChildViewById(rootView, id);
            if (tvReward360 == null) {
                break missingId;
            }

            id = R.id.tvReward7;
            TextView tvReward7 = ViewBindings.findChildViewById(rootView, id);
            if (tvReward7 == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // rootView is cast here, so a root that is not a LinearLayout throws
            // ClassCastException, but only after every child lookup has passed.
            return new FVipBinding((LinearLayout) rootView, btnBuy, btnCoin, coinImage, cl, cl30,
                    cl360, cl7, ivClBg, ivPlus, ivState, llContentLayout1, t11, t12, t13,
                    tvAmountCount, tvApply30, tvApply360, tvApply7, tvCoin, tvDay30, tvDay360, tvDay7,
                    tvPlus, tvPrice30, tvPrice360, tvPrice7, tvReward30, tvReward360, tvReward7,
                    tvStatus, tvUserName);
        }
        // getResourceName turns the failing id into its resource name, so the exception message
        // identifies the missing view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
