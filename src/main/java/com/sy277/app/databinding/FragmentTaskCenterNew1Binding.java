/*
 * Binds the fragment_task_center_new1 layout, whose root is a QMUIPullRefreshLayout, to typed
 * references for its containers, images and text views. Either inflate method builds the tree and
 * then calls bind. bind runs 23 child lookups in a fixed order and stops at the first miss,
 * throwing with that view's resource name. Otherwise it hands every view to the private
 * constructor. The root itself fills two fields, rootView and fresh, so those two always hold the
 * same object.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.sy277.app.R;

public final class FragmentTaskCenterNew1Binding implements ViewBinding {
    /**
     * Returned by getRoot and also stored in fresh.
     */
    @NonNull
    private final QMUIPullRefreshLayout rootView;

    /**
     * Found under R.id.cl and typed as a LinearLayout, unlike the ConstraintLayout fields after
     * it.
     */
    @NonNull
    public final LinearLayout cl;

    @NonNull
    public final ConstraintLayout clBook;

    @NonNull
    public final ConstraintLayout clComment;

    @NonNull
    public final ConstraintLayout clDialySign;

    @NonNull
    public final ConstraintLayout clDiary;

    @NonNull
    public final ConstraintLayout clNewUser;

    @NonNull
    public final ConstraintLayout clQa;

    /**
     * Set from rootView itself in bind, not from a child lookup, so it can never be the missing
     * view.
     */
    @NonNull
    public final QMUIPullRefreshLayout fresh;

    /**
     * iv1 to iv6 are found one by one in numeric order, so with several missing the lowest number
     * is reported.
     */
    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView iv4;

    @NonNull
    public final ImageView iv5;

    @NonNull
    public final ImageView iv6;

    @NonNull
    public final ImageView ivBg;

    /**
     * ivDot1 to ivDot4 are searched after ivBg and before the content layout.
     */
    @NonNull
    public final ImageView ivDot1;

    @NonNull
    public final ImageView ivDot2;

    @NonNull
    public final ImageView ivDot3;

    @NonNull
    public final ImageView ivDot4;

    /**
     * Looked up by the id ll_content_layout, the same id name the step bindings use for their
     * content layouts.
     */
    @NonNull
    public final LinearLayout llContentLayout;

    @NonNull
    public final TextView tvBookDes;

    @NonNull
    public final TextView tvBookStatus;

    @NonNull
    public final TextView tvIntegralMall;

    @NonNull
    public final TextView tvMyIntegral;

    /**
     * Arguments follow the field order, and bind is the only caller. It passes rootView twice, as
     * the root and as fresh.
     */
    private FragmentTaskCenterNew1Binding(@NonNull QMUIPullRefreshLayout rootView,
            @NonNull LinearLayout cl, @NonNull ConstraintLayout clBook,
            @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clDialySign,
            @NonNull ConstraintLayout clDiary, @NonNull ConstraintLayout clNewUser,
            @NonNull ConstraintLayout clQa, @NonNull QMUIPullRefreshLayout fresh,
            @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
            @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView iv6,
            @NonNull ImageView ivBg, @NonNull ImageView ivDot1, @NonNull ImageView ivDot2,
            @NonNull ImageView ivDot3, @NonNull ImageView ivDot4,
            @NonNull LinearLayout llContentLayout, @NonNull TextView tvBookDes,
            @NonNull TextView tvBookStatus, @NonNull TextView tvIntegralMall,
            @NonNull TextView tvMyIntegral) {
        this.rootView = rootView;
        this.cl = cl;
        this.clBook = clBook;
        this.clComment = clComment;
        this.clDialySign = clDialySign;
        this.clDiary = clDiary;
        this.clNewUser = clNewUser;
        this.clQa = clQa;
        this.fresh = fresh;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
        this.ivBg = ivBg;
        this.ivDot1 = ivDot1;
        this.ivDot2 = ivDot2;
        this.ivDot3 = ivDot3;
        this.ivDot4 = ivDot4;
        this.llContentLayout = llContentLayout;
        this.tvBookDes = tvBookDes;
        this.tvBookStatus = tvBookStatus;
        this.tvIntegralMall = tvIntegralMall;
        this.tvMyIntegral = tvMyIntegral;
    }

    @Override
    @NonNull
    public QMUIPullRefreshLayout getRoot() {
        // Returns the same instance stored in fresh.
        return rootView;
    }

    @NonNull
    public static FragmentTaskCenterNew1Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the pull-refresh root has no LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskCenterNew1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false yields LayoutParams that fit it while the root stays
        // detached, and addView attaches it only when asked. A true flag with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_task_center_new1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskCenterNew1Binding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // The break label and the local variable share the name missingId without clashing,
        // because Java keeps labels and variables in separate namespaces. Each lookup sets id
        // before searching, so a break leaves id on the view that was not found.
        missingId: {
            id = R.id.cl;
            LinearLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.clBook;
            ConstraintLayout clBook = ViewBindings.findChildViewById(rootView, id);
            if (clBook == null) {
                break missingId;
            }

            id = R.id.clComment;
            ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
            if (clComment == null) {
                break missingId;
            }

            id = R.id.clDialySign;
            ConstraintLayout clDialySign = ViewBindings.findChildViewById(rootView, id);
            if (clDialySign == null) {
                break missingId;
            }

            id = R.id.clDiary;
            ConstraintLayout clDiary = ViewBindings.findChildViewById(rootView, id);
            if (clDiary == null) {
                break missingId;
            }

            id = R.id.clNewUser;
            ConstraintLayout clNewUser = ViewBindings.findChildViewById(rootView, id);
            if (clNewUser == null) {
                break missingId;
            }

            id = R.id.clQa;
            ConstraintLayout clQa = ViewBindings.findChildViewById(rootView, id);
            if (clQa == null) {
                break missingId;
            }

            // Needs no lookup because the root is this view. The cast throws ClassCastException if
            // bind gets a root of another type.
            QMUIPullRefreshLayout fresh = (QMUIPullRefreshLayout) rootView;

            // Image lookups start only after all seven container lookups have passed.
            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv3;
            ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.iv4;
            ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
            if (iv4 == null) {
                break missingId;
            }

            id = R.id.iv5;
            ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
            if (iv5 == null) {
                break missingId;
            }

            id = R.id.iv6;
            ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
            if (iv6 == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivDot1;
            ImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
            if (ivDot1 == null) {
                break missingId;
            }

            id = R.id.ivDot2;
            ImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDot2 == null) {
                break missingId;
            }

            id = R.id.ivDot3;
            ImageView ivDot3 = ViewBindings.findChildViewById(rootView, id);
            if (ivDot3 == null) {
                break missingId;
            }

            id = R.id.ivDot4;
            ImageView ivDot4 = ViewBindings.findChildViewById(rootView, id);
            if (ivDot4 == null) {
                break missingId;
            }

            // The content layout is checked after the four dots, so a layout missing both a dot
            // and ll_content_layout reports the dot.
            id = R.id.ll_content_layout;
            LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContentLayout == null) {
                break missingId;
            }

            id = R.id.tvBookDes;
            TextView tvBookDes = ViewBindings.findChildViewById(rootView, id);
            if (tvBookDes == null) {
                break missingId;
            }

            id = R.id.tvBookStatus;
            TextView tvBookStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBookStatus == null) {
                break missingId;
            }

            id = R.id.tvIntegralMall;
            TextView tvIntegralMall = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralMall == null) {
                break missingId;
            }

            // The last lookup. Reaching the return below means all 23 child views were found.
            id = R.id.tvMyIntegral;
            TextView tvMyIntegral = ViewBindings.findChildViewById(rootView, id);
            if (tvMyIntegral == null) {
                break missingId;
            }

            // Every local here is non-null at this point, which keeps the constructor's @NonNull
            // parameters true.
            return new FragmentTaskCenterNew1Binding((QMUIPullRefreshLayout) rootView, cl, clBook,
                    clComment, clDialySign, clDiary, clNewUser, clQa, fresh, iv1, iv2, iv3, iv4,
                    iv5, iv6, ivBg, ivDot1, ivDot2, ivDot3, ivDot4, llContentLayout, tvBookDes,
                    tvBookStatus, tvIntegralMall, tvMyIntegral);
        }
        // Runs only after a break. getResourceName turns id into its package:type/entry name
        // before the NullPointerException is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
