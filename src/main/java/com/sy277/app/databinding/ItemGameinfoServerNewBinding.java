/*
 * Binds the item_gameinfo_server_new layout to eight child views: one image, four text views and
 * three plain View references. inflate creates the tree and passes its root to bind. bind requires
 * all eight ids under a ConstraintLayout root before it builds the binding.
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

public final class ItemGameinfoServerNewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvFuli;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vAction;

  @NonNull
  public final View vDot;

  @NonNull
  public final View vTop;

  /**
   * Private, so instances are made only by bind, after its null checks.
   */
  private ItemGameinfoServerNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvFuli, @NonNull TextView tvGameName, @NonNull TextView tvGenre,
      @NonNull TextView tvTime, @NonNull View vAction, @NonNull View vDot, @NonNull View vTop) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvFuli = tvFuli;
    this.tvGameName = tvGameName;
    this.tvGenre = tvGenre;
    this.tvTime = tvTime;
    this.vAction = vAction;
    this.vDot = vDot;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameinfoServerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameinfoServerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false gives the root parent-appropriate layout
    // params without adding it. The addView below adds it only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_gameinfo_server_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameinfoServerNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from icon to vTop, and each sets id first. For example, if icon through vAction
    // are found but vDot is missing, id holds R.id.vDot, vTop is never searched, and the exception
    // names vDot.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvFuli;
      TextView tvFuli = ViewBindings.findChildViewById(rootView, id);
      if (tvFuli == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGenre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vAction;
      View vAction = ViewBindings.findChildViewById(rootView, id);
      if (vAction == null) {
        break missingId;
      }

      id = R.id.vDot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only with all eight views non-null. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemGameinfoServerNewBinding((ConstraintLayout) rootView, icon, tvFuli, tvGameName,
          tvGenre, tvTime, vAction, vDot, vTop);
    }
    // Converts the leftover id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
