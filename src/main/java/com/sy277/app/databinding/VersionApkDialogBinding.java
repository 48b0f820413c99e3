/*
 * Binds the version_apk_dialog layout, whose RelativeLayout root holds three TextViews, into final
 * fields. The inflate methods inflate the layout and pass its root to bind. bind looks up
 * btn_cancel, btn_update and tv_update_message in that order and builds the binding only when all
 * three are found, so a returned instance always has all three views.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class VersionApkDialogBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView btnCancel;

    public final TextView btnUpdate;

    public final TextView tvUpdateMessage;

    private VersionApkDialogBinding(RelativeLayout rootView, TextView btnCancel, TextView btnUpdate,
            TextView tvUpdateMessage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnUpdate = btnUpdate;
        this.tvUpdateMessage = tvUpdateMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VersionApkDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VersionApkDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with parent used only for layout params. A true attachToParent then
        // adds the root to parent, which must be non-null.
        View root = inflater.inflate(R.layout.version_apk_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VersionApkDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Storing the id before each lookup lets the code after the block name the first view
            // that was not found. For example, it reports btn_update when btn_cancel exists but
            // btn_update does not.
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_update;
            TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.tv_update_message;
            TextView tvUpdateMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateMessage == null) {
                break missingId;
            }

            // The cast assumes the root of the layout is a RelativeLayout.
            return new VersionApkDialogBinding((RelativeLayout) rootView, btnCancel, btnUpdate,
                    tvUpdateMessage);
        }
        // getResourceName yields the full resource name of the missing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
