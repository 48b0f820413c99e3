/*
 * Binds one trial-game list row: icon, name, genre, the points total, a value derived from that
 * total, and a status line whose wording depends on the item's status code. For statuses 2 and 4,
 * a one-second CountDownTimer rewrites the status line with the time left until getEndTime(). The
 * bound DataBean is stored as a tag on the status TextView, so the status can be rebuilt when the
 * row is reattached. The timer lives on the ViewHolder and is cancelled on detach and before any
 * new timer starts.
 */
package com.sy277.app.core.view.tryplay.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.CountdownView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.tryplay.TryGameItemVo;

import android.os.CountDownTimer;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

import util.DensityUtil;

public class TryAllGameItemHolder extends BaseItemHolder<TryGameItemVo.DataBean, TryAllGameItemHolder.ViewHolder> {
    /**
     * Screen density from DensityUtil, used to turn the 48-unit corner radius into pixels in
     * bindData.
     */
    private float scale;

    public TryAllGameItemHolder(Context _mContext) {
        super(_mContext);
        scale = DensityUtil.getDensity(mContext);
    }

    /**
     * Calling this twice does nothing the second time, because the field is null after the first
     * call; updateStatusText relies on that null to mean no timer is running.
     */
    private void cancelCountDown(@NonNull ViewHolder vh) {
        if (vh.countDownTimer != null) {
            vh.countDownTimer.cancel();
            vh.countDownTimer = null;
        }
    }

