package com.sy277.app.core.view.tryplay;

import android.view.View;

import com.bd91wan.lysy.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.view.FragmentHolderActivity;

import org.junit.Test;

/**
 * The user's try-play games: the trials in which the user reached or claimed a task; one opens its
 * detail with its reward tasks.
 */
public class MyTryGameJobTest extends ScreenTest {

    @Test
    public void theUsersTrialsShowAndOpenTheirDetail() throws Exception {
        login();
        FragmentHolderActivity screen = open(new MyTryGameListFragment());
        View root = screen.getWindow().getDecorView();
        // The list is awaited on one trial, and then a different listed trial is opened.
        await("the user's trials show", () -> findText(root, "剑影江湖") != null);
        tapText(screen, "龙城霸业");
        // The claim view must be shown, not only present in the tree.
        await("the trial's detail shows", () -> screen.findViewById(R.id.tv_try_game_claim) != null
                && screen.findViewById(R.id.tv_try_game_claim).isShown());
    }
}
