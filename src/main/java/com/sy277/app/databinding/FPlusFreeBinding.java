/*
 * Binds the f_plus_free layout. Its LinearLayout root holds a back ImageButton, an ImageView, a
 * content LinearLayout, four RelativeLayouts and six TextViews. Inflating takes the same path
 * through bind as passing in an existing root. bind either finds all thirteen children and builds
 * the binding, or throws naming the first id it could not find. The fields are final and stay
 * fixed once built.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class FPlusFreeBinding implements ViewBinding {
  /**
   * Holds the top-level view. bind casts the given root to LinearLayout before storing it, so
   * getRoot returns that type without another cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton iBtnBack;

  @NonNull
  public final ImageView ivButtonBg;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rl7;

  @NonNull
  public final RelativeLayout rl8;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvPlus1;

  @NonNull
  public final TextView tvPlus2;

  @NonNull
  public final TextView tvPlus3;

  @NonNull
  public final TextView tvPlus4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only after bind has found all thirteen children. Every public field is
   * therefore non-null for the whole life of the binding.
   */
  private FPlusFreeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton iBtnBack,
      @NonNull ImageView ivButtonBg, @NonNull LinearLayout llContentLayout,
      @NonNull RelativeLayout rl5, @NonNull RelativeLayout rl6, @NonNull RelativeLayout rl7,
      @NonNull RelativeLayout rl8, @NonNull TextView tvFree, @NonNull TextView tvPlus1,
      @NonNull TextView tvPlus2, @NonNull TextView tvPlus3, @NonNull TextView tvPlus4,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iBtnBack = iBtnBack;
    this.ivButtonBg = ivButtonBg;
    this.llContentLayout = llContentLayout;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.rl8 = rl8;
    this.tvFree = tvFree;
    this.tvPlus1 = tvPlus1;
    this.tvPlus2 = tvPlus2;
    this.tvPlus3 = tvPlus3;
    this.tvPlus4 = tvPlus4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FPlusFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root's own layout attributes are then not applied, and
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FPlusFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root that bind expects, not the
    // parent. The parent is still passed so the root gets layout params built for that parent.
    View root = inflater.inflate(R.layout.f_plus_free, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FPlusFreeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first miss and follow this order. For example, if rl6 and tvTitle are
    // both absent, the exception names rl6.
    missingId: {
      id = R.id.iBtnBack;
      ImageButton iBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (iBtnBack == null) {
        break missingId;
      }

      id = R.id.ivButtonBg;
      ImageView ivButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonBg == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.rl5;
      RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.rl6;
      RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
      if (rl6 == null) {
        break missingId;
      }

      id = R.id.rl7;
      RelativeLayout rl7 = ViewBindings.findChildViewById(rootView, id);
      if (rl7 == null) {
        break missingId;
      }

      id = R.id.rl8;
      RelativeLayout rl8 = ViewBindings.findChildViewById(rootView, id);
      if (rl8 == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvPlus1;
      TextView tvPlus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus1 == null) {
        break missingId;
      }

      id = R.id.tvPlus2;
      TextView tvPlus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus2 == null) {
        break missingId;
      }

      id = R.id.tvPlus3;
      TextView tvPlus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus3 == null) {
        break missingId;
      }

      id = R.id.tvPlus4;
      TextView tvPlus4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus4 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. The child lookups above
      // search only below the root and never test the root's type.
      return new FPlusFreeBinding((LinearLayout) rootView, iBtnBack, ivButtonBg, llContentLayout,
          rl5, rl6, rl7, rl8, tvFree, tvPlus1, tvPlus2, tvPlus3, tvPlus4, tvTitle);
    }
    // getResourceName converts the numeric id back into its package:type/entry name for the
    // message. It runs only when a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
