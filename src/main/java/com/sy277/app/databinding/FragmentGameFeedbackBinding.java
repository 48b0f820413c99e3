/*
 * Binds fragment_game_feedback, a LinearLayout root, to nine required children: two
 * AppCompatEditText inputs, an AppCompatImageView, a content LinearLayout, two RecyclerViews and
 * three TextViews. inflate delegates to bind. bind searches each id in order and stops at the
 * first miss with a NullPointerException naming that id. Otherwise it builds a binding whose
 * public final fields are all non-null.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class FragmentGameFeedbackBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatEditText et;

    public final AppCompatEditText etContact;

    public final AppCompatImageView icon;

    public final LinearLayout llContentLayout;

    public final RecyclerView rlv;

    public final RecyclerView rlvPic;

    public final TextView tvCommit;

    public final TextView tvGameName;

    public final TextView tvMobileInfo;

    /**
     * The views are stored unchanged. The constructor is private, so a binding can only come from
     * bind, which has already checked each argument for null.
     */
    private FragmentGameFeedbackBinding(LinearLayout rootView, AppCompatEditText et,
            AppCompatEditText etContact, AppCompatImageView icon, LinearLayout llContentLayout,
            RecyclerView rlv, RecyclerView rlvPic, TextView tvCommit, TextView tvGameName,
            TextView tvMobileInfo) {
        this.rootView = rootView;
        this.et = et;
        this.etContact = etContact;
        this.icon = icon;
        this.llContentLayout = llContentLayout;
        this.rlv = rlv;
        this.rlvPic = rlvPic;
        this.tvCommit = tvCommit;
        this.tvGameName = tvGameName;
        this.tvMobileInfo = tvMobileInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGameFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With false passed to the inflater, parent only contributes layout params for the root.
     * Attaching happens by hand when attachToParent is true, and parent must then be non-null.
     */
    public static FragmentGameFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_game_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup so that at a break it still identifies the child that
     * failed. Example: with et and etContact present but icon missing, the lookup stops at the
     * third step, the message names R.id.icon, and the six later ids are never searched.
     */
    public static FragmentGameFeedbackBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.et;
            AppCompatEditText et = ViewBindings.findChildViewById(rootView, id);
            if (et == null) {
                break missingId;
            }

            id = R.id.etContact;
            AppCompatEditText etContact = ViewBindings.findChildViewById(rootView, id);
            if (etContact == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The resource id is ll_content_layout while the field is llContentLayout, so a rename
            // in the layout must be mirrored here.
            id = R.id.ll_content_layout;
            LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContentLayout == null) {
                break missingId;
            }

            id = R.id.rlv;
            RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
            if (rlv == null) {
                break missingId;
            }

            // rlv and rlvPic are both typed RecyclerView. A view of an unrelated class under
            // either id throws ClassCastException at the assignment, not the missing-view
            // exception.
            id = R.id.rlvPic;
            RecyclerView rlvPic = ViewBindings.findChildViewById(rootView, id);
            if (rlvPic == null) {
                break missingId;
            }

            id = R.id.tvCommit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tvGameName;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tvMobileInfo;
            TextView tvMobileInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileInfo == null) {
                break missingId;
            }

            // The root cast runs only after all nine lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new FragmentGameFeedbackBinding((LinearLayout) rootView, et, etContact, icon,
                    llContentLayout, rlv, rlvPic, tvCommit, tvGameName, tvMobileInfo);
        }
        // This line is reached only through a break. The message carries the full resource name of
        // the first id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
