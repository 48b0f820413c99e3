/*
 * Holds typed references to the views of a game-detail info layout whose root is a LinearLayout.
 * The static bind method looks up each required child by its resource id in a fixed order, stops
 * at the first one that is not found and throws a NullPointerException naming that id. When every
 * lookup succeeds it hands all the views to the private constructor, which stores the root and the
 * fields declared here. Callers then reach the root through getRoot and the child views directly
 * through the public final fields; nothing is looked up again after bind returns.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Instances can only come from bind, because the constructor is private; every field is final and
 * written once.
 */
public final class LayoutGameDetailInfoBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to LinearLayout; getRoot hands back this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names do not always match ids: cl1Layout, cl2Layout and cl3Layout are bound from
     * R.id.cl1, R.id.cl2 and R.id.cl3.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl1Layout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl2Layout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl3Layout;

    /**
     * A view of the third-party CountdownView type, bound from R.id.countdownView.
     */
    @NonNull
    public final cn.iwgang.countdownview.CountdownView countdownView;

    /**
     * Bound from R.id.trCoupon.
     */
    @NonNull
    public final android.widget.TableRow trCouponRow;

    /**
     * Bound from R.id.trDiscount1.
     */
    @NonNull
    public final android.widget.TableRow trDiscount1Row;

    /**
     * A RelativeLayout despite the tr prefix it shares with the TableRow fields; it is bound from
     * R.id.trDiscount2.
     */
    @NonNull
    public final android.widget.RelativeLayout trDiscount2Layout;

    @NonNull
    public final android.widget.TextView tvDiscount1;

    @NonNull
    public final android.widget.TextView tvDiscount2;

    /**
     * tvGet1 to tvGet3 are bound from R.id.tvGet1 to R.id.tvGet3, matching by number.
     */
    @NonNull
    public final android.widget.TextView tvGet1;

    @NonNull
    public final android.widget.TextView tvGet2;

    @NonNull
    public final android.widget.TextView tvGet3;

    /**
     * tvInfo1 to tvInfo3 are bound from R.id.tvInfo1 to R.id.tvInfo3.
     */
    @NonNull
    public final android.widget.TextView tvInfo1;

    @NonNull
    public final android.widget.TextView tvInfo2;

    @NonNull
    public final android.widget.TextView tvInfo3;

    /**
     * tvPrice1 to tvPrice3 are bound from R.id.tvPrice1 to R.id.tvPrice3.
     */
    @NonNull
    public final android.widget.TextView tvPrice1;

    @NonNull
    public final android.widget.TextView tvPrice2;

    @NonNull
    public final android.widget.TextView tvPrice3;

    /**
     * Takes every view bind found, in the same order as the lookups, and keeps those that have a
     * matching field. Each argument is expected non-null because bind checks every lookup before
     * calling this.
     */
    private LayoutGameDetailInfoBinding(@NonNull LinearLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout cl1Layout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout cl2Layout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout cl3Layout,
            @NonNull cn.iwgang.countdownview.CountdownView countdownView,
            @NonNull android.widget.FrameLayout flCloudLayout,
            @NonNull com.google.android.flexbox.FlexboxLayout flexboxLayout,
            @NonNull android.widget.ImageView gameIconIv, @NonNull android.widget.TableRow trCouponRow,
            @NonNull android.widget.TableRow trDiscount1Row,
            @NonNull android.widget.RelativeLayout trDiscount2Layout,
            @NonNull android.widget.TextView tvDiscount1,
            @NonNull android.widget.TextView tvDiscount2, @NonNull android.widget.TextView tvGameIntro,
            @NonNull android.widget.TextView tvGameName, @NonNull android.widget.TextView tvGameSize,
            @NonNull android.widget.TextView tvGameType, @NonNull android.widget.TextView tvGet1,
            @NonNull android.widget.TextView tvGet2, @NonNull android.widget.TextView tvGet3,
            @NonNull android.widget.TextView tvInfo1, @NonNull android.widget.TextView tvInfo2,
            @NonNull android.widget.TextView tvInfo3, @NonNull android.widget.TextView tvPrice1,
            @NonNull android.widget.TextView tvPrice2, @NonNull android.widget.TextView tvPrice3,
            @NonNull android.widget.TextView tvRmb1, @NonNull android.widget.TextView tvRmb2,
            @NonNull android.widget.TextView tvRmb3, @NonNull android.widget.TextView tvTagDiscount,
            @NonNull android.view.View v1, @NonNull android.view.View v2, @NonNull android.view.View v3,
            @NonNull android.view.View viewMidLine) {
        // Each field is written exactly once here, so the order of these assignments has no
        // effect.
        this.rootView = rootView;
        this.cl1Layout = cl1Layout;
        this.cl2Layout = cl2Layout;
        this.cl3Layout = cl3Layout;
        this.countdownView = countdownView;
        this.trCouponRow = trCouponRow;
        this.trDiscount1Row = trDiscount1Row;
        this.trDiscount2Layout = trDiscount2Layout;
        this.tvDiscount1 = tvDiscount1;
        this.tvDiscount2 = tvDiscount2;
        this.tvGet1 = tvGet1;
        this.tvGet2 = tvGet2;
        this.tvGet3 = tvGet3;
        this.tvInfo1 = tvInfo1;
        this.tvInfo2 = tvInfo2;
        this.tvInfo3 = tvInfo3;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPrice3 = tvPrice3;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Expects the inflated root of this layout. The root must be a LinearLayout, or the cast
     * before the constructor call throws ClassCastException. Example: if R.id.cl2 is absent, cl1
     * is found, id becomes R.id.cl2, that lookup returns null, and the method throws naming cl2
     * without checking any later id.
     */
    @NonNull
    public static LayoutGameDetailInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error path after it can still report which id
        // failed.
        int id;
        // A labeled block used as a jump target: break missingId skips the return and lands on the
        // error path below.
        missingId: {
            // id is set before each lookup, so after a break it always names the view that was not
            // found.
            id = R.id.cl1;
            // findChildViewById returns null when no view with the id is found, so each result is
            // checked before the next lookup.
            androidx.constraintlayout.widget.ConstraintLayout cl1Layout = ViewBindings.findChildViewById(rootView, id);
            if (cl1Layout == null) {
                break missingId;
            }

            id = R.id.cl2;
            androidx.constraintlayout.widget.ConstraintLayout cl2Layout = ViewBindings.findChildViewById(rootView, id);
            if (cl2Layout == null) {
                break missingId;
            }

            id = R.id.cl3;
            androidx.constraintlayout.widget.ConstraintLayout cl3Layout = ViewBindings.findChildViewById(rootView, id);
            if (cl3Layout == null) {
                break missingId;
            }

            id = R.id.countdownView;
            cn.iwgang.countdownview.CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }

            // Required like every other id here; if it is absent, binding also stops with an
            // exception.
            id = R.id.fl_cloud_layout;
            android.widget.FrameLayout flCloudLayout = ViewBindings.findChildViewById(rootView, id);
            if (flCloudLayout == null) {
                break missingId;
            }

            id = R.id.flexbox_layout;
            com.google.android.flexbox.FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout == null) {
                break missingId;
            }

            // The id is spelled gameIconIV while the local variable is gameIconIv.
            id = R.id.gameIconIV;
            android.widget.ImageView gameIconIv = ViewBindings.findChildViewById(rootView, id);
            if (gameIconIv == null) {
                break missingId;
            }

            id = R.id.trCoupon;
            android.widget.TableRow trCouponRow = ViewBindings.findChildViewById(rootView, id);
            if (trCouponRow == null) {
                break missingId;
            }

            id = R.id.trDiscount1;
            android.widget.TableRow trDiscount1Row = ViewBindings.findChildViewById(rootView, id);
            if (trDiscount1Row == null) {
                break missingId;
            }

            id = R.id.trDiscount2;
            android.widget.RelativeLayout trDiscount2Layout = ViewBindings.findChildViewById(rootView, id);
            if (trDiscount2Layout == null) {
                break missingId;
            }

            id = R.id.tvDiscount1;
            android.widget.TextView tvDiscount1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount1 == null) {
                break missingId;
            }

            id = R.id.tvDiscount2;
            android.widget.TextView tvDiscount2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount2 == null) {
                break missingId;
            }

            // These game text views use snake_case ids such as tv_game_intro, unlike the camelCase
            // ids around them.
            id = R.id.tv_game_intro;
            android.widget.TextView tvGameIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvGameIntro == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            android.widget.TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tv_game_size;
            android.widget.TextView tvGameSize = ViewBindings.findChildViewById(rootView, id);
            if (tvGameSize == null) {
                break missingId;
            }

            id = R.id.tvGameType;
            android.widget.TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
            if (tvGameType == null) {
                break missingId;
            }

            id = R.id.tvGet1;
            android.widget.TextView tvGet1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGet1 == null) {
                break missingId;
            }

            id = R.id.tvGet2;
            android.widget.TextView tvGet2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGet2 == null) {
                break missingId;
            }

            id = R.id.tvGet3;
            android.widget.TextView tvGet3 = ViewBindings.findChildViewById(rootView, id);
            if (tvGet3 == null) {
                break missingId;
            }

            id = R.id.tvInfo1;
            android.widget.TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo1 == null) {
                break missingId;
            }

            id = R.id.tvInfo2;
            android.widget.TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo2 == null) {
                break missingId;
            }

            id = R.id.tvInfo3;
            android.widget.TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo3 == null) {
                break missingId;
            }

            id = R.id.tvPrice1;
            android.widget.TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice1 == null) {
                break missingId;
            }

            id = R.id.tvPrice2;
            android.widget.TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice2 == null) {
                break missingId;
            }

            id = R.id.tvPrice3;
            android.widget.TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice3 == null) {
                break missingId;
            }

            // The ids are upper-case tvRMB1 to tvRMB3, while the locals are tvRmb1 to tvRmb3.
            id = R.id.tvRMB1;
            android.widget.TextView tvRmb1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRmb1 == null) {
                break missingId;
            }

            id = R.id.tvRMB2;
            android.widget.TextView tvRmb2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRmb2 == null) {
                break missingId;
            }

            id = R.id.tvRMB3;
            android.widget.TextView tvRmb3 = ViewBindings.findChildViewById(rootView, id);
            if (tvRmb3 == null) {
                break missingId;
            }

            id = R.id.tvTagDiscount;
            android.widget.TextView tvTagDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvTagDiscount == null) {
                break missingId;
            }

            // v1, v2 and v3 are plain Views, so any view type with these ids is accepted.
            id = R.id.v1;
            android.view.View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            android.view.View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v3;
            android.view.View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }

            id = R.id.view_mid_line;
            android.view.View viewMidLine = ViewBindings.findChildViewById(rootView, id);
            if (viewMidLine == null) {
                break missingId;
            }

            // Reached only when all lookups succeed; the arguments follow the constructor's
            // parameter order exactly, so adding a view means changing both places in step.
            return new LayoutGameDetailInfoBinding((LinearLayout) rootView, cl1Layout, cl2Layout, cl3Layout,
                    countdownView, flCloudLayout, flexboxLayout, gameIconIv, trCouponRow, trDiscount1Row,
                    trDiscount2Layout, tvDiscount1, tvDiscount2, tvGameIntro, tvGameName, tvGameSize, tvGameType,
                    tvGet1, tvGet2, tvGet3, tvInfo1, tvInfo2, tvInfo3, tvPrice1, tvPrice2, tvPrice3, tvRmb1, tvRmb2,
                    tvRmb3, tvTagDiscount, v1, v2, v3, viewMidLine);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers need no try/catch; binding either returns
        // a fully populated instance or throws.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
