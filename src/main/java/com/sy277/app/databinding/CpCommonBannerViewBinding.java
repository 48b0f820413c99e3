/*
 * Binds the cp_common_banner_view layout, a FrameLayout root holding a Banner and an
 * IndicatorView. Both must be present for bind to succeed; otherwise it throws, naming the first
 * one that is missing.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;
import com.sy277.v21.ui.widget.IndicatorView;
import com.youth.banner.Banner;

public final class CpCommonBannerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final IndicatorView indicator;

  private CpCommonBannerViewBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull IndicatorView indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpCommonBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout attributes from XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpCommonBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cp_common_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpCommonBannerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // banner is resolved first, so if both views are missing, the error names banner.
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

      // Both children were found. The root cast assumes the top element is a FrameLayout.
      return new CpCommonBannerViewBinding((FrameLayout) rootView, banner, indicator);
    }
    // getResourceName turns the numeric id left by the failed step into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
