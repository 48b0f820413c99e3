/*
 * Sends taps on a TextView's text to its ClickableSpans and gives a pressed link a gray
 * background. onTouchEvent turns each touch point into a character offset and looks up the links
 * at that offset. On ACTION_DOWN it adds a gray BackgroundColorSpan and selects the link's range.
 * ACTION_UP fires the link's onClick, while ACTION_MOVE, ACTION_CANCEL or a touch off any link
 * drop the selection. The gray span is remembered in mPressedSpan so that clearPressedSpan can
 * remove exactly that span later.
 */
package com.sy277.v22;

import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class CustomLinkMovementMethod extends LinkMovementMethod {
    /**
     * Created lazily by getInstance; because every caller gets this one object, mPressedSpan is
     * shared by all TextViews that use it.
     */
    private static LinkMovementMethod sInstance;
    /**
     * Gray span added on the latest ACTION_DOWN over a link, or null when none is remembered.
     */
    private BackgroundColorSpan mPressedSpan;

    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new CustomLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // There is no return here, so a cancel falls through the next check and ends in return
        // false.
        if (action == MotionEvent.ACTION_CANCEL) {
            clearPressedSpan(buffer);
            Selection.removeSelection(buffer);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Turns view coordinates into layout coordinates by taking off padding and adding
            // scroll, e.g. x=50, total left padding 10, scrollX 0 gives 40.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // A zero-length range at off finds the spans covering that character; when several
            // match, only links[0] is used below.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget);
                    // 当触发 ACTION_UP 时，取消选中状态
                    buffer.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 清除 Spann 区域内选择状态
                    Selection.removeSelection(buffer);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // 当触发 ACTION_DOWN 时，设置颜色，实现选中状态
                    clearPressedSpan(buffer);
                    // Clearing first means a new press never leaves the previous gray span behind.
                    mPressedSpan = new BackgroundColorSpan(Color.GRAY);
                    buffer.setSpan(mPressedSpan, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 设置 Spann 区域内选中状态
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // 当触发 ACTION_MOVE 时，取消选中状态
                    buffer.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 清除 Spann 区域内选择状态
                    Selection.removeSelection(buffer);
                }
                // Any DOWN, MOVE or UP over a link reports the event as handled.
                return true;
            } else {
                // 当触发没有 Span 区域时， 清除选择状态
                clearPressedSpan(buffer);
                Selection.removeSelection(buffer);
            }
        }
        // Reached for other actions and for touches off any link, so these are left to the
        // TextView.
        return false;
    }

    /**
     * Removes only the span this object added and nulls the field, so a second call does nothing.
     */
    private void clearPressedSpan(Spannable buffer) {
        if (mPressedSpan != null) {
            buffer.removeSpan(mPressedSpan);
            mPressedSpan = null;
        }
    }
}
