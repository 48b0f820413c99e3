package emotion;

import android.widget.EditText;

import java.lang.ref.WeakReference;

/**
 * Holds the chat's input box, where a picked emotion is put at the cursor.
 */
public final class EmotionInputHelper {
    private static final EmotionInputHelper INSTANCE = new EmotionInputHelper();
    /**
     * A weak reference, so this process-wide singleton does not keep a closed chat screen's input
     * box alive.
     */
    private WeakReference<EditText> editText = new WeakReference<>(null);

    private EmotionInputHelper() {
    }

    public static EmotionInputHelper getInstance() {
        return INSTANCE;
    }

    public void bindEditText(EditText editText) {
        this.editText = new WeakReference<>(editText);
    }

    /**
     * Puts the text at the input box's cursor, in place of any selection.
     */
    public void insert(String text) {
        EditText input = editText.get();
        // Nothing bound, or the box is gone: the emotion is dropped.
        if (input == null) return;
        // With no selection the index is -1, so clamp to 0. A backward selection has start after
        // end, so min and max order the range: 5..2 replaces 2..5.
        int start = Math.max(input.getSelectionStart(), 0);
        int end = Math.max(input.getSelectionEnd(), 0);
        input.getText().replace(Math.min(start, end), Math.max(start, end), text);
    }
}
