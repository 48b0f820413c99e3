/*
 * Binds the no_network layout, a ConstraintLayout root holding three Buttons, an ImageView and
 * nine TextViews, into public final fields. Among the text views, four pairs share a base name
 * with and without a trailing S (tv4G/tv4GS, tvNetControl/tvNetControlS, tvProxy/tvProxyS,
 * tvWifi/tvWifiS); each member of a pair is a separate view with its own id, and both are
 * required. The inflate overloads build the tree and pass its root to bind, which looks up all
 * thirteen children in a fixed order and throws at the first one it cannot find. Text, images and
 * click handlers are not set here and are left to callers.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class NoNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFresh;

  @NonNull
  public final Button btnJump;

  @NonNull
  public final Button btnTry;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv4G;

  @NonNull
  public final TextView tv4GS;

  @NonNull
  public final TextView tvNetControl;

  @NonNull
  public final TextView tvNetControlS;

  @NonNull
  public final TextView tvProxy;

  @NonNull
  public final TextView tvProxyS;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvWifiS;

  /**
   * Receives the root and the thirteen children in the same order bind looks them up; since ten of
   * the parameters are TextView or Button, swapping two arguments here would still compile but
   * bind the wrong views.
   */
  private NoNetworkBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFresh,
      @NonNull Button btnJump, @NonNull Button btnTry, @NonNull ImageView iv, @NonNull TextView tv,
      @NonNull TextView tv4G, @NonNull TextView tv4GS, @NonNull TextView tvNetControl,
      @NonNull TextView tvNetControlS, @NonNull TextView tvProxy, @NonNull TextView tvProxyS,
      @NonNull TextView tvWifi, @NonNull TextView tvWifiS) {
    this.rootView = rootView;
    this.btnFresh = btnFresh;
    this.btnJump = btnJump;
    this.btnTry = btnTry;
    this.iv = iv;
    this.tv = tv;
    this.tv4G = tv4G;
    this.tv4GS = tv4GS;
    this.tvNetControl = tvNetControl;
    this.tvNetControlS = tvNetControlS;
    this.tvProxy = tvProxy;
    this.tvProxyS = tvProxyS;
    this.tvWifi = tvWifi;
    this.tvWifiS = tvWifiS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it; adding happens below only if attachToParent is true.
    View root = inflater.inflate(R.layout.no_network, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in order, and the first one that returns null breaks out with id still
    // set to it. Example: if tvProxy and tvWifi are both absent, the loop stops at tvProxy, so the
    // error names only tvProxy; tvWifi is reported only after tvProxy is restored and bind runs
    // again.
    missingId: {
      id = R.id.btnFresh;
      Button btnFresh = ViewBindings.findChildViewById(rootView, id);
      if (btnFresh == null) {
        break missingId;
      }

      id = R.id.btnJump;
      Button btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.btnTry;
      Button btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Each S-suffixed id is searched right after its base id, and a null for either one stops
      // binding.
      id = R.id.tv4G;
      TextView tv4G = ViewBindings.findChildViewById(rootView, id);
      if (tv4G == null) {
        break missingId;
      }

      id = R.id.tv4GS;
      TextView tv4GS = ViewBindings.findChildViewById(rootView, id);
      if (tv4GS == null) {
        break missingId;
      }

      id = R.id.tvNetControl;
      TextView tvNetControl = ViewBindings.findChildViewById(rootView, id);
      if (tvNetControl == null) {
        break missingId;
      }

      id = R.id.tvNetControlS;
      TextView tvNetControlS = ViewBindings.findChildViewById(rootView, id);
      if (tvNetControlS == null) {
        break missingId;
      }

      id = R.id.tvProxy;
      TextView tvProxy = ViewBindings.findChildViewById(rootView, id);
      if (tvProxy == null) {
        break missingId;
      }

      id = R.id.tvProxyS;
      TextView tvProxyS = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyS == null) {
        break missingId;
      }

      id = R.id.tvWifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.tvWifiS;
      TextView tvWifiS = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiS == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // after all lookups have succeeded.
      return new NoNetworkBinding((ConstraintLayout) rootView, btnFresh, btnJump, btnTry, iv, tv,
          tv4G, tv4GS, tvNetControl, tvNetControlS, tvProxy, tvProxyS, tvWifi, tvWifiS);
    }
    // The int id is turned into its full resource name so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
