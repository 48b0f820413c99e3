/*
 * Binds the fragment_main_new layout, whose root is a FrameLayout, to ten typed fields, one of
 * them a nested binding for an included layout. bind looks up nine ids below the root in order and
 * passes the included view to LayoutStatusBarBinding.bind. It takes llContentLayout from the root
 * itself instead of searching for it. The object is built only when every lookup succeeds;
 * otherwise bind throws, naming the first missing id.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sy277.app.R;
import com.sy277.app.core.DragView1;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DragView1 dragView;

  /**
   * Holds the result of LayoutStatusBarBinding.bind on the included view, not the included View
   * itself.
   */
  @NonNull
  public final LayoutStatusBarBinding includeHeader;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * The same object as rootView, because bind assigns the cast root here. getRoot() and
   * llContentLayout therefore return one instance.
   */
  @NonNull
  public final FrameLayout llContentLayout;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageDot;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 vp;

  /**
   * The argument order must match the call in bind. The four TextView parameters could be swapped
   * without a compile error.
   */
  private FragmentMainNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull DragView1 dragView,
      @NonNull LayoutStatusBarBinding includeHeader, @NonNull MagicIndicator indicator,
      @NonNull FrameLayout llContentLayout, @NonNull TextView tvDownload,
      @NonNull TextView tvMessage, @NonNull TextView tvMessageDot, @NonNull TextView tvSearch,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dragView = dragView;
    this.includeHeader = includeHeader;
    this.indicator = indicator;
    this.llContentLayout = llContentLayout;
    this.tvDownload = tvDownload;
    this.tvMessage = tvMessage;
    this.tvMessageDot = tvMessageDot;
    this.tvSearch = tvSearch;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root itself is returned, with the parent used only
    // for LayoutParams.
    View root = inflater.inflate(R.layout.fragment_main_new, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dragView;
      DragView1 dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.include_header;
      // Found as a plain View, so any class check is left to the nested bind call. That call runs
      // before indicator is checked, so anything it throws leaves this method at once.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_includeHeader = LayoutStatusBarBinding.bind(includeHeader);

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Taken from the root instead of searched, since findChildViewById looks only below the
      // root. This is the only field with no null check; a root that is not a FrameLayout fails
      // here with ClassCastException.
      FrameLayout llContentLayout = (FrameLayout) rootView;

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageDot;
      TextView tvMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDot == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentMainNewBinding((FrameLayout) rootView, contentLayout, dragView,
          binding_includeHeader, indicator, llContentLayout, tvDownload, tvMessage, tvMessageDot,
          tvSearch, vp);
    }
    // For example, if tvMessage is missing, id still holds R.id.tvMessage, so tvMessageDot,
    // tvSearch and vp are not checked, and the message ends with :id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
