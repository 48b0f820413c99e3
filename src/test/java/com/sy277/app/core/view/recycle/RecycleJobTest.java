/*
 * One flow covers sub-account recycling. The test logs in, taps the account 小号1 and confirms, then
 * waits for it to leave the list. On the records page it expects a +16 entry and a count of 2,
 * buys the account back and sees the count drop to 1. Going back to the list shows the account
 * again.
 */
package com.sy277.app.core.view.recycle;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.view.FragmentHolderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Recycling sub-accounts: a recycled account leaves the list for the records, and bought back it
 * is in the list again.
 */
public class RecycleJobTest extends ScreenTest {

    /**
     * Recycling and buying back both ask for confirmation, so this clicks the confirm button of
     * whichever dialog opened last.
     */
    private static void confirm() throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        run(300);
    }

    @Test
    public void aRecycledAccountGoesToTheRecordsAndComesBackWhenBoughtBack() throws Exception {
        login();
        FragmentHolderActivity screen = open(new XhRecycleMainFragment());
        View root = screen.getWindow().getDecorView();
        await("the accounts show", () -> findText(root, "小号1") != null);
        tapText(screen, "小号1");
        confirm();
        await("the account leaves the list", () -> findText(root, "小号1") == null);

        tapText(screen, "Recycle records");
        await("the record shows", () -> findText(root, "+16") != null);
        TextView count = screen.findViewById(R.id.xh_recycled_count);
        assertEquals("2", count.getText().toString());
        tapText(screen, "Buy back");
        confirm();
        // getText returns a CharSequence, so contentEquals compares it without converting it to a
        // String.
        await("the account is bought back", () -> "1".contentEquals(count.getText()));

        // Going back leaves the records and returns to the account list.
        screen.onBackPressed();
        await("the account is in the list again", () -> findText(root, "小号1") != null);
    }
}
