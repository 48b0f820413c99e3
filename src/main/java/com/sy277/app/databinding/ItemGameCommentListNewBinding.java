/*
 * Holds typed references to the views of the item_game_comment_list_new layout so callers can
 * reach them without repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up sixteen required child views by id and passes them, with the
 * root, to the private constructor. Every field is final and points into that one tree, whose root
 * getRoot returns. If the layout lacks any of those ids, bind throws rather than return a partly
 * filled binding.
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
import com.sy277.app.widget.imageview.ClipRoundImageView;

public final class ItemGameCommentListNewBinding implements ViewBinding {
   /**
    * Outer view of the bound tree; the cast in bind requires it to be a LinearLayout, and callers
    * reach it only through getRoot.
    */
   @NonNull
   private final LinearLayout rootView;

   /**
    * Each public view field is non-null once constructed, because bind returns only after every
    * lookup succeeded, so code using them need not check for null.
    */
   @NonNull
   public final ClipRoundImageView civPortrait;

   @NonNull
   public final FrameLayout flCommentPic3;

   @NonNull
   public final FrameLayout flCommentPicShadow;

   @NonNull
   public final FrameLayout flCommentReply;

   /**
    * A FrameLayout found by id inside the tree; it is a separate view from rootView, which is the
    * outer LinearLayout.
    */
   @NonNull
   public final FrameLayout flRootView;

   @NonNull
   public final ImageView ivCommentPic1;

   @NonNull
   public final ImageView ivCommentPic2;

   @NonNull
   public final ImageView ivCommentPic3;

   @NonNull
   public final ImageView ivPlus;

   @NonNull
   public final LinearLayout llCommentInfo;

   @NonNull
   public final LinearLayout llCommentPics;

   @NonNull
   public final LinearLayout llReplyList;

   @NonNull
   public final TextView tvCommentContent;

   @NonNull
   public final TextView tvMoreCommentPic;

   @NonNull
   public final TextView tvTime;

   @NonNull
   public final TextView tvUserNickname;

   /**
    * Private, so instances come only from bind, which guarantees every argument was found under
    * the same root.
    */
   private ItemGameCommentListNewBinding(@NonNull LinearLayout rootView, @NonNull ClipRoundImageView civPortrait,
         @NonNull FrameLayout flCommentPic3, @NonNull FrameLayout flCommentPicShadow,
         @NonNull FrameLayout flCommentReply, @NonNull FrameLayout flRootView, @NonNull ImageView ivCommentPic1,
         @NonNull ImageView ivCommentPic2, @NonNull ImageView ivCommentPic3, @NonNull ImageView ivPlus,
         @NonNull LinearLayout llCommentInfo, @NonNull LinearLayout llCommentPics, @NonNull LinearLayout llReplyList,
         @NonNull TextView tvCommentContent, @NonNull TextView tvMoreCommentPic, @NonNull TextView tvTime,
         @NonNull TextView tvUserNickname) {
      this.rootView = rootView;
      this.civPortrait = civPortrait;
      this.flCommentPic3 = flCommentPic3;
      this.flCommentPicShadow = flCommentPicShadow;
      this.flCommentReply = flCommentReply;
      this.flRootView = flRootView;
      this.ivCommentPic1 = ivCommentPic1;
      this.ivCommentPic2 = ivCommentPic2;
      this.ivCommentPic3 = ivCommentPic3;
      this.ivPlus = ivPlus;
      this.llCommentInfo = llCommentInfo;
      this.llCommentPics = llCommentPics;
      this.llReplyList = llReplyList;
      this.tvCommentContent = tvCommentContent;
      this.tvMoreCommentPic = tvMoreCommentPic;
      this.tvTime = tvTime;
      this.tvUserNickname = tvUserNickname;
   }

   /**
    * Declared to return LinearLayout rather than View, so callers can use the root's LinearLayout
    * methods without casting.
    */
   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflates with no parent, so the new root gets no layout params from a container and is not
    * attached anywhere.
    */
   @NonNull
   public static ItemGameCommentListNewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemGameCommentListNewBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent but false lets the inflater build the root's layout params from parent
      // without attaching it. Attaching is done separately below, so the inflater returns the
      // layout's own root rather than parent, and bind receives that root.
      View root = inflater.inflate(R.layout.item_game_comment_list_new, parent, false);
// A true attachToParent needs a non-null parent, since addView is called on it directly.
if (attachToParent) {
        parent.addView(root);
    }
return bind(root);
   }

   @NonNull
   public static ItemGameCommentListNewBinding bind(@NonNull View rootView) {
      // A missing view breaks out with its id, which names it in the error.
      int id;
      // Lookups run in a fixed order and stop at the first absent view, so if both tv_time and
      // tv_user_nickname were missing, the error would name only tv_time.
      missingId: {
      id = R.id.civ_portrait;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none carries the id.
      ClipRoundImageView civPortrait = ViewBindings.findChildViewById(rootView, id);
      if (civPortrait == null) {
          break missingId;
      }

      id = R.id.fl_comment_pic_3;
      FrameLayout flCommentPic3 = ViewBindings.findChildViewById(rootView, id);
      if (flCommentPic3 == null) {
          break missingId;
      }

      id = R.id.fl_comment_pic_shadow;
      FrameLayout flCommentPicShadow = ViewBindings.findChildViewById(rootView, id);
      if (flCommentPicShadow == null) {
          break missingId;
      }

      id = R.id.fl_comment_reply;
      FrameLayout flCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (flCommentReply == null) {
          break missingId;
      }

      id = R.id.fl_rootView;
      FrameLayout flRootView = ViewBindings.findChildViewById(rootView, id);
      if (flRootView == null) {
          break missingId;
      }

      id = R.id.iv_comment_pic_1;
      ImageView ivCommentPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentPic1 == null) {
          break missingId;
      }

      id = R.id.iv_comment_pic_2;
      ImageView ivCommentPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentPic2 == null) {
          break missingId;
      }

      id = R.id.iv_comment_pic_3;
      ImageView ivCommentPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentPic3 == null) {
          break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
          break missingId;
      }

      id = R.id.ll_comment_info;
      LinearLayout llCommentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCommentInfo == null) {
          break missingId;
      }

      id = R.id.ll_comment_pics;
      LinearLayout llCommentPics = ViewBindings.findChildViewById(rootView, id);
      if (llCommentPics == null) {
          break missingId;
      }

      id = R.id.ll_reply_list;
      LinearLayout llReplyList = ViewBindings.findChildViewById(rootView, id);
      if (llReplyList == null) {
          break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
          break missingId;
      }

      id = R.id.tv_more_comment_pic;
      TextView tvMoreCommentPic = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCommentPic == null) {
          break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
          break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
          break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemGameCommentListNewBinding((LinearLayout) rootView, civPortrait, flCommentPic3,
              flCommentPicShadow, flCommentReply, flRootView, ivCommentPic1, ivCommentPic2, ivCommentPic3, ivPlus,
              llCommentInfo, llCommentPics, llReplyList, tvCommentContent, tvMoreCommentPic, tvTime, tvUserNickname);
      }
      // Reached only through a break, with id still holding the failed lookup; getResourceName
      // turns it into a package:type/entry name such as one ending in id/civ_portrait.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing instead of returning null keeps the @NonNull promise on bind.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
