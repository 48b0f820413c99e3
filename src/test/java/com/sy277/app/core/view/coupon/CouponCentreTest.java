package com.sy277.app.core.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.AppJumpAction;
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.sy277.app.core.view.user.welfare.MyCouponsListFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The coupon centre, its claims, the Plus coupons and the pages the jump actions open. */
@Config(qualifiers = "h1280dp")
public class CouponCentreTest extends ScreenTest {

    /** Taps the claim button of the list row showing these words. */
    private static void claim(Activity activity, String coupon) throws InterruptedException {
        // Climbs from the text view to the ancestor whose parent is the RecyclerView, which is the
        // whole row. That way btnCouponGet is looked up in this row only and never in another
        // coupon's row. If the text is not found, this ends in a NullPointerException.
        View row = findText(activity.getWindow().getDecorView(), coupon);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.btnCouponGet).performClick();
        // Gives the claim request time to reach the server and its answer time to be applied
        // before the caller checks the screen.
        run(300);
    }

    @Test
    public void aClaimedCouponShowsClaimedAndAmongTheUsersCoupons() throws Exception {
        login();
        Activity centre = open(CouponFragment.newInstance(false));
        await("the coupons show", () -> findText(centre.getWindow().getDecorView(), "龙城霸业满减券") != null);
        assertTrue("the coupons for points come first", findText(centre.getWindow().getDecorView(), "积分通用券") != null);
        claim(centre, "龙城霸业满减券");
        await("it shows as claimed", () -> findText(centre.getWindow().getDecorView(), "My coupons") != null);

        Activity mine = open(new MyCouponsListFragment());
        await("the coupon is among the user's", () -> findText(mine.getWindow().getDecorView(), "龙城霸业满减券") != null);
    }

    @Test
    public void aPlusMemberClaimsThePlusCoupon() throws Exception {
        login();
        Activity plus = open(new PlusCouponListFragment());
        await("the Plus coupons show", () -> findText(plus.getWindow().getDecorView(), "Plus周周领") != null);
        claim(plus, "Plus周周领");
        await("it shows as claimed", () -> findText(plus.getWindow().getDecorView(), "Claimed") != null);
    }

    @Test
    public void aPullToRefreshThatTheServerDoesNotAnswerStopsSpinning() throws Exception {
        login();
        Activity plus = open(new PlusCouponListFragment());
        await("the Plus coupons show", () -> findText(plus.getWindow().getDecorView(), "Plus周周领") != null);
        XRecyclerView list = plus.findViewById(R.id.base_list_recycler);
        // With the server gone the refresh request fails, and the spinner must still stop in that
        // case.
        server.stop();
        list.refresh();
        await("the refresh ends", () -> !list.isRefreshing());
        assertTrue("the old coupons stay", findText(plus.getWindow().getDecorView(), "Plus周周领") != null);
    }

    @Test
    public void theJumpActionsOpenTheStrategyPageAndTheUsersCoupons() throws Exception {
        login();
        Activity centre = open(CouponFragment.newInstance(false));
        centre.findViewById(R.id.tvTab2).performClick();
        run(300);
        // The second tab's marker shows once that tab is tapped.
        assertTrue(centre.findViewById(R.id.vTab2).isShown());

        new AppJumpAction(centre).jumpAction(new AppBaseJumpInfoBean("gonglv", null));
        Activity page = next(centre);
        assertTrue(findText(page.getWindow().getDecorView(), "Rebate guide") != null);

        new AppJumpAction(centre).jumpAction(new AppBaseJumpInfoBean("coupon_record", null));
        // The fragment class to host travels in the FRAGMENTCLASS extra, so comparing it shows
        // which page the coupon_record jump opens.
        assertEquals(MyCouponsListFragment.class, shadowOf(centre).getNextStartedActivity().getSerializableExtra("FRAGMENTCLASS"));
    }
}
