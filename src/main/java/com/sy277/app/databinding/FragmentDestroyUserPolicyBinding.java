/*
 * Binds fragment_destroy_user_policy, whose LinearLayout root must contain a child with id
 * ll_content_layout. Both inflate overloads delegate to bind. bind either returns a binding that
 * holds both views or throws NullPointerException naming the missing id.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class FragmentDestroyUserPolicyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout llContentLayout;

    private FragmentDestroyUserPolicyBinding(LinearLayout rootView, LinearLayout llContentLayout) {
        this.rootView = rootView;
        this.llContentLayout = llContentLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDestroyUserPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is inflated unattached, so parent only shapes the root's layout params, and the
     * root is attached by hand when asked. parent must be non-null in that case.
     */
    public static FragmentDestroyUserPolicyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_destroy_user_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDestroyUserPolicyBinding bind(View rootView) {
        int id;
        // There is a single lookup. If it fails, the break skips the return, and the throw reports
        // ll_content_layout by its resource name.
        missingId: {
            id = R.id.ll_content_layout;
            LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContentLayout == null) {
                break missingId;
            }

            return new FragmentDestroyUserPolicyBinding((LinearLayout) rootView, llContentLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
