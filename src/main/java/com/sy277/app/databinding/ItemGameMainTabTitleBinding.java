/*
 * Binds the item_game_main_tab_title layout. inflate builds the tree from that layout and hands
 * its root to bind, which looks up llGameSelectTitle and then tvTitle by id. Both views must
 * exist; otherwise a NullPointerException naming the first missing id is thrown and nothing is
 * returned.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class ItemGameMainTabTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGameSelectTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, once both lookups are non-null.
   */
  private ItemGameMainTabTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGameSelectTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llGameSelectTitle = llGameSelectTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameMainTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameMainTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only for layout params. Attaching happens on the
    // next line, so the tree root is what goes to bind.
    View root = inflater.inflate(R.layout.item_game_main_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameMainTabTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names ll_game_select_title.
      id = R.id.ll_game_select_title;
      LinearLayout llGameSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGameSelectTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemGameMainTabTitleBinding((LinearLayout) rootView, llGameSelectTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
