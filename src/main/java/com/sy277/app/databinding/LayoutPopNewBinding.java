/*
 * Binds the layout_pop_new layout's two required children, a plain View and a RecyclerView, under
 * a LinearLayout root. inflate always hands the inflated root to bind. bind looks up id_blank
 * before recyclerView and throws a NullPointerException naming the first absent id.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class LayoutPopNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as plain View, so any view class under id_blank satisfies the lookup.
   */
  @NonNull
  public final View idBlank;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutPopNewBinding(@NonNull LinearLayout rootView, @NonNull View idBlank,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.idBlank = idBlank;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root takes its layout parameters from it. It is added only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_pop_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The id id_blank maps to the field idBlank. Renaming either one needs the other changed
      // here.
      id = R.id.id_blank;
      View idBlank = ViewBindings.findChildViewById(rootView, id);
      if (idBlank == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutPopNewBinding((LinearLayout) rootView, idBlank, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, not the int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
