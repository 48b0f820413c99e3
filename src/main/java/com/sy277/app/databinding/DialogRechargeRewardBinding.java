/*
 * Binds the dialog_recharge_reward layout: a LinearLayout root holding one ImageButton and three
 * TextViews. inflate inflates the layout and calls bind, which finds iBtnClose, t2, t3 and tvPath
 * in that order, updating id before each lookup. If any is missing, bind throws a
 * NullPointerException naming that view's resource, so a returned binding has every field set. Ids
 * and the layout resolve through com.sy277.app.R.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

/**
 * Binding for the recharge reward dialog (PurchaseDialog): where the reward goes and where to see it.
 */
public final class DialogRechargeRewardBinding implements ViewBinding {
  /**
   * Backs getRoot; the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton iBtnClose;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView tvPath;

  private DialogRechargeRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageButton iBtnClose, @NonNull TextView t2, @NonNull TextView t3, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.iBtnClose = iBtnClose;
    this.t2 = t2;
    this.t3 = t3;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is unattached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching happens in the branch below, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_recharge_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeRewardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break carries the id of the view that was not found.
    missingId: {
      id = R.id.iBtnClose;
      ImageButton iBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (iBtnClose == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      // If t3 is the first missing view, iBtnClose and t2 are already found but are dropped, and
      // the error names t3.
      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or ClassCastException is thrown.
      return new DialogRechargeRewardBinding((LinearLayout) rootView, iBtnClose, t2, t3, tvPath);
    }
    // Example: with tvPath absent, id ends as R.id.tvPath and the message ends with tvPath's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
