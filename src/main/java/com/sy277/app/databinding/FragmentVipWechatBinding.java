/*
 * Holds typed references to the views of the fragment_vip_wechat layout, so callers need not look
 * them up by id. Either inflate overload builds the view tree and hands its root to bind, which
 * resolves the save button, image, content layout and text view below a LinearLayout root. Callers
 * can also call bind directly on a tree they inflated themselves. The object does not change after
 * construction, and bind throws an exception naming the first id it cannot find.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sy277.app.R;

public final class FragmentVipWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final TextView tv;

  private FragmentVipWechatBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnSave, @NonNull ImageView iv,
      @NonNull LinearLayout llContentLayout, @NonNull TextView tv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.iv = iv;
    this.llContentLayout = llContentLayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to be resolved against, so
    // the caller supplies layout parameters when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the returned View is the layout root itself rather than the
    // parent; parent only supplies layout parameters, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_vip_wechat, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipWechatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSave;
      QMUIRoundButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new FragmentVipWechatBinding((LinearLayout) rootView, btnSave, iv, llContentLayout,
          tv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // id holds whichever lookup failed, so with both iv and tv missing the message names iv, the
    // earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
