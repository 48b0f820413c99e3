package com.sy277.app.core.view.transfer;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.view.FragmentHolderActivity;

import org.junit.Test;

/**
 * Game transfer, as the jump action "transfer" opens it: a game's reward applied for with the
 * user's transfer points counts in the game's transfers and shows in the records; one the points no
 * longer cover is not applied for.
 */
public class TransferJobTest extends ScreenTest {

    @Test
    public void anAppliedRewardCountsAndShowsInTheRecords() throws Exception {
        login();
        // The screen is opened directly rather than through the jump action.
        FragmentHolderActivity screen = open(new TransferMainFragment());
        View root = screen.getWindow().getDecorView();
        await("the transfer games show", () -> findText(root, "龙城霸业") != null);
        tapText(screen, "龙城霸业");
        await("the game's rewards show", () -> screen.findViewById(R.id.tv_transfer_count) != null);
        TextView count = screen.findViewById(R.id.tv_transfer_count);
        // The count starts at zero, so the numbers after each application are exact.
        await("no transfers yet", () -> "0".contentEquals(count.getText()));

        // 250 points: the 100-point reward twice, then the points do not cover it
        tapText(screen, "Apply");
        await("the first application counts", () -> "1".contentEquals(count.getText()));
        tapText(screen, "Apply");
        await("the second application counts", () -> "2".contentEquals(count.getText()));
        tapText(screen, "Apply");
        // The extra second gives a third application time to show before the count is checked.
        run(1000);
        assertEquals("the third is not applied for", "2", count.getText().toString());

        screen.findViewById(R.id.ll_my_transfers).performClick();
        // Each application shows in the records as a deduction of 100.
        await("the applications show in the records", () -> findText(root, "-100") != null);
    }
}
