/*
 * Binds item_active648, a FrameLayout root with an icon, a button image, content, genre and name
 * texts, a QMUIRoundButton and two plain Views. Each inflate overload builds the layout and passes
 * its root to bind, which checks the eight ids in field order and constructs the binding only when
 * all of them resolve. vAction and vLine are declared as plain View, so any widget under those ids
 * is accepted, while the other six lookups need the declared types.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sy277.app.R;

public final class ItemActive648Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final TextView tvContent;

  /**
   * Named like a text view but declared as QMUIRoundButton; the layout must place that widget
   * under tvDownload, or binding fails with ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton tvDownload;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as View, so callers get only generic View operations such as visibility and click
   * listeners.
   */
  @NonNull
  public final View vAction;

  @NonNull
  public final View vLine;

  private ItemActive648Binding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ivBtn, @NonNull TextView tvContent, @NonNull QMUIRoundButton tvDownload,
      @NonNull TextView tvGenre, @NonNull TextView tvName, @NonNull View vAction,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivBtn = ivBtn;
    this.tvContent = tvContent;
    this.tvDownload = tvDownload;
    this.tvGenre = tvGenre;
    this.tvName = tvName;
    this.vAction = vAction;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActive648Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActive648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; the root then comes back without layout parameters, which works
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_active648, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActive648Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivBtn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      // If the id occurs more than once under the root, findChildViewById returns the first match
      // in child order, so only that one view is bound.
      QMUIRoundButton tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvGenre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vAction;
      // A plain View lookup cannot fail on type, only when the id is absent.
      View vAction = ViewBindings.findChildViewById(rootView, id);
      if (vAction == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemActive648Binding((FrameLayout) rootView, icon, ivBtn, tvContent, tvDownload,
          tvGenre, tvName, vAction, vLine);
    }
    // Reaching here means one of the eight lookups returned null; id names it because each lookup
    // assigns id just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
