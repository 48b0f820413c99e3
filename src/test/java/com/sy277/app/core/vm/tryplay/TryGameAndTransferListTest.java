/*
 * Exercises TryGameViewModel and TransferViewModel against a StubServer with no login: the
 * try-play list and detail, the transfer game list in pages and one transfer game's rewards. Every
 * call goes through Answer, whose await pumps the main looper until onAfter runs and then requires
 * a result, so failing cases are read from the state of the delivered result.
 */
package com.sy277.app.core.vm.tryplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sy277.app.BaseApp;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.transfer.TransferGameItemVo;
import com.sy277.app.core.data.model.transfer.TransferGameListVo;
import com.sy277.app.core.data.model.tryplay.TryGameInfoVo;
import com.sy277.app.core.data.model.tryplay.TryGameListVo;
import com.sy277.app.core.vm.transfer.TransferViewModel;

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
 * What the try-play list and detail and the transfer main screen load when they open, through their
 * view models, from the stand-in server's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class TryGameAndTransferListTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty(URL.SERVER_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(URL.SERVER_URL_PROPERTY);
    }

    /**
     * Records the onSuccess value and the onAfter flag; await polls every 10 ms for up to 10
     * seconds.
     */
    private static class Answer<T extends BaseVo> extends BaseCallback<T> {
        T result;
        boolean after;

        @Override
        public void onSuccess(T data) {
            result = data;
        }

        @Override
        public void onAfter() {
            after = true;
        }

        T await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10_000;
            while (!after && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("the call ended", after);
            assertNotNull(result);
            return result;
        }
    }

    @Test
    public void theTryGameListPutsOpenTrialsFirstAndTheDetailGroupsTheTasks() throws Exception {
        TryGameViewModel vm = new TryGameViewModel(RuntimeEnvironment.getApplication());
        Answer<TryGameListVo> list = new Answer<>();
        vm.loadTryGameList(1, list);
        TryGameListVo page = list.await();
        assertTrue(page.isStateOK());
        // Page 1 holds three trials, with the order checked at both ends: tid 1 with status 3
        // first and tid 3 with status 5 last.
        assertEquals(3, page.getData().size());
        assertEquals(1, page.getData().get(0).getTid());
        assertEquals(3, page.getData().get(0).getStatus());
        assertEquals(400, page.getData().get(0).getTotal());
        assertEquals(3, page.getData().get(2).getTid());
        assertEquals(5, page.getData().get(2).getStatus());

        Answer<TryGameInfoVo> detail = new Answer<>();
        vm.loadTryGameDetail(1, 1, detail);
        TryGameInfoVo.DataBean info = detail.await().getData();
        assertEquals("2030-12-31 23:59", info.getEndtime());
        TryGameInfoVo.TaskListVo tasks = info.getTask_list();
        assertEquals(103, tasks.getAttach().get(0).getTtid());
        // Two level tasks; their statuses below are the ones shown without a login.
        assertEquals(2, tasks.getLevel().size());
        // not logged in: nothing is reached; the level task whose stock is gone shows none left
        assertEquals(1, tasks.getLevel().get(0).getStatus());
        assertEquals(4, tasks.getLevel().get(1).getStatus());
        assertEquals(1, tasks.getPay().get(0).getTid());

        Answer<TryGameInfoVo> missing = new Answer<>();
        // Trial 99 is unknown, so the detail answers a failing state.
        vm.loadTryGameDetail(99, 1, missing);
        assertFalse(missing.await().isStateOK());
    }

    @Test
    public void theTransferGamesComeInPages() throws Exception {
        TransferViewModel vm = new TransferViewModel(RuntimeEnvironment.getApplication());
        Answer<TransferGameListVo> first = new Answer<>();
        // Page 1 at 2 per page holds game ids 1 and 3, so game 2 is not in the transfer list, in
        // line with the failure for game 2 below.
        vm.getTransferGameList(1, 2, first);
        TransferGameListVo page = first.await();
        assertTrue(page.isStateOK());
        assertEquals(2, page.getData().size());
        assertEquals(1, page.getData().get(0).getGameid());
        assertEquals(3, page.getData().get(1).getGameid());
        assertEquals(2, page.getData().get(1).getGame_type());
        // Icons come back absolute, under the server's base URL.
        assertTrue(page.getData().get(0).getGameicon().startsWith(server.baseUrl()));

        Answer<TransferGameListVo> last = new Answer<>();
        // Page 3 at 2 per page holds one game, so the list has five games in all: 2 + 2 + 1.
        vm.getTransferGameList(3, 2, last);
        assertEquals(1, last.await().getData().size());

        // a transfer game's rewards; not logged in, none can be applied for
        Answer<TransferGameItemVo> game = new Answer<>();
        vm.getTransferGameInfo(1, game);
        TransferGameItemVo.DataBean info = game.await().getData();
        assertEquals(1, info.getGameinfo().getGameid());
        assertEquals(2, info.getTransfer_reward().size());
        assertEquals(1, info.getTransfer_reward().get(1).getIndex());
        // The second reward's index is 1, and without a login the first reward's rewark_able is 0.
        assertEquals(0, info.getTransfer_reward().get(0).getRewark_able());

        Answer<TransferGameItemVo> notTransfer = new Answer<>();
        // Game 2 is not a transfer game, so its info answers a failing state.
        vm.getTransferGameInfo(2, notTransfer);
        assertFalse(notTransfer.await().isStateOK());
    }
}
