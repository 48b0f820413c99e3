/*
 * Wires the panel, the input box and the emotion button through chained setters, then build()
 * hides the panel to start. The listeners read emotionLayout only when they fire, so
 * setEmotionLayout must be called before build() and before any touch or click, or they throw a
 * NullPointerException. contentView is optional. A null editText only makes the keyboard calls do
 * nothing, because KeyboardUtils returns early on a null view.
 */
package keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Switches the chat's bottom between the soft keyboard and the emotion panel: the emotion button
 * swaps one for the other, a touch on the input box brings the keyboard back.
 */
public class EmotionKeyboardHelper {
    private final Activity activity;
    private View emotionLayout;
    private View contentView;
    private EditText editText;

    private EmotionKeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    public static EmotionKeyboardHelper with(Activity activity) {
        return new EmotionKeyboardHelper(activity);
    }

    public EmotionKeyboardHelper setEmotionLayout(View emotionLayout) {
        this.emotionLayout = emotionLayout;
        return this;
    }

    public EmotionKeyboardHelper bindContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    /**
     * Touch listeners on an EditText get no accessibility click counterpart, which this lint
     * suppression covers.
     */
    @SuppressLint("ClickableViewAccessibility")
    public EmotionKeyboardHelper bindEditText(EditText editText) {
        this.editText = editText;
        // Focusing right away means the box receives the keyboard when it opens.
        editText.requestFocus();
        editText.setOnTouchListener((v, event) -> {
            // Acting only on ACTION_UP swaps the panel once per tap, not once per move event;
            // returning false still lets the EditText handle the touch itself, placing the cursor
            // and keeping focus.
            if (event.getAction() == MotionEvent.ACTION_UP && emotionLayout.isShown()) {
                hideEmotionLayout();
                KeyboardUtils.showSoftInput(activity, editText);
            }
            return false;
        });
        return this;
    }

    public EmotionKeyboardHelper bindEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(v -> {
            if (emotionLayout.isShown()) {
                hideEmotionLayout();
                KeyboardUtils.showSoftInput(activity, editText);
            } else {
                // The keyboard is hidden first so the panel takes its place rather than showing
                // under it.
                KeyboardUtils.hideSoftInput(activity, editText);
                emotionLayout.setVisibility(View.VISIBLE);
                if (contentView != null) {
                    // Scrolls down by the content's own height from where it already is: with a
                    // height of 800 and scrollY of 200 it goes to 1000, bringing the latest
                    // content into view above the panel.
                    contentView.scrollTo(0, contentView.getHeight() + contentView.getScrollY());
                }
            }
        });
        return this;
    }

    public EmotionKeyboardHelper build() {
        // GONE, not INVISIBLE, so the hidden panel takes no space below the input.
        emotionLayout.setVisibility(View.GONE);
        return this;
    }

    /**
     * Hides the emotion panel; false when it was not showing.
     */
    public boolean hideEmotionLayout() {
        // isShown is true only if the panel and every ancestor are visible and attached, so a
        // panel inside a hidden parent counts as not showing and is left untouched.
        if (emotionLayout.isShown()) {
            emotionLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
}
