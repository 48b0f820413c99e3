/*
 * Logs in through LoginViewModel against a StubServer, then calls
 * UserViewModel.getCurrencyListData for type 1 and type 2 and checks each list's records and their
 * order. The login is stored with onLoginSuccess and confirmed through isLogined before any record
 * is asked for, since the expected records belong to the logged-in account.
 */
package com.sy277.app.core.vm.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sy277.app.BaseApp;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.model.user.CurrencyListVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.inner.OnBaseCallback;
import com.sy277.app.core.vm.login.LoginViewModel;
import com.sy277.app.model.UserInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.pay.callback.BaseCallback;
import stubserver.StubServer;

/**
 * The coin-record tabs' request as CurrencyListFragment makes it: after a login, type 1 gives
 * the user's income and type 2 the spending, newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class CurrencyListTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty(URL.SERVER_URL_PROPERTY, server.baseUrl());
        // Logs out first so the login below starts from a known state in the shared UserInfoModel.
        UserInfoModel.getInstance().logout();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(URL.SERVER_URL_PROPERTY);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Fetches one record type and returns its data list once the call has ended with an OK state.
     */
    private static List<CurrencyListVo.DataBean> records(UserViewModel vm, int type) throws InterruptedException {
        CurrencyListVo[] result = new CurrencyListVo[1];
        boolean[] after = new boolean[1];
        // This uses OnBaseCallback, unlike the BaseCallback the login uses; both report through
        // onSuccess and onAfter.
        vm.getCurrencyListData(type, new OnBaseCallback<CurrencyListVo>() {
            @Override
            public void onSuccess(CurrencyListVo data) {
                result[0] = data;
            }

            @Override
            public void onAfter() {
                after[0] = true;
            }
        });
        await(() -> after[0]);
        // Requiring an OK state makes a failed call stop the test here rather than at a size
        // check.
        assertTrue(result[0].isStateOK());
        return result[0].getData();
    }

    @Test
    public void eachTypeListsItsOwnRecordsNewestFirst() throws Exception {
        LoginViewModel login = new LoginViewModel(RuntimeEnvironment.getApplication());
        UserInfoVo[] user = new UserInfoVo[1];
        // This callback has no onAfter, so the wait below is for the user to be delivered, not for
        // the call to end.
        login.loginByPassword("tester", "test1234", new BaseCallback<UserInfoVo>() {
            @Override
            public void onSuccess(UserInfoVo data) {
                user[0] = data;
            }
        });
        await(() -> user[0] != null);
        login.onLoginSuccess(user[0].getLoginAccount(), user[0].getData());
        await(() -> UserInfoModel.getInstance().isLogined());

        UserViewModel vm = new UserViewModel(RuntimeEnvironment.getApplication());
        List<CurrencyListVo.DataBean> income = records(vm, 1);
        assertEquals(2, income.size());
        // Income holds 5 and then 100, both positive.
        assertEquals(5.0f, income.get(0).getJiapingtaibi(), 0f);
        assertEquals(100.0f, income.get(1).getJiapingtaibi(), 0f);

        List<CurrencyListVo.DataBean> spending = records(vm, 2);
        assertEquals(2, spending.size());
        // Spending amounts are negative; the first is -25.
        assertEquals(-25.0f, spending.get(0).getJiapingtaibi(), 0f);
        assertEquals("月卡会员 30 天", spending.get(0).getContent());
        // Newest first is checked by logtime falling from the first record to the second.
        assertTrue(spending.get(0).getLogtime() > spending.get(1).getLogtime());
    }
}
