/*
 * Binds a LinearLayout-rooted layout with two tab labels, two tab indicator images and a
 * ViewPager, exposing them under descriptive field names. bind requires nine child views in a
 * fixed order and binds the include_header subtree through LayoutCommonTitleBinding. It throws a
 * NullPointerException naming the first missing id; otherwise the private constructor keeps the
 * root and the five tab and pager views.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bd91wan.lysy.R;

public final class FragmentCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * tabOneText and tabOneIndicator come from tvTab1 and vTab1, the tab-two pair from tvTab2 and
     * vTab2, and viewPager from vp.
     */
    @NonNull
    public final TextView tabOneText;

    @NonNull
    public final ImageView tabOneIndicator;

    @NonNull
    public final TextView tabTwoText;

    @NonNull
    public final ImageView tabTwoIndicator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * rootLayout and rootLayout1 receive the same view from bind, and only the first is kept. The
     * guidelines, the header binding and the content layout are not stored.
     */
    private FragmentCouponBinding(@NonNull LinearLayout rootLayout, @NonNull Guideline gl1,
            @NonNull Guideline gl2, @NonNull LayoutCommonTitleBinding includeHeader,
            @NonNull LinearLayout llContentLayout, @NonNull LinearLayout rootLayout1,
            @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull ImageView vTab1,
            @NonNull ImageView vTab2, @NonNull ViewPager vp) {
        this.rootLayout = rootLayout;
        this.tabOneText = tvTab1;
        this.tabOneIndicator = vTab1;
        this.tabTwoText = tvTab2;
        this.tabTwoIndicator = vTab2;
        this.viewPager = vp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentCouponBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The guidelines gl1 and gl2 must exist for bind to succeed, even though no field
            // keeps them.
            id = R.id.gl1;
            Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
            if (gl1 == null) {
                break missingId;
            }

            id = R.id.gl2;
            Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
            if (gl2 == null) {
                break missingId;
            }

            id = R.id.include_header;
            View includeHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeHeader == null) {
                break missingId;
            }
            // The header view is handed to LayoutCommonTitleBinding.bind right after it is found,
            // before the remaining ids are checked.
            LayoutCommonTitleBinding binding_includeHeader = LayoutCommonTitleBinding.bind(includeHeader);

            id = R.id.ll_content_layout;
            LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContentLayout == null) {
                break missingId;
            }
            // The cast runs before the tab lookups, so a root that is not a LinearLayout throws
            // ClassCastException even when the later ids are present.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tvTab1;
            TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab1 == null) {
                break missingId;
            }

            id = R.id.tvTab2;
            TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab2 == null) {
                break missingId;
            }

            id = R.id.vTab1;
            ImageView vTab1 = ViewBindings.findChildViewById(rootView, id);
            if (vTab1 == null) {
                break missingId;
            }

            id = R.id.vTab2;
            ImageView vTab2 = ViewBindings.findChildViewById(rootView, id);
            if (vTab2 == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            return new FragmentCouponBinding(rootLayout, gl1, gl2, binding_includeHeader,
                    llContentLayout, rootLayout, tvTab1, tvTab2, vTab1, vTab2, vp);
        }
        // id still holds the last id tried, which is the missing one; a missing vp, for example,
        // leaves id at R.id.vp.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
