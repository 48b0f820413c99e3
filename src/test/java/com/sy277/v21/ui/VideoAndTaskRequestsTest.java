/*
 * Calls GameViewModel's video list and video coupons and TaskViewModel's task banner against a
 * StubServer, checking the data each screen opens with. The first two go through Result, whose
 * await pumps the main looper until onAfter and then requires a result; the task banner uses a
 * BaseCallback and an inline wait loop.
 */
package com.sy277.v21.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sy277.app.BaseApp;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.community.task.TaskStatusVo;
import com.sy277.app.core.data.model.coupon.CouponListVo;
import com.sy277.app.core.inner.OnBaseCallback;
import com.sy277.app.core.vm.community.task.TaskViewModel;
import com.sy277.app.core.vm.game.GameViewModel;
import com.sy277.v21.data.VideoData;
import com.sy277.v21.data.VideoItemBean;

import java.util.List;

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
 * What the video tab and the task centre ask when they open: the video list page by page, the
 * video coupons, the task centre's state, through their view models and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class VideoAndTaskRequestsTest {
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
     * Stores the onSuccess value and the onAfter flag; await polls every 10 ms for up to 10
     * seconds.
     */
    private static class Result<T extends BaseVo> extends OnBaseCallback<T> {
        T data;
        boolean after;

        @Override public void onSuccess(T data) { this.data = data; }
        @Override public void onAfter() { after = true; }

        T await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10_000;
            while (!after && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("the call ended", after);
            assertNotNull(data);
            return data;
        }
    }

    @Test
    public void videoListIsPagedWithEachGamesVideoCouponsAndComments() throws Exception {
        GameViewModel vm = new GameViewModel(RuntimeEnvironment.getApplication());
        Result<VideoData> first = new Result<>();
        vm.getVideoList(1, first);
        List<VideoItemBean> list = first.await().getData().getList();
        // Page 1 holds four videos; page 2 below is OK but empty, so the list ends after one page.
        assertEquals(4, list.size());
        VideoItemBean item = list.get(0);
        assertEquals(Integer.valueOf(1), item.getGameid());
        assertEquals("龙城霸业", item.getGamename());
        // Video URLs are absolute, under the server's base URL.
        assertEquals(server.baseUrl() + "video/game-1.mp4", item.getVideo_url());
        assertEquals(Integer.valueOf(10265), item.getFavorite_count());
        // The first video's comment count matches its four listed comments; the third video has
        // none.
        assertEquals(4, item.getComment_list().size());
        assertEquals(Integer.valueOf(4), item.getComment_count());
        assertEquals("11", item.getCoupon_list().get(0).getCoupon_id());
        assertTrue(list.get(2).getComment_list().isEmpty());

        Result<VideoData> second = new Result<>();
        vm.getVideoList(2, second);
        assertTrue(second.await().isStateOK());
        assertTrue(second.data.getData().getList().isEmpty());
    }

    @Test
    public void videoCouponsTellWhichCanStillBeClaimed() throws Exception {
        Result<CouponListVo> coupons = new Result<>();
        // Coupons are read from coupon_list_mall.
        new GameViewModel(RuntimeEnvironment.getApplication()).getVideoCoupon(coupons);
        List<CouponListVo.DataBean> mall = coupons.await().getData().getCoupon_list_mall();
        assertEquals(2, mall.size());
        assertEquals("31", mall.get(0).getCoupon_id());
        // Coupon 31 has status 1 and coupon 32 has status 0.
        assertEquals(1, mall.get(0).getStatus());
        assertEquals("32", mall.get(1).getCoupon_id());
        assertEquals(0, mall.get(1).getStatus());
    }

    @Test
    public void taskCentreStateListsTheTryPlayGamesAndTheAd() throws Exception {
        final TaskStatusVo[] got = new TaskStatusVo[1];
        final boolean[] after = new boolean[1];
        new TaskViewModel(RuntimeEnvironment.getApplication()).getTaskBanner(new BaseCallback<TaskStatusVo>() {
            @Override public void onSuccess(TaskStatusVo data) { got[0] = data; }
            @Override public void onAfter() { after[0] = true; }
        });
        // Unlike Result.await, this loop does not assert that onAfter ran; a timeout shows up as a
        // null got[0] on the next read.
        long end = System.currentTimeMillis() + 10_000;
        while (!after[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        TaskStatusVo.DataBean d = got[0].getData();
        // The sign and newbie task statuses are both 0, and two trial games are listed.
        assertEquals(0, d.getSign_status());
        assertEquals(0, d.getNewbie_task_status());
        assertEquals(2, d.getTrial_count());
        assertEquals("仙缘问道", d.getTrial_list().get(0).getGamename());
        // The countdown only has to be positive.
        assertTrue(d.getTrial_list().get(0).getCount_down() > 0);
        // The ad picture path is absolute, under the server's base URL.
        assertEquals(server.baseUrl() + "img/task-ad.png", d.getCenter_illustration().getAd_pic());
    }
}
