/*
 * Drives GameViewModel and CommunityViewModel against a StubServer started for each test, checking
 * the comment calls end to end: the game list, likes, replies, new reviews, the paged comment
 * detail and a user's card and comments. Each test builds its view model on the Robolectric
 * application, hands it an Answer callback and blocks in Answer.await, which pumps the main looper
 * until onAfter fires. Setup points the app at the server through the URL system property and logs
 * out, so every test starts anonymous. Teardown logs out again before stopping the server. Tests
 * that need an account call login first, because anonymous writes are expected to answer no_login.
 */
package com.sy277.app.core.vm.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sy277.app.BaseApp;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.community.CommunityUserVo;
import com.sy277.app.core.data.model.community.comment.CommentInfoVo;
import com.sy277.app.core.data.model.community.comment.CommentListVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.vm.community.CommunityViewModel;
import com.sy277.app.core.vm.login.LoginViewModel;
import com.sy277.app.model.UserInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import app.pay.callback.BaseCallback;
import stubserver.StubServer;

/**
 * The comment sheet's and the comment screens' calls: a game's comments, a like and a reply that
 * the next list shows, a written comment, a comment with its replies, a user's card and comments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class CommentFlowTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // The server's base URL goes into the system property before any view model sends a
        // request, so the calls in the test reach this server; teardown clears it after stopping
        // the server.
        System.setProperty(URL.SERVER_URL_PROPERTY, server.baseUrl());
        // UserInfoModel is a shared singleton, so a login left from an earlier test would
        // otherwise carry over into this one.
        UserInfoModel.getInstance().logout();
    }

    @After
    public void stopServer() {
        UserInfoModel.getInstance().logout();
        server.stop();
        System.clearProperty(URL.SERVER_URL_PROPERTY);
    }

    /**
     * Polls done every 10 ms for at most 10 seconds, idling the paused main looper between checks
     * so callbacks posted to it get to run; the final assert fails the test if the deadline passed
     * first.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Records the onSuccess value and whether onAfter ran; onAfter is the end signal, so a call
     * that ends without onSuccess leaves result null.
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

        /**
         * Waits for onAfter and then requires a result, so even the failing cases here need the
         * server to answer with a body that reaches onSuccess, and they are judged by its state.
         */
        T await() throws InterruptedException {
            CommentFlowTest.await(() -> after);
            assertNotNull(result);
            return result;
        }
    }

    /**
     * Logs in as the stub's test account the way the login screen does: loginByPassword only
     * fetches the profile, and onLoginSuccess stores it; the test goes on only once the model
     * reports the login.
     */
    private static void login() throws InterruptedException {
        LoginViewModel vm = new LoginViewModel(RuntimeEnvironment.getApplication());
        Answer<UserInfoVo> answer = new Answer<>();
        vm.loginByPassword("tester", "test1234", answer);
        UserInfoVo user = answer.await();
        vm.onLoginSuccess(user.getLoginAccount(), user.getData());
        await(() -> UserInfoModel.getInstance().isLogined());
    }

    /**
     * Fetches page 1 with 20 per page for one game and requires an OK state, so callers read the
     * data directly.
     */
    private static CommentListVo list(GameViewModel vm, int gameid) throws InterruptedException {
        Answer<CommentListVo> answer = new Answer<>();
        vm.getCommentListData(gameid, 1, 20, answer);
        CommentListVo list = answer.await();
        assertTrue(list.isStateOK());
        return list;
    }

    @Test
    public void aLikeAndAReplyShowInTheNextList() throws Exception {
        GameViewModel vm = new GameViewModel(RuntimeEnvironment.getApplication());
        // Game 1's seeded first comment: cid 1, one like that is not this user's, and two replies.
        CommentInfoVo.DataBean first = list(vm, 1).getData().get(0);
        assertEquals(1, first.getCid());
        assertEquals(1, first.getLike_count());
        assertEquals(0, first.getMe_like());
        assertEquals(2, first.getReply_list().size());
        assertEquals("北冥有鱼", first.getReply_list().get(1).getTo_community_info().getUser_nickname());
        // Picture paths are expected as absolute URLs under the server's base URL.
        assertTrue(first.getPics().get(0).getPic_path().startsWith(server.baseUrl()));

        Answer<BaseVo> anonymous = new Answer<>();
        // A like before login must come back as the no_login state, not as a missing result, since
        // Answer.await requires one.
        vm.setCommentLike(1, anonymous);
        assertEquals("no_login", anonymous.await().getState());

        login();
        Answer<BaseVo> like = new Answer<>();
        vm.setCommentLike(1, like);
        assertTrue(like.await().isStateOK());
        Answer<BaseVo> again = new Answer<>();
        // A second like of the same comment by the same user is refused, so likes do not stack.
        vm.setCommentLike(1, again);
        assertFalse(again.await().isStateOK());

        Answer<BaseVo> empty = new Answer<>();
        // A blank reply, a single space, is refused.
        vm.setCommentReply(2, " ", "", empty);
        assertFalse(empty.await().isStateOK());
        Answer<BaseVo> reply = new Answer<>();
        vm.setCommentReply(2, "新手引导可以跳过", "", reply);
        assertTrue(reply.await().isStateOK());

        // Re-reading the list shows both writes: the like raised comment 1's count from 1 to 2 and
        // set me_like to 1, and comment 2 now has the one new reply, under the logged-in account's
        // nickname.
        CommentListVo after = list(vm, 1);
        assertEquals(2, after.getData().get(0).getLike_count());
        assertEquals(1, after.getData().get(0).getMe_like());
        CommentInfoVo.DataBean second = after.getData().get(1);
        assertEquals(1, second.getReply_count());
        assertEquals("新手引导可以跳过", second.getReply_list().get(0).getContent());
        assertEquals("测试玩家", second.getReply_list().get(0).getCommunity_info().getUser_nickname());
    }

    @Test
    public void aWrittenCommentComesFirst() throws Exception {
        GameViewModel vm = new GameViewModel(RuntimeEnvironment.getApplication());
        Answer<BaseVo> anonymous = new Answer<>();
        // Reviews need a login too.
        vm.submitGameReview(2, "好玩", "", anonymous);
        assertEquals("no_login", anonymous.await().getState());

        login();
        Answer<BaseVo> written = new Answer<>();
        vm.submitGameReview(2, "每天上线领体力，很良心", "", written);
        assertTrue(written.await().isStateOK());
        CommentListVo list = list(vm, 2);
        // Game 2 had one comment before; the new one makes two, is listed first and has no
        // replies.
        assertEquals(2, list.getData().size());
        assertEquals("每天上线领体力，很良心", list.getData().get(0).getContent());
        assertEquals(0, list.getData().get(0).getReply_count());

        Answer<BaseVo> noGame = new Answer<>();
        // Game 99 is not among the stub's games, so the review is refused.
        vm.submitGameReview(99, "好玩", "", noGame);
        assertFalse(noGame.await().isStateOK());
    }

    @Test
    public void theDetailPagesTheRepliesAndAnswersAReply() throws Exception {
        GameViewModel vm = new GameViewModel(RuntimeEnvironment.getApplication());
        login();
        Answer<BaseVo> reply = new Answer<>();
        // A reply on comment 1 with "1" as the last argument; the detail below shows this reply
        // carrying touid 20002.
        vm.setCommentReply(1, "算我一个", "1", reply);
        assertTrue(reply.await().isStateOK());
        Answer<BaseVo> likeReply = new Answer<>();
        vm.likeReply(1, likeReply);
        assertTrue(likeReply.await().isStateOK());

        Answer<CommentInfoVo> page2 = new Answer<>();
        // Page 2 at 2 per page: comment 1 had two replies and the new one makes three, so page 2
        // holds only the third, the reply written above.
        vm.getCommentDetail(1, 2, 2, page2);
        CommentInfoVo.DataBean detail = page2.await().getData();
        assertEquals(3, detail.getReply_count());
        assertEquals(1, detail.getReply_list().size());
        CommentInfoVo.ReplyInfoVo mine = detail.getReply_list().get(0);
        assertEquals("算我一个", mine.getContent());
        assertEquals(20002, mine.getTouid());

        Answer<CommentInfoVo> page1 = new Answer<>();
        vm.getCommentDetail(1, 1, 2, page1);
        // Page 1's first reply is the one liked above, so it shows count 1 and me_like 1.
        CommentInfoVo.ReplyInfoVo firstReply = page1.await().getData().getReply_list().get(0);
        assertEquals(1, firstReply.getLike_count());
        assertEquals(1, firstReply.getMe_like());

        Answer<CommentInfoVo> missing = new Answer<>();
        // The detail of an unknown comment answers a failing state.
        vm.getCommentDetail(99, 1, 12, missing);
        assertFalse(missing.await().isStateOK());
    }

    @Test
    public void aUsersCardAndComments() throws Exception {
        CommunityViewModel vm = new CommunityViewModel(RuntimeEnvironment.getApplication());
        Answer<CommunityUserVo> card = new Answer<>();
        // Runs anonymous, since setup logged out: the card needs no login.
        vm.getCommunityUserInfo(20002, card);
        CommunityUserVo user = card.await();
        assertEquals("北冥有鱼", user.getData().getUser_nickname());
        assertEquals(5, user.getData().getUser_level());

        Answer<CommentListVo> comments = new Answer<>();
        // User 10001 has one comment, cid 3.
        vm.getUserCommentList(10001, 1, 12, comments);
        CommentListVo list = comments.await();
        assertEquals(1, list.getData().size());
        assertEquals(3, list.getData().get(0).getCid());

        Answer<CommunityUserVo> unknown = new Answer<>();
        // An unknown user id answers a failing state with no data.
        vm.getCommunityUserInfo(1, unknown);
        assertFalse(unknown.await().isStateOK());
        assertNull(unknown.result.getData());
    }
}
