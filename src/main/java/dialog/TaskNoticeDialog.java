/*
 * Builds a fixed tip dialog on the shared dialog_task_tip layout, with title and message taken
 * from string resources; it keeps no state, and the caller shows it.
 */
package dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.core.ui.dialog.CustomDialog;

/**
 * Shown after a starter task's bonus is claimed: when task rewards are issued.
 */
public class TaskNoticeDialog extends CustomDialog {

    public TaskNoticeDialog(Activity activity) {
        // The width is four fifths of the screen: a 1080 px screen gives 1080 * 4 / 5 = 864 px,
        // multiplied before dividing so the integer result is exact here.
        super(activity, LayoutInflater.from(activity).inflate(R.layout.dialog_task_tip, null),
                activity.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.renwutishi);
        ((TextView) findViewById(R.id.tv_message)).setText(R.string.manzujiangliyaoqiuhou48xiaoshineifafang);
        // The confirm button only closes the dialog.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> dismiss());
    }
}
