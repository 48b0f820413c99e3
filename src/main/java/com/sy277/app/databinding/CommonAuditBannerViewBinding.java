/*
 * Implements ViewBinding whose root field is a BannerView, returned by getRoot; it holds no other
 * views.
 */
package com.sy277.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sy277.app.widget.banner.BannerView;

public final class CommonAuditBannerViewBinding implements ViewBinding {
  @NonNull
  private BannerView rootView;

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

}
