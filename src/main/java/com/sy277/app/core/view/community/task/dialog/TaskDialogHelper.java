/*
 * Shows a centered task dialog with a picture chosen by a type code and a button that works as a
 * plain close for ten seconds. A CountDownTimer relabels the button every second. When the timer
 * finishes, the button is restyled in the main color, and its click both closes the dialog and
 * hands the task item to the listener. Closing the dialog at any point cancels the timer, so the
 * listener is reached only after the full countdown.
 */
package com.sy277.app.core.view.community.task.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sy277.app.BaseApp;
import com.sy277.app.R;
import com.sy277.app.core.data.model.community.task.TaskItemVo;
import screen.ScreenUtils;
import com.sy277.app.core.ui.dialog.CustomDialog;
import android.os.CountDownTimer;

public class TaskDialogHelper {
    private Context mContext;
    private OnTaskClickListener onTaskClickListener;

    public TaskDialogHelper(Context mContext,OnTaskClickListener onTaskClickListener) {
        this.mContext = mContext;
        this.onTaskClickListener = onTaskClickListener;
    }

    /**
     * Builds and shows a new dialog on every call; type 14, 15 or 18 picks the picture, and any
     * other value keeps whatever the layout itself defines.
     */
    public void showTaskDialog(int type, TaskItemVo.DataBean taskInfoBean) {
        float density = ScreenUtils.getScreenDensity(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_task_dialog, null);
        CustomDialog taskDialog = new CustomDialog(mContext, view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        ImageView imageView = (ImageView) taskDialog.findViewById(R.id.iv_image);
        final TextView mBtnCommit = (TextView) taskDialog.findViewById(R.id.btn_commit);
        switch (type) {
            case 14:
                imageView.setImageResource(R.mipmap.img_task_dialog_about_bt);
                break;
            case 15:
                imageView.setImageResource(R.mipmap.img_task_dialog_about_discount);
                break;
            case 18:
                imageView.setImageResource(R.mipmap.img_task_dialog_about_main_page);
                break;
        }
        GradientDrawable commitDrawable = new GradientDrawable();
        // The radius is 48 dp turned into pixels by screen density, so at density 2 it is 96 px.
        commitDrawable.setCornerRadius(density * 48);
        commitDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
        mBtnCommit.setBackground(commitDrawable);
        mBtnCommit.setTextColor(ContextCompat.getColor(mContext, R.color.color_818181));
        mBtnCommit.setText(BaseApp.getS(R.string.guanbi10miao));
        // During the countdown a click only closes the dialog and never reaches the listener.
        mBtnCommit.setOnClickListener(v -> taskDialog.dismiss());

        // Ten ticks one second apart, after which onFinish swaps both the look and the click
        // handler of the same button.
        CountDownTimer countDownTimer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {//millisUntilFinished毫秒数
                // Integer division truncates, so 9400 ms left is shown as 9.
                int time = (int) (millisUntilFinished / 1000);
                mBtnCommit.setText(BaseApp.getS(R.string.guanbizuo) + time + "S) ");
            }

            @Override
            public void onFinish() {
                GradientDrawable commitDrawable = new GradientDrawable();
                commitDrawable.setCornerRadius(density * 48);
                commitDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_main));
                mBtnCommit.setBackground(commitDrawable);
                mBtnCommit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                mBtnCommit.setText(BaseApp.getS(R.string.yiliaojie));
                // This handler exists only after the countdown; it dismisses first and then passes
                // taskInfoBean on, if a listener was given.
                mBtnCommit.setOnClickListener(v -> {
                    taskDialog.dismiss();
                    if (onTaskClickListener!=null) {
                        onTaskClickListener.onClick(taskInfoBean);
                    }
                });
            }
        }.start();
        // Cancelling on dismiss stops later ticks and onFinish from touching the button of a
        // dialog that is already closed.
        taskDialog.setOnDismissListener(dialog -> countDownTimer.cancel());
        taskDialog.show();
    }
}
