/*
 * Binds one exchange record row: the remarks text goes into detailText, and the add time, held in
 * seconds, is formatted as a date-time string into valueText. The nested ViewHolder binds the
 * item_exchange_record layout once when it is built, and bindData reuses that binding on every
 * bind.
 */
package com.sy277.app.core.view.me;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.databinding.ItemExchangeRecordBinding;
import com.sy277.app1.model.exchange.ExchangeItemDataVo;

import kotlin.jvm.internal.Intrinsics;

import app.privacy.DateFormatter;

import com.sy277.app.base.holder.BaseItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExchangeRecordHolder extends BaseItemHolder<ExchangeItemDataVo, ExchangeRecordHolder.ViewHolder> {
    public ExchangeRecordHolder(@Nullable Context context) {
        super(context);
    }

    @Override
    @NotNull
    public ViewHolder createViewHolder(@Nullable View contentView) {
        // A null content view is swapped for a new blank View made from the holder's context, so
        // the ViewHolder constructor always receives a view.
        return contentView != null ? new ViewHolder(contentView) : new ViewHolder(new View(this.context));
    }

    @Override
    protected void bindData(@NotNull ViewHolder holder, @NotNull ExchangeItemDataVo item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemExchangeRecordBinding binding = holder.getBinding();
        binding.detailText.setText(item.getRemarks());
        TextView textView = binding.valueText;
        Long addtime = item.getAddtime();
        // addtime is in seconds and is scaled to milliseconds before formatting, and a null time
        // counts as 0. For example, 1600000000 becomes 1600000000000 ms and is written out with
        // the pattern yyyy-MM-dd HH:mm:ss.
        textView.setText(DateFormatter.formatTime((addtime == null ? 0L : addtime.longValue()) * 1000, "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exchange_record;
    }

    public static final class ViewHolder extends AbsHolder {
        @NotNull
        private final ItemExchangeRecordBinding binding;

        public ViewHolder(@NotNull View v) {
            super(v);
            Intrinsics.checkNotNullParameter(v, "v");
            ItemExchangeRecordBinding bind = ItemExchangeRecordBinding.bind(v);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(v)");
            this.binding = bind;
        }

        @NotNull
        public final ItemExchangeRecordBinding getBinding() {
            return this.binding;
        }
    }
}
