/*
 * Removes a view from its parent so a replacement can take its place. detachView returns the
 * context, the parent, the removed view and the index it held. For an Activity, the first child of
 * the content frame is detached.
 */
package ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.state.StateController;

public class ViewSwapper {

    /**
     * Any target that is neither an Activity nor a View leaves context, parent and view null, and
     * the returned target carries those nulls.
     */
    public static StateController.ViewBuilderTarget detachView(Object target) {
        if (target == null) {
            throw new IllegalArgumentException("The target must be  View");
        }

        View view = null;
        ViewGroup parent = null;
        Context context = null;
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
            parent = decorView;
            if (decorView != null) {
                view = decorView.getChildAt(0);
            }
            context = activity;
        } else if (target instanceof View) {
            view = (View) target;
            parent = (ViewGroup) view.getParent();
            context = view.getContext();
        }
        // The index stays 0 when there is no parent or the view is not found among its children.
        int containChildCount = (parent == null) ? 0 : parent.getChildCount();
        int index = 0;
        for (int i = 0; i < containChildCount; ++i) {
            if (parent.getChildAt(i) == view) {
                index = i;
                break;
            }
        }
        if (parent != null) {
            parent.removeView(view);
        }
        return new StateController.ViewBuilderTarget(context, parent, view, index);
    }

    /**
     * True only when the calling thread's looper is the main looper.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
