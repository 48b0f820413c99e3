/*
 * Binds fragment_game_center, a LinearLayout root, to sixteen required child views. Among them are
 * a search Button, back and download AppCompatImageButtons, a TableRow, an XRecyclerView list and
 * a plain RecyclerView. inflate creates the tree and passes the root to bind, which resolves every
 * child in declaration order and stores it in a public final field. The first child that is not
 * found aborts the call with NullPointerException, so a binding that is returned gives direct
 * access to all sixteen views with no further lookups.
 */
package com.sy277.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sy277.app.R;

public final class FragmentGameCenterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnSearch;

    public final FrameLayout fl1;

    public final FrameLayout fl2;

    public final FrameLayout fl3;

    public final AppCompatImageButton iBtnBack;

    public final AppCompatImageButton iBtnDownload;

    public final LinearLayout llContentLayout;

    public final XRecyclerView recyclerView;

    public final RecyclerView rlvGenre;

    public final TableRow trTab;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tv3;

    public final View v1;

    public final View v2;

    public final View v3;

    /**
     * Only bind calls this private constructor, and only after every lookup has succeeded, so none
     * of these fields is ever null.
     */
    private FragmentGameCenterBinding(LinearLayout rootView, Button btnSearch, FrameLayout fl1,
            FrameLayout fl2, FrameLayout fl3, AppCompatImageButton iBtnBack,
            AppCompatImageButton iBtnDownload, LinearLayout llContentLayout,
            XRecyclerView recyclerView, RecyclerView rlvGenre, TableRow trTab, TextView tv1,
            TextView tv2, TextView tv3, View v1, View v2, View v3) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.fl1 = fl1;
        this.fl2 = fl2;
        this.fl3 = fl3;
        this.iBtnBack = iBtnBack;
        this.iBtnDownload = iBtnDownload;
        this.llContentLayout = llContentLayout;
        this.recyclerView = recyclerView;
        this.rlvGenre = rlvGenre;
        this.trTab = trTab;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGameCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets false so that parent only sets the root's layout params. The root is
     * attached by hand afterwards, and a null parent with attachToParent true throws from addView.
     */
    public static FragmentGameCenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_game_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block missingId gives sixteen sequential checks one shared failure path. Any
     * null lookup breaks out and skips the constructor, and id keeps the value set just before the
     * failed lookup. For example, if fl2 is absent, id equals R.id.fl2 at the break, the message
     * names that entry, and fl3 and every child after it are never searched.
     */
    public static FragmentGameCenterBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnSearch;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.fl1;
            FrameLayout fl1 = ViewBindings.findChildViewById(rootView, id);
            if (fl1 == null) {
                break missingId;
            }

            id = R.id.fl2;
            FrameLayout fl2 = ViewBindings.findChildViewById(rootView, id);
            if (fl2 == null) {
                break missingId;
            }

            id = R.id.fl3;
            FrameLayout fl3 = ViewBindings.findChildViewById(rootView, id);
            if (fl3 == null) {
                break missingId;
            }

            id = R.id.iBtnBack;
            AppCompatImageButton iBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (iBtnBack == null) {
                break missingId;
            }

            id = R.id.iBtnDownload;
            AppCompatImageButton iBtnDownload = ViewBindings.findChildViewById(rootView, id);
            if (iBtnDownload == null) {
                break missingId;
            }

            id = R.id.ll_content_layout;
            LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContentLayout == null) {
                break missingId;
            }

            // The resource id is recycler_view while the field is recyclerView, so renaming either
            // side needs the matching change here. If the view under this id is not an
            // XRecyclerView, the typed assignment throws ClassCastException rather than reaching
            // the missing-view path.
            id = R.id.recycler_view;
            XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This lookup expects a plain RecyclerView. Swapping the widget types of the two lists
            // in the layout fails here or above with ClassCastException.
            id = R.id.rlvGenre;
            RecyclerView rlvGenre = ViewBindings.findChildViewById(rootView, id);
            if (rlvGenre == null) {
                break missingId;
            }

            id = R.id.trTab;
            TableRow trTab = ViewBindings.findChildViewById(rootView, id);
            if (trTab == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            // These three lookups assign to View, so any view class under these ids passes. Only a
            // missing id fails.
            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v3;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }

            // The root is cast last, so a wrong root type throws ClassCastException only after all
            // sixteen children have been found.
            return new FragmentGameCenterBinding((LinearLayout) rootView, btnSearch, fl1, fl2, fl3,
                    iBtnBack, iBtnDownload, llContentLayout, recyclerView, rlvGenre, trTab, tv1, tv2,
                    tv3, v1, v2, v3);
        }
        // getResourceName expands the failing int id into its package:type/entry name, so the
        // message points straight at the layout entry that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
