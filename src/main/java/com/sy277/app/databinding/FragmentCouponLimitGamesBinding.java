/*
 * Wraps the inflated fragment_coupon_limit_games layout and exposes only its ConstraintLayout
 * root, because no child views are looked up. Both inflate overloads lead into bind, which rejects
 * a null view and then casts it. A root of any other type throws ClassCastException in that cast.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sy277.app.R;

import java.util.Objects;

public final class FragmentCouponLimitGamesBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private FragmentCouponLimitGamesBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCouponLimitGamesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is called with false, so parent only supplies layout params for the root. When
     * attachToParent is true the root is added by hand, and parent must then be non-null or
     * addView throws.
     */
    public static FragmentCouponLimitGamesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_coupon_limit_games, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCouponLimitGamesBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new FragmentCouponLimitGamesBinding((ConstraintLayout) rootView);
    }
}
