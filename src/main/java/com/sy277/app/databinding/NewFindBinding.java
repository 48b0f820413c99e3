/*
 * Wraps the new_find layout, a ConstraintLayout root with an ImageButton, two LinearLayouts, a
 * MagicIndicator and a ViewPager2, in a typed holder. The inflate overloads create the view tree
 * and hand its root to bind, which resolves each child by id in a fixed order and either builds
 * the holder or throws, naming the first missing id. The holder only exposes views: nothing here
 * links magic to vp or sets listeners, so that wiring is left to the caller.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sy277.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class NewFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton iBtnDownload;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final ViewPager2 vp;

  /**
   * All fields are final and set only here, and only bind calls this constructor, so every field
   * of a returned holder is non-null.
   */
  private NewFindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton iBtnDownload,
      @NonNull LinearLayout llContentLayout, @NonNull LinearLayout llSearch,
      @NonNull MagicIndicator magic, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.iBtnDownload = iBtnDownload;
    this.llContentLayout = llContentLayout;
    this.llSearch = llSearch;
    this.magic = magic;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout params to the root here; the manual addView below does the
    // attaching, so passing true for attachToParent with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.new_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iBtnDownload;
      ImageButton iBtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (iBtnDownload == null) {
        break missingId;
      }

      // The layout id is snake case (ll_content_layout) while the field is llContentLayout, so
      // R.id.ll_content_layout must exist under exactly that name for this line to compile.
      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.magic;
      MagicIndicator magic = ViewBindings.findChildViewById(rootView, id);
      if (magic == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so passing bind a view whose root is another type
      // throws ClassCastException.
      return new NewFindBinding((ConstraintLayout) rootView, iBtnDownload, llContentLayout,
          llSearch, magic, vp);
    }
    // Example: if llSearch and magic are both absent, the search broke at llSearch, so the message
    // carries the resource name of R.id.llSearch and magic was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