    /**
     * Reads the DataBean stored under tag_second, so bindData must have set that tag before this
     * runs, including when it is called from onViewAttached. The old timer is cancelled first so
     * two timers never write to the same TextView.
     */
    private void updateStatusText(@NonNull ViewHolder vh) {
        cancelCountDown(vh);
        TryGameItemVo.DataBean dataBean = (TryGameItemVo.DataBean) vh.timeText.getTag(R.id.tag_second);
        // Statuses 1, 3 and 5 set fixed text, while 2 and 4 start a countdown to getEndTime().
        if (dataBean.getStatus() == 1) {
            vh.timeText.setText(getString(R.string.weikaiqi));
        } else if (dataBean.getStatus() == 2) {
            // The text is set right away so the line is correct before the timer's first tick is
            // delivered.
            vh.timeText.setText(getString(R.string.jijiangkaiqimao) + formatCountdown(dataBean.getEndTime() - System.currentTimeMillis()));
            // The remaining time is taken from the clock at each call, so a row that is rebound or
            // reattached resumes at the true time left, ticking every 1000 ms.
            vh.countDownTimer = new CountDownTimer(dataBean.getEndTime() - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long l) {
                    vh.timeText.setText(getString(R.string.jijiangkaiqimao) + formatCountdown(l));
                }

                @Override
                public void onFinish() {
                    // When the countdown reaches zero, the line switches to the same wording
                    // status 3 shows, built from getEndtime().
                    vh.timeText.setText(getString(R.string.shiwanzhongmao) + dataBean.getEndtime() + getString(R.string.jiezhi));
                }
            }.start();
        } else if (dataBean.getStatus() == 3) {
            vh.timeText.setText(getString(R.string.shiwanzhongmao) + dataBean.getEndtime() + getString(R.string.jiezhi));
        } else if (dataBean.getStatus() == 4) {
            vh.timeText.setText(getString(R.string.jijiangjieshumao) + formatCountdown(dataBean.getEndTime() - System.currentTimeMillis()));
            // Same pattern as status 2; on finish it shows the wording status 5 shows.
            vh.countDownTimer = new CountDownTimer(dataBean.getEndTime() - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long l) {
                    vh.timeText.setText(getString(R.string.jijiangjieshumao) + formatCountdown(l));
                }

                @Override
                public void onFinish() {
                    vh.timeText.setText(getString(R.string.shiwanyijieshu));
                }
            }.start();
        } else if (dataBean.getStatus() == 5) {
            vh.timeText.setText(getString(R.string.shiwanyijieshu));
        }
        // Stores the timer, or null when none was started, under tag_first next to the DataBean.
        vh.timeText.setTag(R.id.tag_first, vh.countDownTimer);
    }

    // Formats a millisecond span as HH:mm:ss; hours are not capped at 24
    private String formatCountdown(Long time) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24 * 2;

        // dd is two days, 172800000 ms, and hours are not capped at 24. For 90061000 ms (25h 1m
        // 1s), day is 0 and the result is "25:01:01". For 172800000 + 3661000 ms, the two days are
        // counted in the hours and the result is "49:01:01".
        Long day = time / dd;
        // hour takes all whole hours, and minute and second come from what is left. For 3723000
        // ms: hour 1, minute (3723000 - 3600000) / 60000 = 2, second (123000 - 120000) / 1000 = 3,
        // giving 01:02:03.
        Long hour = time / hh;
        Long minute = (time - hour * hh) / mi;
        Long second = (time - hour * hh - minute * mi) / ss;

        StringBuffer stringBuffer = new StringBuffer();
        // Values under 10 get a leading zero; an hour count of 100 or more prints all its digits,
        // as in 100:00:00.
        if (hour < 10) {
            stringBuffer.append("0");
        }
        stringBuffer.append(String.valueOf(hour));
        stringBuffer.append(":");
        if (minute < 10) {
            stringBuffer.append("0");
        }
        stringBuffer.append(String.valueOf(minute));
        stringBuffer.append(":");
        if (second < 10) {
            stringBuffer.append("0");
        }
        stringBuffer.append(String.valueOf(second));

        return stringBuffer.toString();
    }

    @Override
    public void onViewAttached(@NonNull ViewHolder vh) {
        super.onViewAttached(vh);
        // Restarts the countdown for a reattached row, since onViewDetached cancelled its timer.
        updateStatusText(vh);
    }

    @Override
    public void onViewDetached(@NonNull ViewHolder vh) {
        super.onViewDetached(vh);
        // Stops the timer so it no longer updates a row that is off screen.
        cancelCountDown(vh);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends AbsHolder {
        private TextView timeText;
        private ImageView iconView;
        private TextView nameText;
        private TextView genreText;
        private TextView integralText;
        private TextView valueText;
        private LinearLayout timeLayout;
        private CountdownView countDownView;
        /**
         * Timer currently driving timeText, or null; only updateStatusText sets it and only
         * cancelCountDown clears it.
         */
        CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            timeText = findViewById(R.id.tv_try_game_time);
            iconView = findViewById(R.id.iv_try_game_icon);
            nameText = findViewById(R.id.tv_try_game_name);
            genreText = findViewById(R.id.tv_try_game_genre);
            integralText = findViewById(R.id.tv_try_game_integral);
            valueText = findViewById(R.id.tv_try_game_value);
            timeLayout = findViewById(R.id.ll_try_game_time);
            countDownView = findViewById(R.id.tv_count_down_time);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_try_game_all;
    }

    @Override
    protected void bindData(@NonNull ViewHolder vh, @NonNull TryGameItemVo.DataBean dataBean) {
        ImageLoader.displayImage(mContext, dataBean.getGameicon(), vh.iconView);
        vh.nameText.setText(dataBean.getGamename());
        vh.genreText.setText(dataBean.getGenre_str());
        vh.integralText.setText("+" + dataBean.getTotal() + getString(R.string.jifen));
        // The total is divided by 100 and a trailing ".0" is dropped: 500 gives "5.0", shown as
        // "5", while 150 stays "1.5".
        String value = String.valueOf(dataBean.getTotal() / 100F);
        if (value.endsWith(".0")) {
            value = value.substring(0, value.length() - 2);
        } else if (value.endsWith(".00")) {
            value = value.substring(0, value.length() - 3);
        }
        vh.valueText.setText(getString(R.string.jiazhizuo) + value + getString(R.string.yuanyou));

        GradientDrawable gd = new GradientDrawable();
        // The radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // the left corners stay square and the right corners are rounded.
        gd.setCornerRadii(new float[]{0, 0, 48 * scale, 48 * scale, 48 * scale, 48 * scale, 0, 0});
        gd.setColor(ContextCompat.getColor(mContext, R.color.color_f8f8f8));
        vh.timeLayout.setBackground(gd);

        // The CountdownView stays hidden; timeText carries the countdown instead.
        vh.countDownView.setVisibility(View.GONE);

        // The tag must be set before updateStatusText, which reads the DataBean back from it.
        vh.timeText.setTag(R.id.tag_second, dataBean);
        updateStatusText(vh);

        vh.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Window detach also cancels the timer, matching onViewDetached.
                cancelCountDown(vh);
            }
        });

    }
}
