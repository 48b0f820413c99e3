/*
 * Fills each i_plus_record row with a record's time, days and remarks. Nulls become 0 or an empty
 * string.
 */
package com.sy277.app.core.view.vip;

import com.bd91wan.lysy.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.sy277.app1.model.plus.PlusRecordDataVo;

import java.util.List;

import app.privacy.DateFormatter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlusRecordAdapter extends BaseQuickAdapter<PlusRecordDataVo, BaseViewHolder> {

    public PlusRecordAdapter(@NotNull List<PlusRecordDataVo> list) {
        super(R.layout.i_plus_record, list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable PlusRecordDataVo plusRecordDataVo) {
        // A null record leaves the row's views untouched.
        if (plusRecordDataVo != null) {
            Long addtime = plusRecordDataVo.getAddtime();
            // addtime is multiplied by 1000 to turn it into milliseconds; a null addtime is
            // treated as 0. For example, addtime 5 is passed as 5000. The pattern's newline puts
            // the date and the time on separate lines.
            baseViewHolder.setText(R.id.tvTime, DateFormatter.formatTime((addtime == null ? 0L : addtime.longValue()) * 1000L, "yyyy/MM/dd\nHH:mm:ss"));
            String expiry_time = plusRecordDataVo.getExpiry_time();
            // A null expiry_time is shown as an empty string, so setText never gets null.
            if (expiry_time == null) {
                expiry_time = "";
            }
            baseViewHolder.setText(R.id.tvDays, expiry_time);
            String remarks = plusRecordDataVo.getRemarks();
            baseViewHolder.setText(R.id.tvType, remarks != null ? remarks : "");
        }
    }
}
