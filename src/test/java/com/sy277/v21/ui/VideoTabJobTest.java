package com.sy277.v21.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sy277.app.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Video tab as a logged-in user uses it: the stand-in's videos show, a like is kept by the server,
 * a video coupon is claimed, and the comments open in the bottom sheet.
 */
public class VideoTabJobTest extends ScreenTest {

    @Test
    public void likeClaimAndCommentsFromTheVideoTab() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_main_3)).setChecked(true);
        // The list exists only once the tab's page is shown, hence the null check.
        await("the videos show", () -> main.findViewById(R.id.rlv) != null
                && ((RecyclerView) main.findViewById(R.id.rlv)).getChildCount() > 0);
        RecyclerView list = main.findViewById(R.id.rlv);
        View page = list.getChildAt(0);
        TextView like = page.findViewById(R.id.tvActionLike);
        // Read as a number so the check after the click expects exactly one more.
        int likes = Integer.parseInt(like.getText().toString());

        like.performClick();
        // Row 0 is looked up again each time, since the list may rebind it.
        await("the like counts", () -> String.valueOf(likes + 1).contentEquals(
                ((TextView) list.getChildAt(0).findViewById(R.id.tvActionLike)).getText()));

        TextView claim = list.getChildAt(0).findViewById(R.id.tvC4);
        // The claim label is set one character per line.
        assertEquals("领\n取", claim.getText().toString());
        claim.performClick();
        await("the coupon is claimed", () -> "已\n领\n取".contentEquals(
                ((TextView) list.getChildAt(0).findViewById(R.id.tvC4)).getText()));

        list.getChildAt(0).findViewById(R.id.tvActionComment).performClick();
        // The sheet is given 1000 ms to open before it is checked.
        run(1000);
        assertNotNull("the comment sheet opens", ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
