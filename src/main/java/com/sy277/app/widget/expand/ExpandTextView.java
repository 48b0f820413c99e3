/*
 * A vertical LinearLayout that builds its own title and content TextViews in code. The content
 * starts clipped to four lines, and each tap on it toggles between that limit and no limit.
 * Callers set the text and the title's visibility through the two public methods.
 */
package com.sy277.app.widget.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title over a text that shows its first lines folded; a tap on the text unfolds it, the next
 * tap folds it again.
 */
public class ExpandTextView extends LinearLayout {

    private static final int FOLDED_LINES = 4;

    private final TextView titleView;
    private final TextView contentView;
    /**
     * Starts false to match the four-line limit set in the constructor; the click listener must
     * flip this and maxLines together, or a tap would do nothing visible.
     */
    private boolean expanded = false;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        contentView = new TextView(context);
        contentView.setMaxLines(FOLDED_LINES);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView.setOnClickListener(v -> {
            expanded = !expanded;
            // Integer.MAX_VALUE serves as "no line limit" for the unfolded state.
            contentView.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        });
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    /**
     * Takes a View visibility constant such as View.GONE, passed straight through to the title.
     */
    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }
}
