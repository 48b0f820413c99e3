/*
 * Binds a ConstraintLayout root and three required children: a countdown view, a rounded image and
 * a text view. inflate builds the tree from the layout resource and passes it to bind, which finds
 * each child by id in a fixed order and constructs the binding only once all three are present.
 * getRoot and the public fields then give callers direct access without further lookups.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.bd91wan.lysy.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class LimitFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final QMUIRadiusImageView ivTop;

  @NonNull
  public final TextView tvLeft;

  private LimitFragmentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountdownView countdownView, @NonNull QMUIRadiusImageView ivTop,
      @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.ivTop = ivTop;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the root the parent's layout
    // params while attachment stays under the explicit check below.
    View root = inflater.inflate(R.layout.limit_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitFragmentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: any missing child breaks out with id still set to
    // the id that failed, e.g. if countdownView is found but ivTop is not, id stays R.id.ivTop.
    missingId: {
      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.ivTop;
      QMUIRadiusImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      return new LimitFragmentHeaderBinding((ConstraintLayout) rootView, countdownView, ivTop,
          tvLeft);
    }
    // Resolves that id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
