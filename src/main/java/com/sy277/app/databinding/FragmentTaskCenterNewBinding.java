/*
 * Binds the views of a task-center screen whose root is a LinearLayout, resolving each required
 * child by ID once so callers reach them through final fields instead of repeated lookups. A
 * caller passes an already inflated view to bind, which looks up the children in a fixed order,
 * builds the nested header binding from the included title layout, and hands the results to the
 * private constructor. If a lookup fails, bind stops there and throws with the resource name of
 * the first missing ID, so a partly filled binding is never returned. Nothing in an instance
 * changes after construction.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Implementing ViewBinding lets generic code treat this like any other binding and reach the root
 * through getRoot; instances come only from bind.
 */
public final class FragmentTaskCenterNewBinding implements ViewBinding {
    /**
     * Holds the same object that was passed to bind, cast to LinearLayout, and is what getRoot
     * hands back.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Private, so bind is the only way to build one, and every argument reaching here has already
     * passed bind's null checks.
     */
    private FragmentTaskCenterNewBinding(@NonNull LinearLayout rootLayout, @NonNull Button jiFenButton, @NonNull LayoutCommonTitleBinding headerBinding, @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView ivTopBg, @NonNull LinearLayout contentLayout, @NonNull LinearLayout rootView, @NonNull QMUIRoundButton qmuiBtn13, @NonNull QMUIRoundButton qmuiBtn23, @NonNull QMUIRoundButton qmuiBtn33, @NonNull QMUIRoundButton qmuiBtn43, @NonNull QMUIRoundButton qmuiBtn53, @NonNull QMUIRoundFrameLayout qmuiFrameLayout1, @NonNull QMUIRoundFrameLayout qmuiFrameLayout2, @NonNull QMUIRoundLinearLayout qmuiLinearLayout, @NonNull QMUIRoundLinearLayout qmuiLL1, @NonNull QMUIRoundLinearLayout qmuiLL2, @NonNull QMUIRoundLinearLayout qmuiLL3, @NonNull QMUIRoundLinearLayout qmuiLL4, @NonNull QMUIRoundLinearLayout qmuiLL5, @NonNull QMUIRoundButton qmuiRB1, @NonNull QMUIRoundButton qmuiRB2, @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv21, @NonNull TextView tv22, @NonNull TextView tv31, @NonNull TextView tv32, @NonNull TextView tv41, @NonNull TextView tv42, @NonNull TextView tv51, @NonNull TextView tv52, @NonNull TextView tvSignDay) {
        this.rootLayout = rootLayout;
        this.jiFenButton = jiFenButton;
        this.qmuiBtn13 = qmuiBtn13;
        this.qmuiBtn23 = qmuiBtn23;
        this.qmuiBtn33 = qmuiBtn33;
        this.qmuiBtn43 = qmuiBtn43;
        this.qmuiBtn53 = qmuiBtn53;
        this.qmuiLL1 = qmuiLL1;
        this.qmuiLL2 = qmuiLL2;
        this.qmuiLL3 = qmuiLL3;
        this.qmuiLL4 = qmuiLL4;
        this.qmuiLL5 = qmuiLL5;
        this.qmuiRB1 = qmuiRB1;
        this.qmuiRB2 = qmuiRB2;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv21 = tv21;
        this.tv22 = tv22;
        this.tv31 = tv31;
        this.tv32 = tv32;
        this.tv41 = tv41;
        this.tv42 = tv42;
        this.tv51 = tv51;
        this.tv52 = tv52;
        this.tvSignDay = tvSignDay;
    }

