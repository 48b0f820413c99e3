/*
 * Creates or wraps the guide info row and exposes its image, three text fields and the action
 * TextView. Both inflate overloads end in bind, which looks the five children up in a fixed order
 * and throws on the first missing one. The one-argument inflate builds a detached row with no
 * parent.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Binding for recommend_item_guide_info: one guide's picture, title, author and summary, and its
 * read button.
 */
public final class RecommendItemGuideInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView vAction;

  private RecommendItemGuideInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvName, @NonNull TextView tvNick, @NonNull TextView tvDes,
      @NonNull TextView vAction) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvName = tvName;
    this.tvNick = tvNick;
    this.tvDes = tvDes;
    this.vAction = vAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemGuideInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemGuideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but still gets the parent so the root's layout_
    // attributes can be turned into layout params for that parent; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.recommend_item_guide_info, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendItemGuideInfoBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv, tvName, tvNick, tvDes, vAction; id is reassigned before each lookup so the
    // error path can name whichever one failed.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.vAction;
      TextView vAction = ViewBindings.findChildViewById(rootView, id);
      if (vAction == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type would fail here with a
      // ClassCastException.
      return new RecommendItemGuideInfoBinding((LinearLayout) rootView, iv, tvName, tvNick, tvDes,
          vAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
