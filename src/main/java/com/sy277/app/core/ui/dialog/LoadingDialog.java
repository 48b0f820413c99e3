/*
 * Builds its view in code: a vertical, centred layout holding a spinner and a hidden white tip
 * text. This sits in a title-less dialog with a translucent dark background that does not close on
 * outside taps.
 */
package com.sy277.app.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Spinner with an optional tip below it, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    private final Context context;
    private final TextView tipView;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16dp of padding converted to pixels; at density 2.0 this is 32 px on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        // The tip stays hidden until setTip is called, so a plain spinner takes no room for empty
        // text.
        tipView.setVisibility(View.GONE);
        layout.addView(tipView);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x99000000));
        }
    }

    /**
     * Once shown, the tip stays visible, even if a later text is empty.
     */
    public void setTip(String tip) {
        tipView.setText(tip);
        tipView.setVisibility(View.VISIBLE);
    }

    public Context getLoadingDialogContext() {
        return context;
    }
}
