/*
 * Wraps the new_find_fragment_game_center layout, a LinearLayout root with three QMUIRoundButtons,
 * a LinearLayout, an XRecyclerView and a plain RecyclerView, into public final fields. The inflate
 * overloads create the view tree and delegate to bind. bind checks six ids in a fixed order and
 * returns a holder only when all six are found; otherwise it throws with the name of the first
 * missing one. Adapters, layout managers and click handlers are not set here, so callers must
 * attach them after binding.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sy277.app.R;

public final class NewFindFragmentGameCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btn1;

  @NonNull
  public final QMUIRoundButton btn2;

  @NonNull
  public final QMUIRoundButton btn3;

  @NonNull
  public final LinearLayout llContentLayout;

  /**
   * Typed as XRecyclerView from the xrecyclerview library rather than the AndroidX RecyclerView
   * used for rlvGenre, and bound from the snake-case id recycler_view.
   */
  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final RecyclerView rlvGenre;

  /**
   * Takes the root plus the six children found by bind, and stores each in the field of the same
   * name.
   */
  private NewFindFragmentGameCenterBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btn1, @NonNull QMUIRoundButton btn2, @NonNull QMUIRoundButton btn3,
      @NonNull LinearLayout llContentLayout, @NonNull XRecyclerView recyclerView,
      @NonNull RecyclerView rlvGenre) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.llContentLayout = llContentLayout;
    this.recyclerView = recyclerView;
    this.rlvGenre = rlvGenre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFindFragmentGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given a parent's layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFindFragmentGameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent only lets it supply layout params for the
    // root, and attaching is done on the next lines when requested.
    View root = inflater.inflate(R.layout.new_find_fragment_game_center, parent, false);
    // Requires a non-null parent when true, since parent.addView would otherwise throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFindFragmentGameCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn1, btn2, btn3, then the layouts and lists, and the first miss ends the block.
    // Example: if btn2 is absent, id equals R.id.btn2 at the break, btn3 onward are never
    // searched, and the error names btn2.
    missingId: {
      id = R.id.btn1;
      QMUIRoundButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      QMUIRoundButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      QMUIRoundButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlvGenre;
      RecyclerView rlvGenre = ViewBindings.findChildViewById(rootView, id);
      if (rlvGenre == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException at
      // this point.
      return new NewFindFragmentGameCenterBinding((LinearLayout) rootView, btn1, btn2, btn3,
          llContentLayout, recyclerView, rlvGenre);
    }
    // getResourceName turns the int id into its full resource name for the message, so the thrown
    // NullPointerException names the view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
