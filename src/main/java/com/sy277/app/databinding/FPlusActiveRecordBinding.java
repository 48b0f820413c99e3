/*
 * Binds the f_plus_active_record layout: a LinearLayout root that holds a content LinearLayout and
 * an XRecyclerView. Both inflate methods end in bind, which needs both children and throws with
 * the missing id if either is absent.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sy277.app.R;

public final class FPlusActiveRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final XRecyclerView xRlv;

  /**
   * Called only from bind after both lookups succeed, so neither field is ever null.
   */
  private FPlusActiveRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContentLayout, @NonNull XRecyclerView xRlv) {
    this.rootView = rootView;
    this.llContentLayout = llContentLayout;
    this.xRlv = xRlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FPlusActiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FPlusActiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the layout root rather than the parent,
    // then attaches the root by hand when asked. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.f_plus_active_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FPlusActiveRecordBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // ll_content_layout is checked before xRlv, so if both are missing the reported id is
    // ll_content_layout.
    missingId: {
      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.xRlv;
      XRecyclerView xRlv = ViewBindings.findChildViewById(rootView, id);
      if (xRlv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new FPlusActiveRecordBinding((LinearLayout) rootView, llContentLayout, xRlv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
