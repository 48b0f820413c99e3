/*
 * Binds the test_player_url layout, a FrameLayout root with a single JzvdStd view, into typed
 * fields. The inflate methods inflate that layout and pass the root to bind, which looks up the
 * one child by id.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.sy277.app.R;

public final class TestPlayerUrlBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final JzvdStd jztv;

    private TestPlayerUrlBinding(FrameLayout rootView, JzvdStd jztv) {
        this.rootView = rootView;
        this.jztv = jztv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestPlayerUrlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestPlayerUrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the root detached here. It is added to parent below only when
        // attachToParent is true, and that case requires parent to be non-null.
        View root = inflater.inflate(R.layout.test_player_url, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestPlayerUrlBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.jztv;
            // If no view with this id exists under the root, control leaves the block and the
            // resource name of id goes into the thrown exception.
            JzvdStd jztv = ViewBindings.findChildViewById(rootView, id);
            if (jztv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new TestPlayerUrlBinding((FrameLayout) rootView, jztv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
