/*
 * Logs in, sends an empty and then a filled comment from the write screen for game "1", then opens
 * the user's comment list to find the new comment and like an existing one. Rows are found by
 * climbing from a text view to the RecyclerView's child, and toast text is read by joining every
 * TextView in the toast's view.
 */
package com.sy277.app.core.view.community.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.ScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Writing a comment (an empty one is refused), and the user's own comments with their games and likes. */
public class CommentScreensTest extends ScreenTest {

    /**
     * Climbs from the view showing the words to the RecyclerView's direct child, which is the row;
     * a null from findText would throw here, so callers wait for the text first.
     */
    private static View row(Activity activity, String words) {
        View row = findText(activity.getWindow().getDecorView(), words);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** The words a toast's own view shows. */
    private static String words(View view) {
        // Depth first: a TextView gives its text, a group appends its children's words in order,
        // and any other view gives an empty string.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(words(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void aWrittenCommentShowsAmongTheUsersCommentsWithItsGame() throws Exception {
        login();
        Activity write = open(WriteCommentsFragment.newInstance("1", "龙城霸业"));
        write.findViewById(R.id.tv_comment_submit).performClick();
        run(300);
        // endsWith tolerates other text that the joined toast view holds before the message.
        assertTrue("an empty comment is refused", words(ShadowToast.getLatestToast().getView()).endsWith("Enter some text"));

        ((EditText) write.findViewById(R.id.et_comment_content)).setText("攻城战打得很过瘾");
        write.findViewById(R.id.tv_comment_submit).performClick();
        run(1000);

        Activity mine = open(new UserCommentListFragment());
        await("the new comment shows", () -> findText(mine.getWindow().getDecorView(), "攻城战打得很过瘾") != null);
        // The row's nickname view shows the game name that was given to newInstance.
        assertEquals("龙城霸业", ((TextView) row(mine, "攻城战打得很过瘾").findViewById(R.id.tv_user_nickname)).getText().toString());

        View like = row(mine, "剧情很有味道，推荐给喜欢修仙题材的朋友。").findViewById(R.id.tv_comment_like);
        like.performClick();
        // The row is found again on each poll instead of keeping one view.
        await("the like counts", () -> "1".contentEquals(((TextView) row(mine, "剧情很有味道，推荐给喜欢修仙题材的朋友。")
                .findViewById(R.id.tv_comment_like)).getText()));
        // After one like the like view is disabled, so the count cannot rise twice.
        assertFalse("a liked comment is liked once", row(mine, "剧情很有味道，推荐给喜欢修仙题材的朋友。").findViewById(R.id.tv_comment_like).isEnabled());
    }
}
