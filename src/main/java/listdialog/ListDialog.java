/*
 * The builder collects a title and item strings, and build() lays them out in code: an optional
 * grey title row, then one centred, clickable row per item inside a white vertical list wrapped in
 * a ScrollView. The window is then made transparent, pinned to the bottom and stretched to full
 * width. The dialog itself only carries the private constructor; all layout lives in the builder.
 */
package listdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of text choices at the bottom of the screen, with an optional title; picking one calls
 * the listener, which decides whether to dismiss.
 */
public class ListDialog extends Dialog {

    /**
     * The dialog is passed along so the listener can dismiss it; position counts items in the
     * order they were added, with the title row not counted.
     */
    public interface OnItemClickListener {
        void onItemClick(ListDialog dialog, View view, int position, String text);
    }

    private ListDialog(Context context) {
        super(context);
    }

    public static class ListDialogBuilder {
        private final Context context;
        private final List<String> items = new ArrayList<>();
        /**
         * A null title means no title row is added.
         */
        private CharSequence title;
        private OnItemClickListener listener;

        public ListDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * The resource is turned into text at once, so a later language change does not affect a
         * builder already set up.
         */
        public ListDialogBuilder setTitle(int titleRes) {
            this.title = context.getString(titleRes);
            return this;
        }

        public ListDialogBuilder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ListDialogBuilder addItem(String text) {
            items.add(text);
            return this;
        }

        /**
         * Each call makes a new dialog from the items added so far. Rows read the builder's
         * listener field when clicked, so a listener set after build() still takes effect.
         */
        public ListDialog build() {
            ListDialog dialog = new ListDialog(context);
            float density = context.getResources().getDisplayMetrics().density;
            // 16 dp turned into pixels and truncated: a density of 2.75 gives 44 px, and 1.5 gives
            // 24 px.
            int rowPadding = (int) (16 * density);

            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(0xFF999999);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                titleView.setGravity(Gravity.CENTER);
                titleView.setPadding(rowPadding, rowPadding, rowPadding, rowPadding);
                list.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            for (int i = 0; i < items.size(); i++) {
                // These final copies let each row's click lambda keep its own index and text.
                final int position = i;
                final String text = items.get(i);
                TextView row = new TextView(context);
                row.setText(text);
                row.setTextColor(0xFF333333);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.setGravity(Gravity.CENTER);
                row.setPadding(rowPadding, rowPadding, rowPadding, rowPadding);
                row.setOnClickListener(v -> {
                    // With no listener, a tap does nothing and the dialog stays open.
                    if (listener != null) listener.onItemClick(dialog, v, position, text);
                });
                list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The ScrollView lets a long list scroll instead of running past the window.
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            // requestWindowFeature must come before setContentView, or Android throws an
            // AndroidRuntimeException.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(scroll);
            Window window = dialog.getWindow();
            if (window != null) {
                // Replacing the theme's window background with a transparent one means only the
                // white list is seen, without the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                // The window spans the full width, and its height follows the content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // A tap outside the list cancels the dialog.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /**
         * Same as build(); each call returns a new dialog.
         */
        public ListDialog create() {
            return build();
        }
    }
}
