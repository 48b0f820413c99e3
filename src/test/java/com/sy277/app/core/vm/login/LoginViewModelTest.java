/*
 * Checks LoginViewModel against a StubServer: loginByPassword hands the server's answer to a
 * callback, and only a separate onLoginSuccess call stores the account in UserInfoModel. The wrong
 * password is tried first, so the test shows it leaves the user logged out before the right one
 * logs in.
 */
package com.sy277.app.core.vm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sy277.app.BaseApp;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.model.user.UserInfoVo;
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
 * The login job as the login screen runs it: the password is checked by the server, a right one
 * makes the user logged in with the profile the server gives, a wrong one answers a failure and
 * leaves the user logged out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class LoginViewModelTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty(URL.SERVER_URL_PROPERTY, server.baseUrl());
        // Logs out first because UserInfoModel is a shared singleton and the isLogined check below
        // needs a clean start.
        UserInfoModel.getInstance().logout();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(URL.SERVER_URL_PROPERTY);
    }

    /**
     * Polls every 10 ms for up to 10 seconds, idling the main looper so posted callbacks run, then
     * fails if done never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static UserInfoVo login(LoginViewModel vm, String username, String password) throws InterruptedException {
        // One-element arrays let the anonymous callback write values that the enclosing method
        // reads after the wait.
        UserInfoVo[] result = new UserInfoVo[1];
        boolean[] after = new boolean[1];
        vm.loginByPassword(username, password, new BaseCallback<UserInfoVo>() {
            @Override
            public void onSuccess(UserInfoVo data) {
                result[0] = data;
            }

            @Override
            public void onAfter() {
                after[0] = true;
            }
        });
        // Returns whatever onSuccess stored, which stays null if the call ended without it.
        await(() -> after[0]);
        return result[0];
    }

    @Test
    public void theRightPasswordLogsInAndAWrongOneFails() throws Exception {
        LoginViewModel vm = new LoginViewModel(RuntimeEnvironment.getApplication());

        UserInfoVo wrong = login(vm, "tester", "wrong-password");
        assertFalse(wrong.isStateOK());
        assertEquals("用户名或密码错误", wrong.getMsg());
        // A failure still arrives through onSuccess, as a message and no data.
        assertNull(wrong.getData());
        assertFalse(UserInfoModel.getInstance().isLogined());

        UserInfoVo right = login(vm, "tester", "test1234");
        assertTrue(right.isStateOK());
        // The login is stored only by this call; the test then waits until isLogined turns true.
        vm.onLoginSuccess(right.getLoginAccount(), right.getData());
        await(() -> UserInfoModel.getInstance().isLogined());
        assertEquals("tester", UserInfoModel.getInstance().getUserName());
        // The stored token must equal the one in the server's profile, and the last logged account
        // is the typed user name.
        assertEquals(right.getData().getToken(), UserInfoModel.getInstance().getUserInfo().getToken());
        assertEquals("tester", UserInfoModel.getInstance().getLastLoggedAccount());
    }
}
