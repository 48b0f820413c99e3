/*
 * Binds the f_rank layout: two QMUIRoundButtons, a content LinearLayout and a ViewPager2 under a
 * LinearLayout root. Both inflate overloads pass the inflated root to bind. bind looks up the four
 * children by id and returns a binding only if all of them are found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sy277.app.R;

public final class FRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btn1;

  @NonNull
  public final QMUIRoundButton btn2;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private and called only from bind once all four children are found, so no field is ever null.
   */
  private FRankBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btn1,
      @NonNull QMUIRoundButton btn2, @NonNull LinearLayout llContentLayout,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.llContentLayout = llContentLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach. The caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the method gets the layout root rather than the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.f_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FRankBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The order btn1, btn2, ll_content_layout, vp decides which id is reported when several
    // children are missing.
    missingId: {
      id = R.id.btn1;
      QMUIRoundButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      QMUIRoundButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new FRankBinding((LinearLayout) rootView, btn1, btn2, llContentLayout, vp);
    }
    // Reaching this point means a child was absent. The exception names it, so no partly built
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
