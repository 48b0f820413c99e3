/*
 * Binds the item_game_comment_list_new_main layout to typed fields so a caller can fill in a
 * comment row without calling findViewById itself. A caller first inflates, with or without a
 * parent, or passes an already inflated root to bind. bind resolves seventeen required child views
 * in a fixed order and builds the binding only after all are found. The root and every field are
 * final and stay tied to that one inflated tree. A layout that lacks any listed id stops bind with
 * an exception that names the first missing id.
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

public final class ItemGameCommentListNewMainBinding implements ViewBinding {
    /**
     * The layout's top view, exposed through getRoot; bind casts to LinearLayout, so the layout
     * must have one at its top.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public view below, set once by the constructor and never null, since bind builds
     * the object only after all lookups succeed.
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
     * A FrameLayout child resolved by id; it is not the same view as rootView, which is the outer
     * LinearLayout.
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
    public final LinearLayout llCommentInfo;

    @NonNull
    public final LinearLayout llCommentPics;

    @NonNull
    public final LinearLayout llReplyList;

    @NonNull
    public final TextView tvCommentContent;

    /**
     * One of the seventeen lookups in bind, so the layout must define tv_comment_like or binding
     * fails.
     */
    @NonNull
    public final TextView tvCommentLike;

    /**
     * Also required by bind; a layout without tv_comments makes bind throw.
     */
    @NonNull
    public final TextView tvComments;

    @NonNull
    public final TextView tvMoreCommentPic;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserNickname;

    /**
     * Private, so the only route to an instance is bind, which checks that each argument exists
     * before calling this.
     */
    private ItemGameCommentListNewMainBinding(@NonNull LinearLayout rootView,
            @NonNull ClipRoundImageView civPortrait,
            @NonNull FrameLayout flCommentPic3,
            @NonNull FrameLayout flCommentPicShadow,
            @NonNull FrameLayout flCommentReply,
            @NonNull FrameLayout flRootView,
            @NonNull ImageView ivCommentPic1,
            @NonNull ImageView ivCommentPic2,
            @NonNull ImageView ivCommentPic3,
            @NonNull LinearLayout llCommentInfo,
            @NonNull LinearLayout llCommentPics,
            @NonNull LinearLayout llReplyList,
            @NonNull TextView tvCommentContent,
            @NonNull TextView tvCommentLike,
            @NonNull TextView tvComments,
            @NonNull TextView tvMoreCommentPic,
            @NonNull TextView tvTime,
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
        this.llCommentInfo = llCommentInfo;
        this.llCommentPics = llCommentPics;
        this.llReplyList = llReplyList;
        this.tvCommentContent = tvCommentContent;
        this.tvCommentLike = tvCommentLike;
        this.tvComments = tvComments;
        this.tvMoreCommentPic = tvMoreCommentPic;
        this.tvTime = tvTime;
        this.tvUserNickname = tvUserNickname;
    }

    /**
     * Returns the stored LinearLayout unchanged; repeated calls give the same object.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment; the root then has no layout params
     * from any container.
     */
    @NonNull
    public static ItemGameCommentListNewMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameCommentListNewMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attachToParent is true so that inflate returns the layout's
        // root, not parent. With a non-null parent the root still gets layout params suited to
        // that parent.
        View root = inflater.inflate(R.layout.item_game_comment_list_new_main, parent, false);
        // A true attachToParent with a null parent fails here, because addView is called on parent
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemGameCommentListNewMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        // Each lookup assigns id first, so when a check breaks out, id holds exactly the view that
        // was not found.
        missingId: {
            id = R.id.civ_portrait;
            // findChildViewById looks through rootView's descendants and returns null when nothing
            // has the id; rootView itself is not matched.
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

            // Checked after tv_comment_content, so if both were missing, only tv_comment_content
            // would be reported.
            id = R.id.tv_comment_like;
            TextView tvCommentLike = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentLike == null) {
                break missingId;
            }

            id = R.id.tv_comments;
            TextView tvComments = ViewBindings.findChildViewById(rootView, id);
            if (tvComments == null) {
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

            // The LinearLayout cast is the last check; a layout whose top element is some other
            // type throws ClassCastException here instead of the missing-view error.
            return new ItemGameCommentListNewMainBinding((LinearLayout) rootView, civPortrait, flCommentPic3,
                    flCommentPicShadow, flCommentReply, flRootView, ivCommentPic1, ivCommentPic2, ivCommentPic3,
                    llCommentInfo, llCommentPics, llReplyList, tvCommentContent, tvCommentLike, tvComments,
                    tvMoreCommentPic, tvTime, tvUserNickname);
        }
        // getResourceName gives the full package:type/entry name of the missing id, which the
        // message below appends.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so bind never returns null, in line with its @NonNull
        // annotation.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
