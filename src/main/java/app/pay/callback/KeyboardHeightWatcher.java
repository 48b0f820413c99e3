/*
 * Watches the activity window's visible height on every global layout and reports jumps of more
 * than 200 pixels to a listener. The first layout only records the height. Later layouts compare
 * against the last recorded height and replace it only when a jump is reported.
 */
package app.pay.callback;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightWatcher {

    /**
     * Holds the last visible frame height, not a keyboard size; 0 means no layout has been seen
     * yet.
     */
    private int keyboardHeight = 0;
    private KeyboardListener listener;
    private View rootView;

    public KeyboardHeightWatcher(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = rect.height();

                if (keyboardHeight == 0) {
                    // 初始化 keyboardHeight
                    keyboardHeight = screenHeight;
                    return;
                }

                if (keyboardHeight == screenHeight) {
                    return;
                }

                int diff = keyboardHeight - screenHeight;
                // A drop from 1920 to 1100 gives diff 820 and calls onKeyboardHidden(820). Changes
                // of 200 or less keep the old baseline, so 1920 to 1800 and then to 1700 reports
                // 220 on the second step.
                if (diff > 200) {
                    // 可见区域变小
                    if (listener != null) {
                        listener.onKeyboardHidden(keyboardHeight - screenHeight);
                    }
                    keyboardHeight = screenHeight;
                } else if (screenHeight - keyboardHeight > 200) {
                    // 可见区域变大
                    if (listener != null) {
                        listener.onKeyboardShown(screenHeight - keyboardHeight);
                    }
                    keyboardHeight = screenHeight;
                }
            }
        });
    }

    /**
     * Can be set at any time, because layouts seen before a listener exists still update the
     * stored height.
     */
    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden(int keyboardHeight);
    }
}
