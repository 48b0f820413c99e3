package com.sy277.app.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog around a given view, with no title and a transparent frame, of the given size (pixels, or
 * MATCH_PARENT / WRAP_CONTENT) and placed by the given gravity.
 */
public class CustomDialog extends Dialog {

    /**
     * Height wraps the content and the dialog is centred.
     */
    public CustomDialog(Context context, View view, int width) {
        this(context, view, width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public CustomDialog(Context context, View view, int width, int height, int gravity) {
        super(context);
        // Must come before setContentView, since Android throws once content has been added to the
        // window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            // Transparent, so only the given view is drawn and not the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            params.gravity = gravity;
            // Changed attributes take effect only once they are set back on the window.
            window.setAttributes(params);
        }
    }
}
