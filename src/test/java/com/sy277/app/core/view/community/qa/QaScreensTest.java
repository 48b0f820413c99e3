/*
 * Logs in and walks the question screens: the questions of game 1, one question's answers, a like
 * on an answer, and the user's own question centre. A like is checked twice, first in the list
 * where it was given and then on a newly opened detail page for question 1, so it must be kept by
 * the server and not only shown locally. Rows are found by climbing from their text to the
 * RecyclerView's child.
 */
package com.sy277.app.core.view.community.qa;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.model.UserInfoModel;

import org.junit.Test;

/** A game's questions, a question's answers with a like that the next answer shows, the user's own questions. */
public class QaScreensTest extends ScreenTest {

    /** The list row showing these words. */
    private static View row(Activity activity, String words) {
        // findText returns null when the words are absent, which would throw here, so callers wait
        // for the text first.
        View row = findText(activity.getWindow().getDecorView(), words);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /**
     * Reads the like count shown in the row of the given answer.
     */
    private static String likes(Activity activity, String answer) {
        return ((TextView) row(activity, answer).findViewById(R.id.tv_like_count)).getText().toString();
    }

    @Test
    public void aQuestionOpensWithItsAnswersAndALikeStays() throws Exception {
        login();
        Activity list = open(GameQaCollListFragment.newInstance(1));
        await("the game's questions show", () -> findText(list.getWindow().getDecorView(), "龙城霸业几级可以转职？") != null);
        tapText(list, "龙城霸业几级可以转职？");
        await("its answers show", () -> findText(list.getWindow().getDecorView(), "记得先把主线任务做完") != null);
        // Tapping the count view gives the like; the list then shows 1.
        row(list, "记得先把主线任务做完").findViewById(R.id.tv_like_count).performClick();
        await("the like counts", () -> "1".contentEquals(likes(list, "记得先把主线任务做完")));

        // A fresh detail page for question 1 reloads the answers, so the count 1 shows that the
        // like was stored.
        Activity again = open(GameQaDetailFragment.newInstance(1));
        await("the next answer keeps the like", () -> findText(again.getWindow().getDecorView(), "记得先把主线任务做完") != null);
        assertEquals("1", likes(again, "记得先把主线任务做完"));
    }

    @Test
    public void theUsersQaCentreListsTheQuestionsAsked() throws Exception {
        login();
        // The centre is opened for the logged-in user's uid; tapping a question opens its answer
        // within the same activity, which is why the wait reads the centre's own window.
        Activity centre = open(UserQaCollapsingCenterFragment.newInstance(UserInfoModel.getInstance().getUserInfo().getUid(), "测试玩家"));
        await("the user's question shows", () -> findText(centre.getWindow().getDecorView(), "三国策的首充券怎么用？") != null);
        tapText(centre, "三国策的首充券怎么用？");
        await("the question opens with its answer", () -> findText(centre.getWindow().getDecorView(), "充值时在支付页选代金券就行") != null);
    }
}
