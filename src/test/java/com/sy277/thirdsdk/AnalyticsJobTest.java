/*
 * Reads Robolectric's captured log to see when the analytics start and which events they receive.
 * One test agrees to the privacy dialog on the splash; the other taps buttons on
 * TestThirdSDKActivity.
 */
package com.sy277.thirdsdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.sy277.app.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.view.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The analytics: they start only once a new user agrees to the privacy policy on the splash, and the
 * test screen sends each event to them.
 */
public class AnalyticsJobTest extends ScreenTest {

    /**
     * True when any INFO entry under the tag begins with start.
     */
    private static boolean logged(String tag, String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.type == Log.INFO && item.msg.startsWith(start)) return true;
        }
        return false;
    }

    @Test
    public void analyticsStartAfterThePrivacyAgreement() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is initialised before the agreement.
        assertFalse(logged("UMConfigure", "init "));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The box is checked before the yes button is pressed.
        dialog.findViewById(R.id.cb).performClick();
        dialog.findViewById(R.id.btnYes).performClick();
        assertTrue("the analytics start", logged("UMConfigure", "init "));
        assertTrue("the device id lookup starts", logged("DeviceIdentifier", "registered"));
    }

    @Test
    public void theTestScreenSendsEachEvent() throws Exception {
        Activity screen = Robolectric.buildActivity(TestThirdSDKActivity.class).setup().get();
        tapText(screen, "Pay 1");
        tapText(screen, "Level up");
        // Each tap shows as one event line; the pay event carries its amount map.
        assertTrue(logged("MobclickAgent", "event e_pay {amount=1}"));
        assertTrue(logged("MobclickAgent", "event role_level_up"));
    }
}
