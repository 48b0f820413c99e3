package com.sy277.app.core.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.ScreenTest;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.vm.message.MessageViewModel;
import com.sy277.app.db.table.message.MessageDbHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.pay.callback.BaseCallback;

/**
 * The message centre, as the Me tab's entry opens it: the server's messages are kept on the
 * device, each kind's tab counts its unread ones, and what a kind shows is read on the device and
 * at the server, so the Me tab's count (the device's unread ones) drops.
 */
public class MessageJobTest extends ScreenTest {

    @Test
    public void theKindsShowTheirMessagesAndShownOnesAreRead() throws Exception {
        login();
        FragmentHolderActivity screen = open(new MessageMainFragment());
        View root = screen.getWindow().getDecorView();
        await("the notices show", () -> findText(root, "平台公告") != null);
        TextView system = screen.findViewById(R.id.tv_tab_3);
        // The System tab counts one unread message before it is opened.
        assertEquals("System (1)", system.getText().toString());

        system.performClick();
        run(500);
        assertNotNull(findText(root, "礼包发放"));
        // Showing the System kind marks its message read, leaving 2 unread on the device.
        assertEquals(2, MessageDbHelper.getInstance().getAllUnReadMessageCount());

        Object[] unread = new Object[1];
        new MessageViewModel(RuntimeEnvironment.getApplication()).requestMessageCount(new BaseCallback<BaseResponseVo>() {
            @Override
            public void onSuccess(BaseResponseVo data) {
                // The count comes back as a string inside a map, so the assert compares with "2",
                // not 2.
                unread[0] = ((Map<?, ?>) data.getData()).get("count");
            }
        });
        await("the server counts the unread ones", () -> unread[0] != null);
        // The server's unread count must match the device's.
        assertEquals("2", unread[0]);
    }
}
