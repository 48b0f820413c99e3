/*
 * Decides from a pop-up record's display mode whether an in-app image pop-up should appear, then
 * builds a full-screen centred dialog, loads the record's picture into it and shows it.
 * Once-per-day mode compares a stored date string with today's, and that date is written only when
 * the close button is tapped. Show-once mode sets a stored flag as soon as the dialog is shown.
 * Both checks read the same preferences file. Tapping the picture reports its view id to the
 * supplied listener.
 */
package com.sy277.app.core.view.main.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sy277.app.R;
import com.sy277.app.core.data.model.version.AppPopDataVo;
import screen.ScreenUtils;
import com.sy277.app.core.ui.dialog.CustomDialog;
import com.sy277.app.utils.BTUtils;
import com.sy277.app.utils.sp.SPUtils;

public class AppPopDialogHelper {
    /**
     * Preference key holding the yyyyMMdd date on which the daily pop-up was last closed.
     */
    private final String SP_APP_POP_SHOW_DAILY = "SP_APP_POP_SHOW_DAILY";
    /**
     * Preference key for the flag marking that the show-once pop-up has already appeared.
     */
    private final String SP_APP_POP_SHOW_ONCE = "SP_APP_POP_SHOW_ONCE";

    private Context mContext;
    private CustomDialog appPopDialog;
    /**
     * Receives the image view's id when the pop-up picture is tapped; it may be null, and then
     * taps do nothing.
     */
    private OnMainPagerClickListener onMainPagerClickListener;
    private ImageView image,ivClose;

    public AppPopDialogHelper(Context context, OnMainPagerClickListener onMainPagerClickListener) {
        this.mContext = context;
        this.onMainPagerClickListener = onMainPagerClickListener;
    }

    /**
     * 显示应用内的弹窗提示
     *
     */
    public void showAppPopDialog(AppPopDataVo.DataBean appPopDataBean) {
        // A null record shows nothing and changes no stored state.
        if (appPopDataBean == null) return;
        //弹窗展示模式：1=每天一次，2=仅一次
        int pop_model = appPopDataBean.getPop_model();
        //弹窗强制：0=关闭，1=开启
        int pop_force = appPopDataBean.getPop_force();
        SPUtils spUtils = new SPUtils("SP_COMMON_NAME");
        // Any mode other than 1 or 2 shows nothing.
        if (pop_model == 1) {
            String savedDate = spUtils.getString(SP_APP_POP_SHOW_DAILY, "");
            String today = BTUtils.INSTANCE.formatTimeStamp(System.currentTimeMillis(), "yyyyMMdd");
            // A missing entry reads as an empty string, which never equals an eight-digit date, so
            // the first run shows the dialog; once the close button stores today's date, later
            // calls on the same day skip it.
            if (!savedDate.equals(today)) {
                doShowDialog(pop_force == 1, appPopDataBean.getPic(), today);
            }
        } else if (pop_model == 2) {
            // The flag is set right after showing, not on close, so it is stored even if the user
            // never dismisses the dialog.
            if (!spUtils.getBoolean(SP_APP_POP_SHOW_ONCE)) {
                doShowDialog(pop_force == 1, appPopDataBean.getPic());
                spUtils.putBoolean(SP_APP_POP_SHOW_ONCE, true);
            }
        }
    }

    /**
     * Passes a null date, so no daily date is tied to this showing.
     */
    protected void doShowDialog(boolean isForce, String picUrl) {
        doShowDialog(isForce, picUrl, null);
    }

    protected void doShowDialog(boolean isForce, final String picUrl, final String dateStr) {
        // The dialog, its views, its listeners and the force setting are set up only on the first
        // call; later calls reuse them and only reload the picture, so isForce and dateStr from
        // later calls do not change the close button.
        if (appPopDialog == null) {
            appPopDialog = new CustomDialog(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_app_pop, null), -1, -1, Gravity.CENTER);
            image = appPopDialog.findViewById(R.id.image);
            ivClose = appPopDialog.findViewById(R.id.iv_close);
            image.setOnClickListener(v -> {
                if (onMainPagerClickListener != null)
                    onMainPagerClickListener.onClick(v.getId());
            });

            // Back presses and outside touches cannot dismiss it, so when the close button is
            // hidden nothing here closes the dialog.
            appPopDialog.setCancelable(false);
            appPopDialog.setCanceledOnTouchOutside(false);

            if (isForce) {
                ivClose.setVisibility(View.GONE);
            } else {
                ivClose.setVisibility(View.VISIBLE);
                SPUtils spUtils = new SPUtils("SP_COMMON_NAME");
                ivClose.setOnClickListener(view -> {
                    if (appPopDialog != null && appPopDialog.isShowing()) {
                        appPopDialog.dismiss();
                    }
                    // Storing the date after dismissing makes the daily check in showAppPopDialog
                    // skip the pop-up for the rest of that day.
                    spUtils.putString(SP_APP_POP_SHOW_DAILY, dateStr);

                });
            }
        }

        // The bitmap loads asynchronously with full disk caching; the dialog is shown below
        // without waiting, and the picture appears when loading finishes.
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .asBitmap()
                .load(picUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null) {

                            ScreenUtils.getScreenDensity(mContext);
                            image.setImageBitmap(resource);

                        }
                    }
                });

        appPopDialog.show();
    }
}
