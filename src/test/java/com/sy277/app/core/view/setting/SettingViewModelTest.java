/*
 * Runs the version check without any screen. Before each test a StubServer starts and its base URL
 * goes into a system property, which is cleared after the test. The test hands checkVersion a
 * callback that stores the delivered VersionVo and marks onAfter. It then pumps the main looper by
 * hand until onAfter fires or ten seconds pass, and checks the stored answer against the stub's
 * version data.
 */
package com.sy277.app.core.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sy277.app.BaseApp;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.model.version.VersionVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.pay.callback.BaseCallback;
import stubserver.StubServer;

/**
 * The settings screen's version check: the view model's repository asks the server for the
 * latest version, and the answer reaches the screen's callback as a VersionVo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class SettingViewModelTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // System properties are global to the JVM, which is why stopServer clears this one again.
        System.setProperty(URL.SERVER_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(URL.SERVER_URL_PROPERTY);
    }

    @Test
    public void checkVersionDeliversTheLatestVersion() throws Exception {
        // Single-element arrays let the anonymous callback write results out, since it can only
        // capture effectively final locals.
        VersionVo[] result = new VersionVo[1];
        boolean[] after = new boolean[1];
        new SettingViewModel(RuntimeEnvironment.getApplication()).checkVersion(new BaseCallback<VersionVo>() {
            @Override
            public void onSuccess(VersionVo data) {
                result[0] = data;
            }

            @Override
            public void onAfter() {
                after[0] = true;
            }
        });
        // idle() runs whatever is queued on the main looper, and the sleep gives other threads
        // time to work. The deadline makes a stuck call fail the assertion instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!after[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checking onAfter first means a timeout is reported as the call not ending, not as a null
        // result.
        assertTrue("the call ended", after[0]);
        assertNotNull(result[0]);
        assertTrue(result[0].isStateOK());
        assertEquals(40, result[0].getData().getVersion_code());
        assertEquals("4.0.0", result[0].getData().getVersion_name());
    }
}
