/*
 * Checks invites and sharing for the logged-in user and one share dialog. The invite page's share
 * starts a chooser whose wrapped send intent carries the user's link ending in invite code
 * YQ10001. The share page shows a count of 2 invited friends and a reward line ending in 1. A
 * share_web_page jump, run without login, opens a dialog whose copy button puts the title, text
 * and link on the clipboard.
 */
package com.sy277.app.core.view.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.AppJumpAction;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.me.ShareFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Invites and sharing: the invite page shares the user's link with its invite code; the share page
 * shows the friends invited and those who paid; a server-driven share page's dialog copies its link.
 */
public class InviteJobTest extends ScreenTest {

    @Test
    public void theInvitePageSharesTheUsersLink() throws Exception {
        login();
        FragmentHolderActivity screen = open(new InviteFriendFragment());
        run(500);
        screen.findViewById(R.id.tvShare).performClick();
        // The share starts a chooser; the actual send intent is the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.baseUrl() + "invite?code=YQ10001"));
    }

    @Test
    public void theSharePageShowsTheInvitedFriends() throws Exception {
        login();
        FragmentHolderActivity screen = open(new ShareFragment());
        TextView count = screen.findViewById(R.id.tvShareNum);
        // The count of invited friends is 2, and the paid count at the end of tvReward2 is 1.
        await("the user's invited friends show", () -> "2".contentEquals(count.getText()));
        assertTrue(((TextView) screen.findViewById(R.id.tvReward2)).getText().toString().endsWith("1"));
    }

    @Test
    public void aSharePageJumpCopiesItsLink() throws Exception {
        FragmentHolderActivity screen = open(new ShareFragment());
        // share_image is empty, so the copy button works without an image.
        new AppJumpAction(screen).jumpAction("{\"page_type\":\"share_web_page\",\"param\":{\"share_title\":\"新春活动\","
                + "\"share_text\":\"一起来玩\",\"share_target_url\":\"https://example.com/act\",\"share_image\":\"\"}}");
        run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNotNull(clipboard.getPrimaryClip());
        // The copied text is the title, the text and the link, one per line.
        assertEquals("新春活动\n一起来玩\nhttps://example.com/act", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
