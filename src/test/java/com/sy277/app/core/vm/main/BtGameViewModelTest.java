/*
 * Calls BtGameViewModel.requestGameTags once against a StubServer and checks that the recommend
 * index answer parses into each section the home feed reads: the slider, content blocks 32, 33, 34
 * and 48, and the table plaque. The callback writes into one-element arrays, and an inline loop
 * waits for onAfter.
 */
package com.sy277.app.core.vm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sy277.app.BaseApp;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.model.RecommendDataVo;
import com.sy277.app.core.data.model.RecommendIndexVo;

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
 * The home feed's recommend page: the view model asks the server for index_page_recommend_v3
 * and the answer reaches the page as the sections it draws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BtGameViewModelTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // The base URL is set before the view model is built, so its request goes to this server.
        System.setProperty(URL.SERVER_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(URL.SERVER_URL_PROPERTY);
    }

    @Test
    public void recommendIndexDeliversTheSectionsOfTheHomeFeed() throws Exception {
        RecommendIndexVo[] result = new RecommendIndexVo[1];
        boolean[] after = new boolean[1];
        new BtGameViewModel(RuntimeEnvironment.getApplication()).requestGameTags(new BaseCallback<RecommendIndexVo>() {
            @Override
            public void onSuccess(RecommendIndexVo data) {
                result[0] = data;
            }

            @Override
            public void onAfter() {
                after[0] = true;
            }
        });
        // Waits up to 10 seconds for onAfter, idling the main looper every 10 ms so the callback
        // can run.
        long end = System.currentTimeMillis() + 10_000;
        while (!after[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the call ended", after[0]);
        assertNotNull(result[0]);
        assertTrue(result[0].isStateOK());
        RecommendDataVo data = result[0].getData();
        // The counts and names come from the stub's seeded recommend data.
        assertEquals(4, data.getSlider_list().size());
        assertEquals("龙城霸业", data.getContent_32().get(0).getGamename());
        assertFalse(data.getContent_33().isEmpty());
        assertFalse(data.getContent_34().getGame_items().isEmpty());
        assertEquals("角色扮演", data.getContent_48().getTitle());
        // role_id is an Integer, so it is compared boxed.
        assertEquals(Integer.valueOf(1), data.getContent_48().getRole_id());
        assertEquals("1", data.getTable_plaque().getTable_plaque_1().getTp_type());
    }
}
