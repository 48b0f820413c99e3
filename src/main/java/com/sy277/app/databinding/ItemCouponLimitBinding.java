/*
 * Binds item_coupon_limit, a ConstraintLayout root with an image, genre and name text views and a
 * plain action View. The inflate overloads build the tree and hand it to bind, which looks up iv,
 * tvGenre, tvName and vAction in that order and throws for the first one that is absent. The
 * finished binding holds only final references, so callers cannot swap a view after binding.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class ItemCouponLimitBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout so getRoot returns it without a cast; bind enforces the type by
   * casting the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vAction;

  private ItemCouponLimitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvGenre, @NonNull TextView tvName, @NonNull View vAction) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvGenre = tvGenre;
    this.tvName = tvName;
    this.vAction = vAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call: the view created by inflate or passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemCouponLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_limit, parent, false);
    if (attachToParent) {
      // The root was inflated against this same parent, so its layout parameters already match the
      // parent's type when it is added here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponLimitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvGenre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vAction;
      // Plain View type: the id only has to exist, whatever widget carries it.
      View vAction = ViewBindings.findChildViewById(rootView, id);
      if (vAction == null) {
        break missingId;
      }

      return new ItemCouponLimitBinding((ConstraintLayout) rootView, iv, tvGenre, tvName, vAction);
    }
    // Example: a layout lacking tvName but holding tvGenre fails here with the tvName entry's
    // name, since the iv and tvGenre lookups passed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
