/*
 * Binds the item_game_feedback_problems layout, a FrameLayout root with one required TextView.
 * bind looks that view up and throws, naming the id, if it is absent.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy277.app.R;

public final class ItemGameFeedbackProblemsBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final TextView tv;

   /**
    * Private, so instances come only from bind after its lookup has succeeded.
    */
   private ItemGameFeedbackProblemsBinding(@NonNull FrameLayout rootView, @NonNull TextView tv) {
      this.rootView = rootView;
      this.tv = tv;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemGameFeedbackProblemsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemGameFeedbackProblemsBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the returned view as the layout's root; any attaching happens below.
      View root = inflater.inflate(R.layout.item_game_feedback_problems, parent, false);
// attachToParent set to true needs a non-null parent, because addView is called on it.
if (attachToParent) {
        parent.addView(root);
    }
return bind(root);
   }

   @NonNull
   public static ItemGameFeedbackProblemsBinding bind(@NonNull View rootView) {
      // With one view there is nothing to break out of, so the check throws in place.
      int id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The cast fails if the layout's top element is not a FrameLayout.
      return new ItemGameFeedbackProblemsBinding((FrameLayout) rootView, tv);
   }
}