    /**
     * The view must itself be a LinearLayout because it is cast to one for the root; another type
     * fails with ClassCastException. The labeled block works as a structured early exit: each
     * failed lookup records its ID and breaks out, skipping the return. For example, if tv31 is
     * absent but every view checked before it is present, the block exits at that check and the
     * exception names tv31, even if tvSignDay is also missing.
     */
    @NonNull
    public static FragmentTaskCenterNewBinding bind(@NonNull View view) {
        // Assigned only on the failure path; the compiler accepts its use after the block because
        // each break is preceded by an assignment and the block otherwise ends in a return.
        int id;
        missingId:
        {
            // findChildViewById returns null when no descendant has this ID; its generic result is
            // cast to the declared type, so a view of another class under the same ID fails with
            // ClassCastException instead of null.
            Button jiFenButton = ViewBindings.findChildViewById(view, R.id.btnJiFen);
            if (jiFenButton == null) {
                id = R.id.btnJiFen;
                break missingId;
            }
            LayoutCommonTitleBinding headerBinding;
            // The include is first found as a plain View and only then passed to the nested
            // binding's own bind, so a missing include is reported here under include_header
            // without that bind being called.
            View include_header = ViewBindings.findChildViewById(view, R.id.include_header);
            if (include_header != null) {
                headerBinding = LayoutCommonTitleBinding.bind(include_header);
            } else {
                id = R.id.include_header;
                break missingId;
            }
            ImageView iv1 = ViewBindings.findChildViewById(view, R.id.iv1);
            if (iv1 == null) {
                id = R.id.iv1;
                break missingId;
            }
            ImageView iv2 = ViewBindings.findChildViewById(view, R.id.iv2);
            if (iv2 == null) {
                id = R.id.iv2;
                break missingId;
            }
            ImageView ivTopBg = ViewBindings.findChildViewById(view, R.id.ivTopBg);
            if (ivTopBg == null) {
                id = R.id.ivTopBg;
                break missingId;
            }
            LinearLayout ll_content_layout = ViewBindings.findChildViewById(view, R.id.ll_content_layout);
            if (ll_content_layout == null) {
                id = R.id.ll_content_layout;
                break missingId;
            }
            // The root cast comes after six lookups; if one of btnJiFen through ll_content_layout
            // is missing, that is reported as a missing ID before the view's type is ever checked.
            LinearLayout rootView = (LinearLayout) view;
            QMUIRoundButton qmuiBtn13 = ViewBindings.findChildViewById(view, R.id.qmuiBtn13);
            if (qmuiBtn13 == null) {
                id = R.id.qmuiBtn13;
                break missingId;
            }
            QMUIRoundButton qmuiBtn23 = ViewBindings.findChildViewById(view, R.id.qmuiBtn23);
            if (qmuiBtn23 == null) {
                id = R.id.qmuiBtn23;
                break missingId;
            }
            QMUIRoundButton qmuiBtn33 = ViewBindings.findChildViewById(view, R.id.qmuiBtn33);
            if (qmuiBtn33 == null) {
                id = R.id.qmuiBtn33;
                break missingId;
            }
            QMUIRoundButton qmuiBtn43 = ViewBindings.findChildViewById(view, R.id.qmuiBtn43);
            if (qmuiBtn43 == null) {
                id = R.id.qmuiBtn43;
                break missingId;
            }
            QMUIRoundButton qmuiBtn53 = ViewBindings.findChildViewById(view, R.id.qmuiBtn53);
            if (qmuiBtn53 == null) {
                id = R.id.qmuiBtn53;
                break missingId;
            }
            QMUIRoundFrameLayout qmuiFrameLayout1 = ViewBindings.findChildViewById(view, R.id.qmuiFL1);
            if (qmuiFrameLayout1 == null) {
                id = R.id.qmuiFL1;
                break missingId;
            }
            QMUIRoundFrameLayout qmuiFrameLayout2 = ViewBindings.findChildViewById(view, R.id.qmuiFL2);
            if (qmuiFrameLayout2 == null) {
                id = R.id.qmuiFL2;
                break missingId;
            }
            QMUIRoundLinearLayout qmuiLinearLayout = ViewBindings.findChildViewById(view, R.id.qmuiLL);
            if (qmuiLinearLayout == null) {
                id = R.id.qmuiLL;
                break missingId;
            }
            QMUIRoundLinearLayout qmuiLL1 = ViewBindings.findChildViewById(view, R.id.qmuiLL1);
            if (qmuiLL1 == null) {
                id = R.id.qmuiLL1;
                break missingId;
            }
            QMUIRoundLinearLayout qmuiLL2 = ViewBindings.findChildViewById(view, R.id.qmuiLL2);
            if (qmuiLL2 == null) {
                id = R.id.qmuiLL2;
                break missingId;
            }
            QMUIRoundLinearLayout qmuiLL3 = ViewBindings.findChildViewById(view, R.id.qmuiLL3);
            if (qmuiLL3 == null) {
                id = R.id.qmuiLL3;
                break missingId;
            }
            QMUIRoundLinearLayout qmuiLL4 = ViewBindings.findChildViewById(view, R.id.qmuiLL4);
            if (qmuiLL4 == null) {
                id = R.id.qmuiLL4;
                break missingId;
            }
            QMUIRoundLinearLayout qmuiLL5 = ViewBindings.findChildViewById(view, R.id.qmuiLL5);
            if (qmuiLL5 == null) {
                id = R.id.qmuiLL5;
                break missingId;
            }
            QMUIRoundButton qmuiRB1 = ViewBindings.findChildViewById(view, R.id.qmuiRB1);
            if (qmuiRB1 == null) {
                id = R.id.qmuiRB1;
                break missingId;
            }
            QMUIRoundButton qmuiRB2 = ViewBindings.findChildViewById(view, R.id.qmuiRB2);
            if (qmuiRB2 == null) {
                id = R.id.qmuiRB2;
                break missingId;
            }
            TextView tv11 = ViewBindings.findChildViewById(view, R.id.tv11);
            if (tv11 == null) {
                id = R.id.tv11;
                break missingId;
            }
            TextView tv12 = ViewBindings.findChildViewById(view, R.id.tv12);
            if (tv12 == null) {
                id = R.id.tv12;
                break missingId;
            }
            TextView tv21 = ViewBindings.findChildViewById(view, R.id.tv21);
            if (tv21 == null) {
                id = R.id.tv21;
                break missingId;
            }
            TextView tv22 = ViewBindings.findChildViewById(view, R.id.tv22);
            if (tv22 == null) {
                id = R.id.tv22;
                break missingId;
            }
            TextView tv31 = ViewBindings.findChildViewById(view, R.id.tv31);
            if (tv31 == null) {
                id = R.id.tv31;
                break missingId;
            }
            TextView tv32 = ViewBindings.findChildViewById(view, R.id.tv32);
            if (tv32 == null) {
                id = R.id.tv32;
                break missingId;
            }
            TextView tv41 = ViewBindings.findChildViewById(view, R.id.tv41);
            if (tv41 == null) {
                id = R.id.tv41;
                break missingId;
            }
            TextView tv42 = ViewBindings.findChildViewById(view, R.id.tv42);
            if (tv42 == null) {
                id = R.id.tv42;
                break missingId;
            }
            TextView tv51 = ViewBindings.findChildViewById(view, R.id.tv51);
            if (tv51 == null) {
                id = R.id.tv51;
                break missingId;
            }
            TextView tv52 = ViewBindings.findChildViewById(view, R.id.tv52);
            if (tv52 == null) {
                id = R.id.tv52;
                break missingId;
            }
            TextView tvSignDay = ViewBindings.findChildViewById(view, R.id.tvSignDay);
            if (tvSignDay == null) {
                id = R.id.tvSignDay;
                break missingId;
            }
            // Reached only when every lookup above succeeded; the view is cast again for the root
            // argument, so the root and rootView are the same object.
            return new FragmentTaskCenterNewBinding((LinearLayout) view, jiFenButton, headerBinding,
                    iv1, iv2, ivTopBg, ll_content_layout, rootView, qmuiBtn13, qmuiBtn23,
                    qmuiBtn33, qmuiBtn43, qmuiBtn53, qmuiFrameLayout1, qmuiFrameLayout2,
                    qmuiLinearLayout, qmuiLL1, qmuiLL2, qmuiLL3, qmuiLL4, qmuiLL5, qmuiRB1,
                    qmuiRB2, tv11, tv12, tv21, tv22, tv31, tv32, tv41, tv42, tv51, tv52, tvSignDay);
        }
        // getResourceName turns the numeric ID into its full package:type/name form for the
        // message; it throws Resources.NotFoundException if the view's resources do not know the
        // ID, which would replace the intended error.
        String missingId = view.getResources().getResourceName(id);
        // Nothing here catches this exception, so it propagates to whoever called bind, and no
        // binding object exists for the failed view tree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Public final fields give callers direct access; each is set once in the constructor and is
     * non-null because bind rejects any missing view.
     */
    @NonNull
    public final Button jiFenButton;

    @NonNull
    public final QMUIRoundButton qmuiBtn13;

    @NonNull
    public final QMUIRoundButton qmuiBtn23;

    @NonNull
    public final QMUIRoundButton qmuiBtn33;

    @NonNull
    public final QMUIRoundButton qmuiBtn43;

    @NonNull
    public final QMUIRoundButton qmuiBtn53;

    /**
     * qmuiLL1 through qmuiLL5 are resolved by bind in numeric order, so the lowest-numbered
     * missing one is the one reported.
     */
    @NonNull
    public final QMUIRoundLinearLayout qmuiLL1;

    @NonNull
    public final QMUIRoundLinearLayout qmuiLL2;

    @NonNull
    public final QMUIRoundLinearLayout qmuiLL3;

    @NonNull
    public final QMUIRoundLinearLayout qmuiLL4;

    @NonNull
    public final QMUIRoundLinearLayout qmuiLL5;

    @NonNull
    public final QMUIRoundButton qmuiRB1;

    @NonNull
    public final QMUIRoundButton qmuiRB2;

    /**
     * The text views are looked up from tv11 to tv52 in the order declared here, each stopping
     * bind at the first gap.
     */
    @NonNull
    public final TextView tv11;

    @NonNull
    public final TextView tv12;

    @NonNull
    public final TextView tv21;

    @NonNull
    public final TextView tv22;

    @NonNull
    public final TextView tv31;

    @NonNull
    public final TextView tv32;

    @NonNull
    public final TextView tv41;

    @NonNull
    public final TextView tv42;

    @NonNull
    public final TextView tv51;

    @NonNull
    public final TextView tv52;

    /**
     * The last lookup bind performs, so a missing tvSignDay is reported only when every other
     * required view was found.
     */
    @NonNull
    public final TextView tvSignDay;
}
