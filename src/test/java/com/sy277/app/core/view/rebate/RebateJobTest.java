package com.sy277.app.core.view.rebate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.view.FragmentHolderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.rebate.RebateHelpDialog;

/**
 * Rebates, as the game detail's rebate entry opens them: the request tab lists the user's rebate
 * games; a game's Apply takes the order number of a top-up, and the request shows in the records.
 * The help dialog opens the help page on the problem chosen.
 */
public class RebateJobTest extends ScreenTest {

    /** Opens the rebate page and the request screen of the user's first rebate game. */
    private static Activity openRequest(FragmentHolderActivity main) throws InterruptedException {
        // Waits for the named game, then taps the first Apply, so the request is for the first
        // game listed.
        await("the user's rebate games show", () -> findText(main.getWindow().getDecorView(), "三国策") != null);
        tapText(main, "Apply");
        return next(main);
    }

    @Test
    public void aRequestByOrderNumberShowsInTheRecords() throws Exception {
        login();
        FragmentHolderActivity main = open(new NewRebateMainFragment());
        Activity apply = openRequest(main);
        TextView status = apply.findViewById(R.id.tv_status);
        await("the game's last request shows", status::isShown);
        // Before a new request, the game's last one already shows its ended status.
        assertTrue(status.getText().toString().endsWith("已发放"));

        ((EditText) apply.findViewById(R.id.et_order_no)).setText("SY202612050002");
        apply.findViewById(R.id.tv_commit).performClick();
        // A request the server takes finishes the screen; a refused one leaves it open.
        await("the request is made", apply::isFinishing);

        main.findViewById(R.id.tab_2).performClick();
        View root = main.getWindow().getDecorView();
        await("the request shows in the records", () -> findText(root, "审核中") != null);
        // The records show the amount of the top-up whose order number was given.
        assertNotNull(findText(root, "328.00"));
    }

    @Test
    public void aMissingOrWrongOrderNumberMakesNoRequest() throws Exception {
        login();
        FragmentHolderActivity main = open(new NewRebateMainFragment());
        Activity apply = openRequest(main);
        // With the field empty the screen must stay open.
        apply.findViewById(R.id.tv_commit).performClick();
        run(1000);
        assertFalse(apply.isFinishing());
        // another user's or a made-up order is not found
        ((EditText) apply.findViewById(R.id.et_order_no)).setText("SY000");
        apply.findViewById(R.id.tv_commit).performClick();
        run(1000);
        assertFalse(apply.isFinishing());

        main.findViewById(R.id.tab_2).performClick();
        View root = main.getWindow().getDecorView();
        await("the records show", () -> findText(root, "已发放") != null);
        // Only the earlier ended request shows; neither refused try adds a pending one.
        assertNull(findText(root, "审核中"));
    }

    @Test
    public void theHelpDialogOpensTheChosenProblem() throws Exception {
        // No login is needed for the help dialog.
        FragmentHolderActivity main = open(new NewRebateMainFragment());
        new RebateHelpDialog().show(main);
        run(300);
        View problem = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "When does the rebate arrive?");
        ((View) problem.getParent()).performClick();
        run(500);
        View root = main.getWindow().getDecorView();
        // The help text is split on blank lines; choosing a problem shows only its part, not the
        // whole text.
        assertNotNull(findText(root, getApplication().getString(R.string.fanlichangjianwenti).split("\n\n")[1]));
        assertNull(findText(root, getApplication().getString(R.string.fanlichangjianwenti)));
    }
}
