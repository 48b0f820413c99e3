package com.sy277.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.sy277.app.AppBuildConfig;
import com.sy277.app.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.view.main.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The other splash (nothing in the app extends it): in audit mode it asks the channel api, the
 * setting app.channel.url, whether its channel runs normally; a restricted channel opens the store
 * version of the main screen.
 */
public class BaseSplashJobTest extends ScreenTest {

    /** The plainest splash of an audited flavour. */
    public static class AuditSplash extends BaseSplashActivity {
        /**
         * Only what the base splash asks for. There is no splash image and no countdown text id.
         */
        @Override public boolean getAudit() { return true; }
        @Override public int getImageResId() { return R.mipmap.privacy01; }
        @Override public ImageView getSplashImage() { return null; }
        @Override public int getCountDownTextId() { return 0; }
        @Override public View getFlSplash() { return new View(this); }
    }

    @Test
    public void aRestrictedChannelOpensTheStoreVersion() throws Exception {
        System.setProperty("app.channel.url", server.baseUrl() + "api/channel/api.php?api=read");
        // Stored ahead of time, so the run does not wait on the dialog this key names.
        MMKV.defaultMMKV().encode("DIALOG_USER_PRIVACY_POLICY", true);
        AppBuildConfig.INSTANCE.setCHANNEL_ID("ea0000009");
        AuditSplash splash = Robolectric.buildActivity(AuditSplash.class).setup().get();
        // peek leaves the intent queued, so the class check below can still take it.
        await("the store version opens", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(MMKV.defaultMMKV().decodeBool("IS_STORE_APP", false));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        System.clearProperty("app.channel.url");
        AppBuildConfig.INSTANCE.setCHANNEL_ID("ea0000001");
    }
}
