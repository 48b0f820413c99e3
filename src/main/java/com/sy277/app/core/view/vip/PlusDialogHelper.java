/*
 * Keeps purchase values (amount, days, type, pay rate, pay order) in static fields. Both the
 * static setters and the Companion's accessors read and write these fields, so all callers share
 * one copy. Also shows two dialogs that back presses and outside taps cannot close: a purchase
 * dialog whose close button runs a callback and then dismisses, and a record dialog listing
 * PlusRecordDataVo entries.
 */
package com.sy277.app.core.view.vip;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd91wan.lysy.R;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.sy277.app.core.data.model.transaction.TradePayDataVo;
import com.sy277.app.databinding.DPlusBuyBinding;
import com.sy277.app.databinding.DPlusRecordBinding;
import com.sy277.app1.model.plus.PlusRecordDataVo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.sy277.app.core.ui.dialog.CustomDialog;

public final class PlusDialogHelper {

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Static fields, so every PlusDialogHelper instance and the Companion see the same values
     * until a setter replaces them.
     */
    static int rmb = 0;

    static int day = 0;

    static int type = 0;

    @Nullable
    static TradePayDataVo.RateVo payRate = null;

    /**
     * Starts as an empty list, not null. The setters store the given reference as is rather than a
     * copy.
     */
    @NotNull
    static List<Integer> pay_sort = new ArrayList();


    /** The same values for the Kotlin callers, which set them on the class. */
    public static void setRmb(int i) {
        rmb = i;
    }

    public static void setDay(int i) {
        day = i;
    }

    public static void setType(int i) {
        type = i;
    }

    public static void setPayRate(@Nullable TradePayDataVo.RateVo rateVo) {
        payRate = rateVo;
    }

    public static void setPay_sort(@NotNull List<Integer> list) {
        pay_sort = list;
    }

    /**
     * Has no state of its own; each getter and setter goes straight to the outer static fields.
     * The private constructor leaves the Companion field as the only instance.
     */
    public static final class Companion {

        private Companion() {
        }

        public final int getDay() {
            return PlusDialogHelper.day;
        }

        @Nullable
        public final TradePayDataVo.RateVo getPayRate() {
            return PlusDialogHelper.payRate;
        }

        @NotNull
        public final List<Integer> getPay_sort() {
            return PlusDialogHelper.pay_sort;
        }

        public final int getRmb() {
            return PlusDialogHelper.rmb;
        }

        public final int getType() {
            return PlusDialogHelper.type;
        }

        public final void setDay(int i) {
            PlusDialogHelper.day = i;
        }

        public final void setPayRate(@Nullable TradePayDataVo.RateVo rateVo) {
            PlusDialogHelper.payRate = rateVo;
        }

        public final void setPay_sort(@NotNull List<Integer> list) {
            PlusDialogHelper.pay_sort = list;
        }

        public final void setRmb(int i) {
            PlusDialogHelper.rmb = i;
        }

        public final void setType(int i) {
            PlusDialogHelper.type = i;
        }
    }

    /**
     * The dialog cannot be cancelled by back press or an outside tap, so tvClose is the way it
     * closes in this code. The title comes from R.string.ninyichenggongkaitongviphuiyuan.
     */
    public final void showPlusBuy(@NotNull Context context, int i, @NotNull Function0<Unit> f) {
        DPlusBuyBinding binding = DPlusBuyBinding.inflate(LayoutInflater.from(context));
        final CustomDialog dialog = new CustomDialog(context, binding.getRoot(), SizeUtils.dp2px(281.0f), SizeUtils.dp2px(256.0f), 17);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        binding.tvTitle.setText(context.getResources().getText(R.string.ninyichenggongkaitongviphuiyuan));
        Glide.with(binding.ivButtonBg).load(R.drawable.svg_ic_bg_button_no).into(binding.ivButtonBg);
        binding.tvClose.setOnClickListener(view -> {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            f.invoke();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * An empty list returns at once and no dialog is shown. Otherwise the list goes straight to a
     * PlusRecordAdapter in a vertical LinearLayoutManager.
     */
    public final void showPlusRecord(@NotNull Context context, @NotNull List<PlusRecordDataVo> list) {
        if (list.isEmpty()) {
            return;
        }
        DPlusRecordBinding binding = DPlusRecordBinding.inflate(LayoutInflater.from(context));
        final CustomDialog dialog = new CustomDialog(context, binding.getRoot(), SizeUtils.dp2px(308.0f), SizeUtils.dp2px(298.0f), 17);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Glide.with(binding.ivButtonBg).load(R.drawable.svg_ic_bg_button_no).into(binding.ivButtonBg);
        binding.rlv.setLayoutManager(new LinearLayoutManager(context));
        binding.rlv.setAdapter(new PlusRecordAdapter(list));
        binding.tvClose.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    public final void tmp() {
    }
}
