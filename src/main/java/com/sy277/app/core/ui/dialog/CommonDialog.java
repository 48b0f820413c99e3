package com.sy277.app.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain dialog of the app; made through its Builder.
 */
public class CommonDialog extends Dialog {

    /**
     * Uses the default dialog theme of the context. No view or window setting is made here.
     */
    public CommonDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
