/*
 * Wraps the dialog_recharge_recommend_paytype layout, which has one required child, btnClose, a
 * TextView. inflate inflates the layout and passes the root to bind, which looks that child up
 * before building the binding. Its R class is imported from com.sy277.app, so the layout and id
 * constants come from there.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

/**
 * Binding for the tip about the recommended pay type (PurchaseDialog): its close button.
 */
public final class DialogRechargeRecommendPaytypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, not a Button type; assigned only after bind finds it.
   */
  @NonNull
  public final TextView btnClose;

  private DialogRechargeRecommendPaytypeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeRecommendPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and without parent-made LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeRecommendPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent, when given, only shapes LayoutParams; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recharge_recommend_paytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeRecommendPaytypeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path always reports R.id.btnClose.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new DialogRechargeRecommendPaytypeBinding((LinearLayout) rootView, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
