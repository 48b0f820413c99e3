/*
 * Drives the login screen end to end, one fresh LoginActivity per test, against the account that
 * the other tests also use: user tester with password test1234 and phone 13800000000. Each step
 * types into fields, taps a button and then waits on a toast, a dialog or the shared UserInfoModel
 * singleton. Codes are read back with server.sentCode(phone), which stays null until a code has
 * been sent. Password results are confirmed apart from the screen through passwordWorks(user,
 * password).
 */
package com.sy277.app.core.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.AccountScreenTest;
import com.sy277.app.model.UserInfoModel;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The login screen's jobs: a password login, the saved accounts, signing up by phone, a new password. */
public class LoginJobsTest extends AccountScreenTest {

    /**
     * Every test starts here, and the first test calls it a second time to show that a newly built
     * screen brings back the saved account.
     */
    private static LoginActivity openLogin() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        run(300);
        return login;
    }

    @Test
    public void aPasswordLoginRefusesAnEmptyAndAWrongPasswordAndSavesTheAccount() throws Exception {
        LoginActivity login = openLogin();
        // Only the user name is filled in, so the password is empty when login is tapped.
        type(login, R.id.etUserName, "tester");
        tap(login, R.id.btnLogin);
        awaitToast(s(R.string.qingshuruzhengquedezhanghaomima));
        type(login, R.id.etPassword, "wrong-password");
        // The eye button switches the password field to a visible text type; the assertion expects
        // exactly the text class combined with the visible-password variation.
        tap(login, R.id.iBtnShow);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((TextView) login.findViewById(R.id.etPassword)).getInputType());
        tap(login, R.id.btnLogin);
        awaitToast("用户名或密码错误");
        // The refused login must leave the singleton logged out.
        assertFalse(UserInfoModel.getInstance().isLogined());

        type(login, R.id.etPassword, "test1234");
        tap(login, R.id.btnLogin);
        // Both conditions are needed: the user is logged in and the login screen has closed
        // itself.
        await("logged in", () -> UserInfoModel.getInstance().isLogined() && login.isFinishing());

        // The new screen arrives with tester already filled in and the history button visible,
        // which proves the account was saved.
        LoginActivity again = openLogin();
        assertEquals("tester", ((TextView) again.findViewById(R.id.etUserName)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_history_account).getVisibility());
        tap(again, R.id.btn_history_account);
        assertTrue(dialogShows("tester"));
    }

    @Test
    public void signingUpByPhoneNeedsTheAgreementAndTheCodeSent() throws Exception {
        LoginActivity login = openLogin();
        tap(login, R.id.tvRegister);
        // A chooser row may appear after tapping register, and the phone option is tapped only
        // when it shows, so the test runs with or without it.
        if (login.findViewById(R.id.rlAction).isShown()) tapText(login, s(R.string.shoujihaozhuce));
        type(login, R.id.etMobile, "13900001111");
        tap(login, R.id.btnVerification);
        await("a code is sent", () -> server.sentCode("13900001111") != null);
        type(login, R.id.etVerification, server.sentCode("13900001111"));
        type(login, R.id.etMobilePassword, "pass1234");
        tap(login, R.id.btnRegister);
        // The agreement box is still unticked, so the first register attempt ends in this toast.
        awaitToast(s(R.string.qingyuedubingtongyiyonghuxieyiyuyinsizhengce));

        tap(login, R.id.cbUserPrivacy);
        tap(login, R.id.btnRegister);
        // A phone sign-up takes the phone number as its user name.
        await("signed up and logged in", () -> "13900001111".equals(UserInfoModel.getInstance().getUserName()));
        assertTrue(login.isFinishing());
    }

    @Test
    public void signingUpByUserNameNeedsTheSamePasswordTwice() throws Exception {
        LoginActivity login = openLogin();
        tap(login, R.id.tvRegister);
        type(login, R.id.etUserName, "player@example.com");
        type(login, R.id.etPassword, "pass1234");
        // The two passwords differ by one trailing digit, so the first attempt is refused.
        type(login, R.id.etPassword1, "pass12345");
        tap(login, R.id.cbUserPrivacy);
        tap(login, R.id.btnRegister);
        awaitToast(s(R.string.liangcimimabuyizhi));

        type(login, R.id.etPassword1, "pass1234");
        tap(login, R.id.btnRegister);
        await("signed up and logged in", () -> "player@example.com".equals(UserInfoModel.getInstance().getUserName()));
        assertTrue(login.isFinishing());
        assertTrue(passwordWorks("player@example.com", "pass1234"));
    }

    @Test
    public void aForgottenPasswordIsSetWithTheCodeSent() throws Exception {
        LoginActivity login = openLogin();
        tap(login, R.id.tvForget);
        type(login, R.id.etMobile, "13800000000");
        tap(login, R.id.btnVerification);
        await("a code is sent", () -> server.sentCode("13800000000") != null);
        type(login, R.id.etPassword, "newpass1");
        // Appending a digit makes the typed code one character longer than the one sent, so it can
        // never match.
        type(login, R.id.etVerification, server.sentCode("13800000000") + "9");
        tap(login, R.id.btnSure);
        awaitToast("验证码错误");

        type(login, R.id.etVerification, server.sentCode("13800000000"));
        tap(login, R.id.btnSure);
        awaitToast(s(R.string.xiugaimimachenggongqingchongxindenglu));
        // Once the change succeeds, the old password fails and the new one works.
        assertFalse(passwordWorks("tester", "test1234"));
        assertTrue(passwordWorks("tester", "newpass1"));
    }
}
