package com.sy277.v21.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sy277.app.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Video tab as a logged-in user uses it: the stand-in's videos show, a like is kept by the server,
 * a video coupon is claimed, and the comments open in the bottom sheet, where each reply goes under the
 * comment it answers.
 */
@Config(qualifiers = "h1280dp")
public class VideoTabJobTest extends ScreenTest {

    @Test
    public void likeClaimAndCommentsFromTheVideoTab() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_main_3)).setChecked(true);
        await("the videos show", () -> main.findViewById(R.id.rlv) != null
                && ((RecyclerView) main.findViewById(R.id.rlv)).getChildCount() > 0);
        RecyclerView list = main.findViewById(R.id.rlv);
        View page = list.getChildAt(0);
        TextView like = page.findViewById(R.id.tvActionLike);
        int likes = Integer.parseInt(like.getText().toString());

        like.performClick();
        await("the like counts", () -> String.valueOf(likes + 1).contentEquals(
                ((TextView) list.getChildAt(0).findViewById(R.id.tvActionLike)).getText()));

        TextView claim = list.getChildAt(0).findViewById(R.id.tvC4);
        assertEquals("领\n取", claim.getText().toString());
        claim.performClick();
        await("the coupon is claimed", () -> "已\n领\n取".contentEquals(
                ((TextView) list.getChildAt(0).findViewById(R.id.tvC4)).getText()));

        list.getChildAt(0).findViewById(R.id.tvActionComment).performClick();
        run(1000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the comment sheet opens", sheet);
        assertTrue(sheet.isShowing());

        String first = "开服第一天就冲到了三十级，攻城战很热闹。", second = "画面不错，就是新手引导有点长。";
        await("the game's comments show in the sheet", () -> row(sheet, second) != null);
        reply(sheet, first, "晚上一起攻城");
        reply(sheet, second, "引导可以跳过");
        await("each reply shows under the comment it answers", () -> findText(row(sheet, second), "测试玩家:引导可以跳过") != null);
        assertNull(findText(row(sheet, first), "测试玩家:引导可以跳过"));
    }

    /** The comment row of the sheet showing these words, or null. */
    private static View row(Dialog sheet, String comment) {
        View row = findText(sheet.getWindow().getDecorView(), comment);
        while (row != null && row.findViewById(R.id.tv_comments) == null) row = (View) row.getParent();
        return row;
    }

    /** Replies to a comment of the sheet through its reply button and the reply dialog. */
    private static void reply(Dialog sheet, String comment, String text) throws InterruptedException {
        row(sheet, comment).findViewById(R.id.tv_comments).performClick();
        run(300);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_comment)).setText(text);
        edit.findViewById(R.id.tv_comment_release).performClick();
        await("the reply is sent", () -> !edit.isShowing());
    }
}
