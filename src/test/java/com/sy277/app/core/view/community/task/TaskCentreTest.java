package com.sy277.app.core.view.community.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.community.integral.IntegralDetailVo;
import com.sy277.app.core.vm.community.CommunityViewModel;
import com.sy277.app.core.vm.community.task.TaskViewModel;
import com.sy277.app.model.UserInfoModel;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import app.pay.callback.BaseCallback;

/** The task centres: a sign-in, a daily and a starter task's rewards, and the points record they leave. */
@Config(qualifiers = "h1280dp")
public class TaskCentreTest extends ScreenTest {

    /**
     * Finds a task row by its shown name and takes the name's direct parent as the row that holds
     * the row's buttons, so a layout that nests the name deeper would make the lookups below miss.
     * A missing name fails here with a clear message instead of a NullPointerException later.
     */
    private static View row(Activity activity, String task) {
        TextView name = findText(activity.getWindow().getDecorView(), task);
        assertNotNull(task + " shows", name);
        return (View) name.getParent();
    }

    @Test
    public void signInThenClaimTheDailyRewardAndSeeTheRecord() throws Exception {
        login();
        Activity centre = open(new NewTaskCenterFragment());
        TextView today = centre.findViewById(R.id.qmuiBtn23);
        // The button's text follows the state the server reports: "To sign" before the day's
        // sign-in and "Signed" once it is accepted.
        await("today waits for the sign-in", () -> "To sign".contentEquals(today.getText()));
        today.performClick();
        await("today is signed", () -> "Signed".contentEquals(today.getText()));

        centre.findViewById(R.id.qmuiRB2).performClick();
        await("the daily tasks show", () -> findText(centre.getWindow().getDecorView(), "每日签到") != null);
        View sign = row(centre, "每日签到");
        // A task that is not done yet shows no claim button, while the sign-in just made does have
        // one.
        assertEquals(View.GONE, row(centre, "发表点评").findViewById(R.id.btnGet).getVisibility());
        sign.findViewById(R.id.btnGet).performClick();
        await("the reward is claimed", () -> row(centre, "每日签到").findViewById(R.id.qmuiRB3).isShown());

        // A one-element array lets the anonymous callback hand its answer back; the test waits
        // until the slot is filled.
        IntegralDetailVo[] records = new IntegralDetailVo[1];
        new CommunityViewModel(RuntimeEnvironment.getApplication()).getIntegralList(1, 1, 12, new BaseCallback<IntegralDetailVo>() {
            @Override
            public void onSuccess(IntegralDetailVo data) {
                records[0] = data;
            }
        });
        await("the records answer", () -> records[0] != null);
        // The newest record comes first: the claimed task reward of 5 points, followed by the
        // sign-in itself.
        assertEquals("完成任务: 每日签到", records[0].getData().get(0).getRemark());
        assertEquals(5, records[0].getData().get(0).getNum());
        assertEquals("每日签到", records[0].getData().get(1).getRemark());

        BaseVo[] again = new BaseVo[1];
        new TaskViewModel(RuntimeEnvironment.getApplication()).sign(new BaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                again[0] = data;
            }
        });
        await("the second sign-in answers", () -> again[0] != null);
        // The server refuses a second sign-in on the same day, so the answer's state is not OK.
        assertFalse("one sign-in a day", again[0].isStateOK());
    }

    @Test
    public void aRowOfTheTaskTabOpensItsTask() throws Exception {
        Activity centre = open(new TaskCenterFragment());
        String limited = centre.getString(R.string.xianshirenwu);
        await("the limited tasks row shows", () -> findText(centre.getWindow().getDecorView(), limited) != null);
        tapText(centre, limited);
        Activity tryGames = next(centre);
        assertNotNull("the try-game list opens", findText(tryGames.getWindow().getDecorView(),
                tryGames.getString(R.string.shiwanzhuanjifenhailiangdengnina)));
    }

    @Test
    public void aStarterGuideTaskIsDoneByReadingIt() throws Exception {
        login();
        // Points are read before the task so the reward can be checked as a difference; e.g. 120
        // before must become 125 after.
        int before = UserInfoModel.getInstance().getUserInfo().getIntegral();
        Activity rookie = open(new NewTaskRookieFragment());
        await("the starter tasks show", () -> findText(rookie.getWindow().getDecorView(), "了解BT版") != null);
        assertTrue("a nickname of one's own is done", row(rookie, "设置昵称").findViewById(R.id.btnGet).isShown());
        row(rookie, "了解BT版").findViewById(R.id.qmuiRB1).performClick();
        await("the guide is read and its reward claimed", () -> row(rookie, "了解BT版").findViewById(R.id.qmuiRB3).isShown());
        assertTrue(row(rookie, "实名认证").findViewById(R.id.qmuiRB1).isShown());

        int[] points = new int[1];
        new TaskViewModel(RuntimeEnvironment.getApplication()).getUserInfo(new BaseCallback<com.sy277.app.core.data.model.user.UserInfoVo>() {
            @Override
            public void onSuccess(com.sy277.app.core.data.model.user.UserInfoVo data) {
                points[0] = data.getData().getIntegral();
            }
        });
        // Zero stands for no answer yet, so a profile that answers with 0 points looks the same as
        // no answer to this wait.
        await("the profile answers", () -> points[0] != 0);
        assertEquals(before + 5, points[0]);
    }
}
