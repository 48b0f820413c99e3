/*
 * Exposes the list, cancel text and title text of the dlg_store_paytype_list layout under a
 * LinearLayout root. Both inflate overloads create the tree and call bind, which looks up the
 * three children in order. It builds the binding only when all three are present, and every child
 * found is stored.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

public final class DlgStorePaytypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView storeDlgRlv;

  @NonNull
  public final TextView tvStoreDlgCancel;

  @NonNull
  public final TextView tvStoreDlgTitle;

  private DlgStorePaytypeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView storeDlgRlv, @NonNull TextView tvStoreDlgCancel,
      @NonNull TextView tvStoreDlgTitle) {
    this.rootView = rootView;
    this.storeDlgRlv = storeDlgRlv;
    this.tvStoreDlgCancel = tvStoreDlgCancel;
    this.tvStoreDlgTitle = tvStoreDlgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgStorePaytypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgStorePaytypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in addView, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_store_paytype_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgStorePaytypeListBinding bind(@NonNull View rootView) {
    int id;
    // The order is storeDlgRlv, tvStoreDlgCancel, tvStoreDlgTitle. A tree missing the last two
    // reports tvStoreDlgCancel, the first failure.
    missingId: {
      id = R.id.storeDlgRlv;
      // A view with this id that is not a RecyclerView throws ClassCastException on assignment.
      RecyclerView storeDlgRlv = ViewBindings.findChildViewById(rootView, id);
      if (storeDlgRlv == null) {
        break missingId;
      }

      id = R.id.tvStoreDlgCancel;
      TextView tvStoreDlgCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDlgCancel == null) {
        break missingId;
      }

      id = R.id.tvStoreDlgTitle;
      TextView tvStoreDlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDlgTitle == null) {
        break missingId;
      }

      return new DlgStorePaytypeListBinding((LinearLayout) rootView, storeDlgRlv, tvStoreDlgCancel,
          tvStoreDlgTitle);
    }
    // Expands the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
