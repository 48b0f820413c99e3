/*
 * Binds the jp_common_banner_view layout's two required children, a Banner and an IndicatorView,
 * to final fields under a LinearLayout root. inflate hands the inflated root to bind. bind looks
 * up banner first and indicator second, and it throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;
import com.sy277.v21.ui.widget.IndicatorView;
import com.youth.banner.Banner;

public final class JpCommonBannerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final IndicatorView indicator;

  private JpCommonBannerViewBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull IndicatorView indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpCommonBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpCommonBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. Attaching is done separately, so the returned root
    // is still the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.jp_common_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpCommonBannerViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Both children are known to be non-null here. The cast requires the layout's root element
      // to be a LinearLayout.
      return new JpCommonBannerViewBinding((LinearLayout) rootView, banner, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both views are absent, only banner is named, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
