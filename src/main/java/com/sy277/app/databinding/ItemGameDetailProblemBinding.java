/*
 * Binds the item_game_detail_problem layout, whose top view is a ConstraintLayout, to four
 * required TextView fields. inflate builds the tree and passes its root to bind, which finds each
 * view by id in turn and constructs the binding only if all four exist. The first id it cannot
 * find is named in the thrown error.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class ItemGameDetailProblemBinding implements ViewBinding {
   /**
    * Returned by getRoot; the cast in bind requires the layout's top element to be a
    * ConstraintLayout.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView t1;

   @NonNull
   public final TextView t2;

   @NonNull
   public final TextView tvCustomer;

   @NonNull
   public final TextView tvFeedback;

   /**
    * Private, so bind is the only route to an instance, and every argument has already been
    * checked for null.
    */
   private ItemGameDetailProblemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView t1,
         @NonNull TextView t2, @NonNull TextView tvCustomer, @NonNull TextView tvFeedback) {
      this.rootView = rootView;
      this.t1 = t1;
      this.t2 = t2;
      this.tvCustomer = tvCustomer;
      this.tvFeedback = tvFeedback;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemGameDetailProblemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemGameDetailProblemBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false with a possibly non-null parent gives the root parent-based layout params
      // while the inflater still returns the root itself.
      View root = inflater.inflate(R.layout.item_game_detail_problem, parent, false);
// Calls addView on parent directly, so attachToParent set to true needs a non-null parent.
if (attachToParent) {
        parent.addView(root);
    }
return bind(root);
   }

   @NonNull
   public static ItemGameDetailProblemBinding bind(@NonNull View rootView) {
      // A missing view breaks out with its id, which names it in the error.
      int id;
      // Lookups stop at the first absent view; if tvCustomer and tvFeedback were both missing, the
      // error would name tvCustomer.
      id_missing: {
      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
         break id_missing;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
         break id_missing;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
         break id_missing;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
         break id_missing;
      }

      // Throws ClassCastException if the top element is not a ConstraintLayout.
      return new ItemGameDetailProblemBinding((ConstraintLayout) rootView, t1, t2, tvCustomer, tvFeedback);
      }
      // id still holds the lookup that failed, and getResourceName gives its package:type/entry
      // name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
