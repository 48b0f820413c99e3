/*
 * Binds the views of the f_plus_active layout so callers use typed fields instead of repeated id
 * lookups. Both inflate methods inflate the layout and then call bind, and a caller holding an
 * already inflated root can call bind directly. bind looks up twelve children by id and builds the
 * binding only when every one is found. The root must be a LinearLayout, and the fields never
 * change once built.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.sy277.app.R;

import me.bakumon.library.view.BulletinView;

public final class FPlusActiveBinding implements ViewBinding {
  /**
   * Holds the top-level view of the layout. bind casts the root it is given to LinearLayout before
   * storing it here, which lets getRoot return that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final BulletinView bv;

  @NonNull
  public final CircleImageView civ;

  @NonNull
  public final ImageButton iBtnBack;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final TableRow tr;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecord;

  /**
   * The constructor is private, so instances come only from bind. bind passes a non-null view for
   * every parameter, and the NonNull fields depend on that.
   */
  private FPlusActiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView bg1,
      @NonNull BulletinView bv, @NonNull CircleImageView civ, @NonNull ImageButton iBtnBack,
      @NonNull ImageView ivAction, @NonNull ImageView ivBottom, @NonNull ImageView ivCircle,
      @NonNull LinearLayout llContentLayout, @NonNull TableRow tr, @NonNull TextView tvIntegral,
      @NonNull TextView tvName, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bv = bv;
    this.civ = civ;
    this.iBtnBack = iBtnBack;
    this.ivAction = ivAction;
    this.ivBottom = ivBottom;
    this.ivCircle = ivCircle;
    this.llContentLayout = llContentLayout;
    this.tr = tr;
    this.tvIntegral = tvIntegral;
    this.tvName = tvName;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FPlusActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FPlusActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when attachToParent is true.
    // Attaching at this step would make inflate return the parent instead of the layout root that
    // bind needs. The parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.f_plus_active, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FPlusActiveBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Children are checked in this fixed order. When several are missing, the reported id is the
    // first missing one in this order.
    missingId: {
      id = R.id.bg1;
      ImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bv;
      BulletinView bv = ViewBindings.findChildViewById(rootView, id);
      if (bv == null) {
        break missingId;
      }

      id = R.id.civ;
      CircleImageView civ = ViewBindings.findChildViewById(rootView, id);
      if (civ == null) {
        break missingId;
      }

      id = R.id.iBtnBack;
      ImageButton iBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (iBtnBack == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.tr;
      TableRow tr = ViewBindings.findChildViewById(rootView, id);
      if (tr == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. The child lookups search only the views
      // below the root, not the root itself.
      return new FPlusActiveBinding((LinearLayout) rootView, bg1, bv, civ, iBtnBack, ivAction,
          ivBottom, ivCircle, llContentLayout, tr, tvIntegral, tvName, tvRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning a partly filled binding, so a layout whose ids no longer
    // match this class fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
