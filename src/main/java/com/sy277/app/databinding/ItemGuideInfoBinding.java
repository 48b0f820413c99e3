/*
 * Holds typed references to the views of the item_guide_info layout, so one list item can be
 * filled without repeated id lookups. Both inflate overloads build the view tree and hand it to
 * bind. bind finds each required child by id and calls the private constructor only when all of
 * them are present, so a caller gets either a fully populated instance or an exception. The root
 * FrameLayout is stored twice, as root behind getRoot and as the public rootView field, and both
 * point to the same object.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class ItemGuideInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout ll;

  /**
   * Same object as root, exposed as a public field; it is not a separate child found by id.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvYM;

  private ItemGuideInfoBinding(@NonNull FrameLayout root, @NonNull ImageView iv,
      @NonNull ImageView ivIcon, @NonNull LinearLayout ll, @NonNull FrameLayout rootView,
      @NonNull TextView tvAuthor, @NonNull TextView tvComment, @NonNull TextView tvDate,
      @NonNull TextView tvInfo, @NonNull TextView tvLike, @NonNull TextView tvName,
      @NonNull TextView tvTag, @NonNull TextView tvYM) {
    this.root = root;
    this.iv = iv;
    this.ivIcon = ivIcon;
    this.ll = ll;
    this.rootView = rootView;
    this.tvAuthor = tvAuthor;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvYM = tvYM;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGuideInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root rather than the parent, which
    // bind then casts; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_guide_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id first, so breaking out leaves id on the first missing view.
    // For example, if tvDate is absent, iv, ivIcon, ll, tvAuthor and tvComment are found, id ends
    // as R.id.tvDate, and the error names tvDate.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a FrameLayout, and it runs only
      // after iv, ivIcon and ll were found.
      FrameLayout rootViewLayout = (FrameLayout) rootView;

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvYM;
      TextView tvYM = ViewBindings.findChildViewById(rootView, id);
      if (tvYM == null) {
        break missingId;
      }

      return new ItemGuideInfoBinding((FrameLayout) rootView, iv, ivIcon, ll, rootViewLayout,
          tvAuthor, tvComment, tvDate, tvInfo, tvLike, tvName, tvTag, tvYM);
    }
    // getResourceName turns the numeric id into a readable resource name for the message, so the
    // failure names the view instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
