/*
 * Holds typed references to fourteen child views of the item_game_center_normal layout, whose root
 * is a FrameLayout. Both inflate overloads inflate the layout unattached and pass its root to
 * bind, which resolves each child by id in a fixed order and calls the private constructor only
 * when all fourteen are found. The children span several types, including a FlexboxLayout from the
 * Google flexbox library, a TableRow and plain Views, and each lookup's assignment checks the
 * type. On the first missing id bind throws a NullPointerException carrying that id's resource
 * name.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.sy277.app.R;

public final class ItemGameCenterNormalBinding implements ViewBinding {
    /**
     * The FrameLayout root returned by getRoot; it is separate from the llRootview child field.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Comes from the com.google.android.flexbox library, so that dependency must be on the
     * classpath for this class to load.
     */
    @NonNull
    public final FlexboxLayout flexBoxLayout;

    @NonNull
    public final ImageView gameIconIV;

    @NonNull
    public final ImageView ivSpeedTag;

    @NonNull
    public final LinearLayout llGameDiscount;

    @NonNull
    public final LinearLayout llGameTagContainer;

    /**
     * A LinearLayout found under the root by the ll_rootview id, not the binding's root, which
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout llRootview;

    /**
     * Declared as a TableRow, so the view with the rl_top_title id in the layout must be a
     * TableRow or a subclass.
     */
    @NonNull
    public final TableRow rlTopTitle;

    @NonNull
    public final TextView tvGameBtType;

    @NonNull
    public final TextView tvGameIntro;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGameSize;

    @NonNull
    public final TextView tvGameType;

    @NonNull
    public final TextView tvTag;

    /**
     * Typed as plain View, so any widget with the view_mid_line id satisfies the lookup.
     */
    @NonNull
    public final View viewMidLine;

    private ItemGameCenterNormalBinding(@NonNull FrameLayout rootView,
            @NonNull FlexboxLayout flexBoxLayout, @NonNull ImageView gameIconIV,
            @NonNull ImageView ivSpeedTag, @NonNull LinearLayout llGameDiscount,
            @NonNull LinearLayout llGameTagContainer, @NonNull LinearLayout llRootview,
            @NonNull TableRow rlTopTitle, @NonNull TextView tvGameBtType,
            @NonNull TextView tvGameIntro, @NonNull TextView tvGameName,
            @NonNull TextView tvGameSize, @NonNull TextView tvGameType, @NonNull TextView tvTag,
            @NonNull View viewMidLine) {
        this.rootView = rootView;
        this.flexBoxLayout = flexBoxLayout;
        this.gameIconIV = gameIconIV;
        this.ivSpeedTag = ivSpeedTag;
        this.llGameDiscount = llGameDiscount;
        this.llGameTagContainer = llGameTagContainer;
        this.llRootview = llRootview;
        this.rlTopTitle = rlTopTitle;
        this.tvGameBtType = tvGameBtType;
        this.tvGameIntro = tvGameIntro;
        this.tvGameName = tvGameName;
        this.tvGameSize = tvGameSize;
        this.tvGameType = tvGameType;
        this.tvTag = tvTag;
        this.viewMidLine = viewMidLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameCenterNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameCenterNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the call return the FrameLayout root of the layout,
        // not the parent; attachToParent true then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_game_center_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameCenterNormalBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            // Ids are snake_case while fields are camelCase, as in flex_box_layout to
            // flexBoxLayout; gameIconIV keeps the same spelling for both.
            id = R.id.flex_box_layout;
            // findChildViewById is generic, so a child with this id that is not a FlexboxLayout
            // throws ClassCastException at this assignment instead of returning null.
            FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexBoxLayout == null) {
                break missingId;
            }

            id = R.id.gameIconIV;
            ImageView gameIconIV = ViewBindings.findChildViewById(rootView, id);
            if (gameIconIV == null) {
                break missingId;
            }

            id = R.id.iv_speed_tag;
            ImageView ivSpeedTag = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeedTag == null) {
                break missingId;
            }

            id = R.id.ll_game_discount;
            LinearLayout llGameDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llGameDiscount == null) {
                break missingId;
            }

            id = R.id.ll_game_tag_container;
            LinearLayout llGameTagContainer = ViewBindings.findChildViewById(rootView, id);
            if (llGameTagContainer == null) {
                break missingId;
            }

            // Checks run in field order; with, say, ll_rootview and tv_tag both absent, the five
            // earlier lookups succeed, this one breaks out and the message names ll_rootview.
            id = R.id.ll_rootview;
            LinearLayout llRootview = ViewBindings.findChildViewById(rootView, id);
            if (llRootview == null) {
                break missingId;
            }

            id = R.id.rl_top_title;
            TableRow rlTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTopTitle == null) {
                break missingId;
            }

            id = R.id.tv_game_bt_type;
            TextView tvGameBtType = ViewBindings.findChildViewById(rootView, id);
            if (tvGameBtType == null) {
                break missingId;
            }

            id = R.id.tv_game_intro;
            TextView tvGameIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvGameIntro == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tv_game_size;
            TextView tvGameSize = ViewBindings.findChildViewById(rootView, id);
            if (tvGameSize == null) {
                break missingId;
            }

            id = R.id.tv_game_type;
            TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
            if (tvGameType == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.view_mid_line;
            View viewMidLine = ViewBindings.findChildViewById(rootView, id);
            if (viewMidLine == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast demands the layout root
            // be a FrameLayout, or ClassCastException is thrown.
            return new ItemGameCenterNormalBinding((FrameLayout) rootView, flexBoxLayout,
                    gameIconIV, ivSpeedTag, llGameDiscount, llGameTagContainer, llRootview,
                    rlTopTitle, tvGameBtType, tvGameIntro, tvGameName, tvGameSize, tvGameType, tvTag,
                    viewMidLine);
        }
        // id still holds the last id assigned, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
