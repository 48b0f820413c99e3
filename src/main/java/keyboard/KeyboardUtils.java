/*
 * Stateless helpers that fetch the InputMethodManager from the given context and do nothing when
 * the context, the view or that service is null.
 */
package keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard for an input view.
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public static void showSoftInput(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // The view is made focusable, including in touch mode, so that requestFocus succeeds; the
        // keyboard opens only for the focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // SHOW_IMPLICIT is a request the system may decline, for example when a hardware keyboard
        // is attached.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Hiding goes by the view's window token, so a view not yet attached to a window has none
        // to close.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
