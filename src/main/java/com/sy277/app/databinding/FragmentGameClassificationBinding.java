/*
 * Binds a layout whose root is a LinearLayout by finding every required child view by resource id
 * under that root and failing fast if any one is absent. bind looks the ids up in a fixed order
 * and keeps the id currently being searched in one local, so a failed lookup can be reported by
 * its resource name in a NullPointerException. Once every lookup succeeds, all the views go to the
 * private constructor. The constructor keeps only the root and eleven views as fields, so the rest
 * are checked for presence but not held. getRoot hands back the root cast in bind.
 */
package com.sy277.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bd91wan.lysy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class FragmentGameClassificationBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * flFirst, flSecond and flThird are bound from ids fl1, fl2 and fl3 respectively, so field
     * names and ids differ.
     */
    @NonNull
    public final FrameLayout flFirst;

    @NonNull
    public final FrameLayout flSecond;

    @NonNull
    public final FrameLayout flThird;

    /**
     * Bound from id iBtnDownload.
     */
    @NonNull
    public final ImageButton downloadButton;

    /**
     * Bound from id iBtnSearch.
     */
    @NonNull
    public final ImageButton searchButton;

    /**
     * Bound from id iv_back.
     */
    @NonNull
    public final ImageView backImage;

    /**
     * Bound from id recycler_view and typed as XRecyclerView, unlike genreList, which is a plain
     * RecyclerView.
     */
    @NonNull
    public final XRecyclerView recyclerView;

    /**
     * Bound from id rlvGenre.
     */
    @NonNull
    public final RecyclerView genreList;

    /**
     * firstDivider, secondDivider and thirdDivider are bound from ids v1, v2 and v3 respectively.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    /**
     * Private, so instances come only from bind. The parameter order must match the call in bind
     * exactly: many neighbours share a type (seven FrameLayouts, eight plain Views), so swapped
     * arguments would still compile and silently bind the wrong view to a field.
     */
    private FragmentGameClassificationBinding(@NonNull LinearLayout rootView,
                                             @NonNull FrameLayout flFirst,
                                             @NonNull FrameLayout flSecond,
                                             @NonNull FrameLayout flThird,
                                             @NonNull FrameLayout flGameCenterBt,
                                             @NonNull FrameLayout flGameCenterDiscount,
                                             @NonNull FrameLayout flGameCenterH5,
                                             @NonNull FrameLayout flGameCenterSingle,
                                             @NonNull ImageButton downloadButton,
                                             @NonNull ImageButton searchButton,
                                             @NonNull ImageView backImage,
                                             @NonNull ImageView classificationImage,
                                             @NonNull View lineGameCenterBt,
                                             @NonNull View lineGameCenterDiscount,
                                             @NonNull View lineGameCenterH5,
                                             @NonNull View lineGameCenterSingle,
                                             @NonNull LinearLayout contentLayout,
                                             @NonNull LinearLayout classificationLayout,
                                             @NonNull LinearLayout firstTabLayout,
                                             @NonNull XRecyclerView recyclerView,
                                             @NonNull RecyclerView genreList,
                                             @NonNull TextView tvGameCenterBt,
                                             @NonNull TextView tvGameCenterDiscount,
                                             @NonNull TextView tvGameCenterH5,
                                             @NonNull TextView tvGameCenterSingle,
                                             @NonNull View firstDivider,
                                             @NonNull View secondDivider,
                                             @NonNull View thirdDivider) {
        // Only twelve of the 28 arguments are assigned; the other sixteen are used only as proof
        // that bind found them.
        this.rootLayout = rootView;
        this.flFirst = flFirst;
        this.flSecond = flSecond;
        this.flThird = flThird;
        this.downloadButton = downloadButton;
        this.searchButton = searchButton;
        this.backImage = backImage;
        this.recyclerView = recyclerView;
        this.genreList = genreList;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the instance fixed at construction; no lookup happens here.
        return rootLayout;
    }

    /**
     * Never returns null. A missing child ends in a NullPointerException. A root that is not a
     * LinearLayout throws ClassCastException, but only at the final cast, after every lookup has
     * succeeded.
     */
    @NonNull
    public static FragmentGameClassificationBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // Every break leaves this block for the error path below, and the block's only normal exit
        // is the return, so the code after it runs only on a missing view. Lookups run in this
        // order, so when several views are missing only the first is named. Example: with fl1
        // present and both fl2 and fl3 absent, the break happens while id is R.id.fl2, and the
        // message names fl2.
        missingId:
        {
            id = R.id.fl1;
            // The result is cast to the declared type on assignment, so a view with this id but of
            // another class throws ClassCastException rather than breaking out.
            FrameLayout flFirst = ViewBindings.findChildViewById(rootView, id);
            if (flFirst == null) {
                break missingId;
            }

            id = R.id.fl2;
            FrameLayout flSecond = ViewBindings.findChildViewById(rootView, id);
            if (flSecond == null) {
                break missingId;
            }

            id = R.id.fl3;
            FrameLayout flThird = ViewBindings.findChildViewById(rootView, id);
            if (flThird == null) {
                break missingId;
            }

            // The four fl_game_center_* lookups, like the line_*, tv_* and
            // iv_game_center_classification ones below, must succeed even though the binding keeps
            // none of them.
            id = R.id.fl_game_center_bt;
            FrameLayout flGameCenterBt = ViewBindings.findChildViewById(rootView, id);
            if (flGameCenterBt == null) {
                break missingId;
            }

            id = R.id.fl_game_center_discount;
            FrameLayout flGameCenterDiscount = ViewBindings.findChildViewById(rootView, id);
            if (flGameCenterDiscount == null) {
                break missingId;
            }

            id = R.id.fl_game_center_h5;
            FrameLayout flGameCenterH5 = ViewBindings.findChildViewById(rootView, id);
            if (flGameCenterH5 == null) {
                break missingId;
            }

            id = R.id.fl_game_center_single;
            FrameLayout flGameCenterSingle = ViewBindings.findChildViewById(rootView, id);
            if (flGameCenterSingle == null) {
                break missingId;
            }

            id = R.id.iBtnDownload;
            ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.iBtnSearch;
            ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.iv_game_center_classification;
            ImageView classificationImage = ViewBindings.findChildViewById(rootView, id);
            if (classificationImage == null) {
                break missingId;
            }

            id = R.id.line_game_center_bt;
            View lineGameCenterBt = ViewBindings.findChildViewById(rootView, id);
            if (lineGameCenterBt == null) {
                break missingId;
            }

            id = R.id.line_game_center_discount;
            View lineGameCenterDiscount = ViewBindings.findChildViewById(rootView, id);
            if (lineGameCenterDiscount == null) {
                break missingId;
            }

            id = R.id.line_game_center_h5;
            View lineGameCenterH5 = ViewBindings.findChildViewById(rootView, id);
            if (lineGameCenterH5 == null) {
                break missingId;
            }

            id = R.id.line_game_center_single;
            View lineGameCenterSingle = ViewBindings.findChildViewById(rootView, id);
            if (lineGameCenterSingle == null) {
                break missingId;
            }

            // These three LinearLayouts are required but not stored.
            id = R.id.ll_content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ll_game_center_classification;
            LinearLayout classificationLayout = ViewBindings.findChildViewById(rootView, id);
            if (classificationLayout == null) {
                break missingId;
            }

            id = R.id.ll_game_center_first_tab;
            LinearLayout firstTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstTabLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // Must be an XRecyclerView; a plain RecyclerView under this id would fail the cast on
            // assignment.
            XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlvGenre;
            RecyclerView genreList = ViewBindings.findChildViewById(rootView, id);
            if (genreList == null) {
                break missingId;
            }

            id = R.id.tv_game_center_bt;
            TextView tvGameCenterBt = ViewBindings.findChildViewById(rootView, id);
            if (tvGameCenterBt == null) {
                break missingId;
            }

            id = R.id.tv_game_center_discount;
            TextView tvGameCenterDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvGameCenterDiscount == null) {
                break missingId;
            }

            id = R.id.tv_game_center_h5;
            TextView tvGameCenterH5 = ViewBindings.findChildViewById(rootView, id);
            if (tvGameCenterH5 == null) {
                break missingId;
            }

            id = R.id.tv_game_center_single;
            TextView tvGameCenterSingle = ViewBindings.findChildViewById(rootView, id);
            if (tvGameCenterSingle == null) {
                break missingId;
            }

            // The last three lookups fill the fields the constructor names as dividers.
            id = R.id.v1;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.v2;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.v3;
            View thirdDivider = ViewBindings.findChildViewById(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups have passed. The argument order
            // follows the constructor's parameter list.
            return new FragmentGameClassificationBinding((LinearLayout) rootView,
                    flFirst, flSecond, flThird,
                    flGameCenterBt, flGameCenterDiscount, flGameCenterH5, flGameCenterSingle,
                    downloadButton, searchButton, backImage, classificationImage,
                    lineGameCenterBt, lineGameCenterDiscount, lineGameCenterH5, lineGameCenterSingle,
                    contentLayout, classificationLayout, firstTabLayout,
                    recyclerView, genreList,
                    tvGameCenterBt, tvGameCenterDiscount, tvGameCenterH5, tvGameCenterSingle,
                    firstDivider, secondDivider, thirdDivider);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller gets no partly filled binding; it is all views or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
