/*
 * Tests the account's own screens. Some are reached the way a user would, through the Me tab of a
 * freshly built MainActivity; others are opened directly as fragments. A few calls go to view
 * models with no screen at all. The tests depend on the account tester with password test1234 and
 * phone 13800000000, read codes back with server.sentCode, and check results through the
 * UserInfoModel singleton, toasts, dialogs and passwordWorks. Two recursive helpers search a view
 * tree, one for the first EditText and one for every list with the base list id.
 */
package com.sy277.app.core.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.AccountScreenTest;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.view.login.LoginActivity;
import com.sy277.app.core.view.main.MainActivity;
import com.sy277.app.core.view.setting.SettingManagerFragment;
import com.sy277.app.core.vm.user.BindPhoneViewModel;
import com.sy277.app.core.vm.user.UserViewModel;
import com.sy277.app.model.UserInfoModel;
import com.sy277.v22.ui.DestroyUserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.pay.callback.BaseCallback;

/**
 * The account's own screens, each as the program reaches it: the real-name check and the notices
 * from the Me tab, the password change, the phone binding, the profile and home page, the settings
 * and the closing of the account.
 */
public class AccountJobsTest extends AccountScreenTest {

    /**
     * Returns the main activity with the Me tab selected, so tests can tap its entries next.
     */
    private static MainActivity meTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(500);
        tapText(main, "Me");
        return main;
    }

    @Test
    public void theRealNameCheckRefusesAWrongIdNumberAndRewardsTheFirstCheck() throws Exception {
        login();
        MainActivity main = meTab();
        tapText(main, s(R.string.shimingrenzheng));
        Activity cert = next(main);
        type(cert, R.id.edit_real_name, "张三");
        // The two ID numbers differ only in their last character; the first is refused and the
        // second passes.
        type(cert, R.id.edit_id_card_number, "110105194912310021");
        tap(cert, R.id.btn_commit);
        awaitToast("身份证号码有误");
        type(cert, R.id.edit_id_card_number, "11010519491231002X");
        tap(cert, R.id.btn_commit);
        // The reward dialog's text is the formatted string given 50积分 as its argument.
        await("the reward shows", () -> dialogShows(RuntimeEnvironment.getApplication().getString(R.string.gongxidouhuode, "50积分")));
        assertTrue(UserInfoModel.getInstance().hasRealNameCertificate());
    }

    @Test
    public void aNewPasswordNeedsTheCodeSentToThePhoneAndEndsTheSession() throws Exception {
        login();
        Activity screen = open(ModifyPasswordFragment.newInstance());
        // The bound phone 13800000000 appears masked on the screen.
        assertShows(screen, "138****0000");
        tap(screen, R.id.tv_send_code);
        await("a code is sent", () -> server.sentCode("13800000000") != null);
        type(screen, R.id.et_new_pay_password, "newpass1");
        // A one-digit code cannot match the code sent, so this attempt is refused.
        type(screen, R.id.etVerification, "1");
        tap(screen, R.id.btn_confirm);
        awaitToast("验证码错误");
        type(screen, R.id.etVerification, server.sentCode("13800000000"));
        tap(screen, R.id.btn_confirm);
        await("logged out", () -> !UserInfoModel.getInstance().isLogined());
        // After the change the session ends and the next activity started is LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(passwordWorks("tester", "newpass1"));
    }

    @Test
    public void aPhoneIsBoundWithTheCodeSentToIt() throws Exception {
        login();
        BindPhoneViewModel vm = new BindPhoneViewModel(RuntimeEnvironment.getApplication());
        // No callback is passed, so the test learns the code was sent by polling the stub server.
        vm.sendBindCode("13700002222", 3, null);
        await("a code is sent", () -> server.sentCode("13700002222") != null);
        String code = server.sentCode("13700002222");
        // Slot 0 holds the answer to the wrong-code check and slot 1 the answer to the binding.
        BaseVo[] answer = new BaseVo[2];
        // Both requests are sent without waiting on each other, and the await below holds until
        // both have answered.
        vm.verifyBindCode("13700002222", code + "9", callback(answer, 0));
        vm.bindPhone("13700002222", code, callback(answer, 1));
        await("both answer", () -> answer[0] != null && answer[1] != null);
        assertFalse(answer[0].isStateOK());
        assertTrue(answer[1].isStateOK());
        // User data is reloaded so the singleton picks up the newly bound mobile.
        new UserViewModel(RuntimeEnvironment.getApplication()).refreshUserData();
        await("the user shows the new phone", () -> "13700002222".equals(UserInfoModel.getInstance().getUserInfo().getMobile()));
    }

    /**
     * Writes into slot i only from onSuccess, so any call that never succeeds leaves its slot
     * null.
     */
    private static BaseCallback<BaseVo> callback(BaseVo[] answer, int i) {
        return new BaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                answer[i] = data;
            }
        };
    }

    @Test
    public void theProfileChangesTheNicknameAndTheAvatarAndTheHomePageShowsThem() throws Exception {
        login();
        // The current icon is saved so a change can be detected after the upload.
        String icon = UserInfoModel.getInstance().getUserInfo().getUser_icon();
        Activity profile = open(new UserInfoFragment());
        tap(profile, R.id.ll_user_nickname);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The nickname dialog's field is found by searching its view tree.
        editText(dialog.getWindow().getDecorView()).setText("新昵称");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the new nickname shows", () -> "新昵称".contentEquals(((TextView) profile.findViewById(R.id.tv_user_nickname)).getText()));

        tap(profile, R.id.ll_user_icon);
        // The file holds only the four signature bytes that begin a PNG, which is enough to be
        // picked and uploaded.
        File picture = File.createTempFile("icon", ".png");
        picture.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Tapping the avatar started an activity for a result; the test answers that request with
        // RESULT_OK and the file's Uri.
        Intent chosen = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(chosen, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await("the new avatar is the user's", () -> !icon.equals(UserInfoModel.getInstance().getUserInfo().getUser_icon()));

        MainActivity main = meTab();
        tapText(main, s(R.string.gerenzhuye));
        Activity home = next(main);
        await("the home page shows the nickname", () -> findText(home.getWindow().getDecorView(), "新昵称") != null);
    }

    @Test
    public void theSettingsCheckTheVersionAndOpenTheDownloads() throws Exception {
        // This test never logs in.
        Activity settings = open(new SettingManagerFragment());
        tapText(settings, s(R.string.jianchagengxin));
        await("the update dialog shows", () -> dialogShows("修复已知问题"));
        // The update dialog is dismissed before the next entry is tapped.
        ShadowDialog.getLatestDialog().dismiss();
        tapText(settings, s(R.string.xiazaiguanli));
        run(300);
        assertEquals(s(R.string.xiazaiguanli), ((TextView) shown(settings.getWindow().getDecorView(), R.id.base_title_text)).getText().toString());
    }

    @Test
    public void anAccountIsClosedOnlyAfterTheNoticeAndWithItsPassword() throws Exception {
        login();
        Activity start = open(new DestroyUserFragment());
        tap(start, R.id.btnNextStep);
        tap(start, R.id.ivCb);
        // Neither next step nor the checkbox opens anything before the notice has been read; the
        // box is tapped again once it has been.
        assertNull("nothing opens before the notice is agreed to", shadowOf(start).getNextStartedActivity());
        tap(start, R.id.tvPolicy);
        assertShows(next(start), s(R.string.destroy_user_policy));
        tap(start, R.id.ivCb);
        tap(start, R.id.btnNextStep);
        Activity step1 = next(start);

        type(step1, R.id.etPassword, "wrong-password");
        tap(step1, R.id.btnSure);
        // A wrong password still leads on to the next step, but confirming there only closes that
        // step and leaves the user logged in.
        Activity step2 = next(step1);
        tap(step2, R.id.btnNextStep);
        await("a wrong password closes the step", step2::isFinishing);
        assertTrue(UserInfoModel.getInstance().isLogined());

        // The first step is still open, so the right password is typed into it.
        type(step1, R.id.etPassword, "test1234");
        tap(step1, R.id.btnSure);
        Activity again = next(step1);
        tap(again, R.id.btnNextStep);
        await("logged out", () -> !UserInfoModel.getInstance().isLogined());
        assertShows(next(again), s(R.string.zhanghuzhuxiaochenggong));
        // Once the account is closed, its old password stops working.
        assertFalse(passwordWorks("tester", "test1234"));
    }

    @Test
    public void theNoticesAreListedByKindFromTheMeTab() throws Exception {
        MainActivity main = meTab();
        tapText(main, s(R.string.huodonghegonggao));
        Activity notices = next(main);
        run(500);
        // The literal counts seconds, so multiplying by 1000 gives the milliseconds that Date
        // expects; the date is formatted in the default time zone.
        assertShows(notices, new SimpleDateFormat("yyyy-MM-dd").format(new Date(1717545600L * 1000)));
        tapText(notices, s(R.string.tingfugonggao));
        run(500);
        List<RecyclerView> pages = new ArrayList<>();
        lists(notices.getWindow().getDecorView(), pages);
        // The lists are found in tree order: the first holds the two activities and the second the
        // one closing notice.
        assertEquals("activities, then closing notices", 2, pages.get(0).getAdapter().getItemCount());
        assertEquals(1, pages.get(1).getAdapter().getItemCount());
    }

    /**
     * Searches depth-first and returns the first EditText it finds, or null if the tree has none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Collects matches in pre-order and keeps descending after a match, so nested lists are
     * collected too.
     */
    private static void lists(View view, List<RecyclerView> found) {
        if (view.getId() == R.id.base_list_recycler) found.add((RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), found);
        }
    }
}
