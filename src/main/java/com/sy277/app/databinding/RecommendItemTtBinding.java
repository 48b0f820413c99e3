/*
 * Creates or wraps a recommend card holding an ImageView, a ViewPager2 and a CirclePageIndicator
 * under a LinearLayout root. inflate builds the layout and hands it to bind, which finds image, vp
 * and indicator in that order and throws naming the first one missing. All three are required, so
 * a layout that shows only the picture must still declare the pager and indicator.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sy277.app.widget.vpi.CirclePageIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;

/**
 * Binding for a recommend card that is one picture.
 */
public final class RecommendItemTtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * A ViewPager2, unlike the ViewPager used by the guide and new game bindings.
   */
  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final CirclePageIndicator indicator;

  private RecommendItemTtBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull ViewPager2 vp, @NonNull CirclePageIndicator indicator) {
    this.rootView = rootView;
    this.image = image;
    this.vp = vp;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemTtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_item_tt, parent, false);
    // parent must be non-null when attachToParent is true; the inflater got attach false, so the
    // root is added only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child by its id; the first one missing fails the bind.
   */
  @NonNull
  public static RecommendItemTtBinding bind(@NonNull View rootView) {
    int id;
    // If image and vp are found but indicator is not, id holds R.id.indicator at the break.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The indicator is stored alongside vp, but nothing here connects the two.
      return new RecommendItemTtBinding((LinearLayout) rootView, image, vp, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
