/*
 * Wraps an already inflated guide row, holding its more TextView, a ViewPager and a
 * CirclePageIndicator under a LinearLayout root. bind is the only way to build it; it looks the
 * three children up in order and stops at the first one missing. There is no inflate method here,
 * so the caller must inflate the layout first.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bd91wan.lysy.R;
import com.sy277.app.widget.vpi.CirclePageIndicator;

/**
 * Binds an inflated recommend_item_guide row: the more link, the pager of guides and its
 * indicator.
 */
public final class RecommendItemGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final CirclePageIndicator cpi;

  private RecommendItemGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMore,
      @NonNull ViewPager vp, @NonNull CirclePageIndicator cpi) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.vp = vp;
    this.cpi = cpi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tvMore, vp, cpi; if tvMore and vp are found but cpi is not, id
    // still holds R.id.cpi when the break reaches the error path.
    missingId: {
      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.cpi;
      CirclePageIndicator cpi = ViewBindings.findChildViewById(rootView, id);
      if (cpi == null) {
        break missingId;
      }

      return new RecommendItemGuideBinding((LinearLayout) rootView, tvMore, vp, cpi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
