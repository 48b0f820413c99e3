package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.core.ui.dialog.CustomDialog;

/**
 * Tells the user the reward just earned (the amount as the server gives it); closing it, by its
 * button or otherwise, runs the given dismiss listener.
 */
public class RewardDialog extends CustomDialog {

    /**
     * The dialog is 4/5 of the screen width: 1080 px gives 864 px.
     */
    public RewardDialog(Context context, String amount, DialogInterface.OnDismissListener onDismissListener) {
        super(context, LayoutInflater.from(context).inflate(R.layout.dialog_reward, null),
                context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        TextView tvAmount = findViewById(R.id.tv_reward_amount);
        // The amount is formatted into the string resource unchanged.
        tvAmount.setText(context.getString(R.string.gongxidouhuode, amount));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> dismiss());
        // The listener runs on every dismissal, by the button, back or an outside tap, not only on
        // confirm.
        setOnDismissListener(onDismissListener);
    }
}
